/*
 * Validates an address form, then either submits it or reports the errors. invoke reads eight
 * field states into a keyed map, runs repository.validate over it, and writes the messages of the
 * failed fields into errorsState. With no errors it sets loadingState to true, builds an
 * AddAddressBody from the states and passes a new Fetcher to f0_2.z along with continuation.
 * Otherwise FormErrorHandler.showErrors gets the error map together with items, validators, scope
 * and continuation. The constructor only stores its arguments.
 */
package app.delivery;

import android.content.Context;

import app.address.CheckoutRepository;
import app.address.Fetcher;
import app.form.FormErrorHandler;
import app.location.AddressValidator;
import app.location.ValidationResult;

import app.ui.home.f0_2;

import checkout.CheckoutViewModel;

import com.selvovo.android.core.client.models.AddAddressBody;
import com.selvovo.android.core.client.models.Address;

import cr.c0_2;
import cr.l_2;

import app.cloud.e1_2;
import app.cloud.x2_2;

import app.ui.support.a0_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q8.z_2;

import qr.a_2;

public final class AddressSubmitAction implements a_2 {
    public final Address address;
    public final Context context;
    public final e1_2 errorsState;
    public final bs.c0_2 continuation;
    public final e1_2 loadingState;
    public final CheckoutRepository scope;
    public final e1_2 addressNameState;
    public final List items;
    public final e1_2 noteState;
    public final e1_2 nameState;
    public final e1_2 phoneState;
    public final e1_2 neighborhoodState;
    public final x2_2 saveResult;
    public final e1_2 districtState;
    public final x2_2 lastSave;
    public final e1_2 cityState;
    public final x2_2 lastStatus;
    public final AddressValidator repository;
    public final e1_2 surnameState;
    public final z_2 navigator;
    public final e1_2 openAddressState;
    public final CheckoutViewModel viewModel;
    public final Map validators;

    public AddressSubmitAction(final AddressValidator repository, final List items, final Map validators,
            final CheckoutRepository scope, final bs.c0_2 continuation, final e1_2 nameState, final e1_2 surnameState,
            final e1_2 phoneState, final e1_2 addressNameState, final e1_2 cityState, final e1_2 districtState,
            final e1_2 neighborhoodState, final e1_2 openAddressState, final e1_2 errorsState,
            final e1_2 loadingState, final Address address, final e1_2 noteState, final CheckoutViewModel viewModel,
            final z_2 navigator, final Context context, final e1_2 saveResult, final e1_2 lastSave,
            final e1_2 lastStatus) {
        this.repository = repository;
        this.items = items;
        this.validators = validators;
        this.scope = scope;
        this.continuation = continuation;
        this.nameState = nameState;
        this.surnameState = surnameState;
        this.phoneState = phoneState;
        this.addressNameState = addressNameState;
        this.cityState = cityState;
        this.districtState = districtState;
        this.neighborhoodState = neighborhoodState;
        this.openAddressState = openAddressState;
        this.errorsState = errorsState;
        this.loadingState = loadingState;
        this.address = address;
        this.noteState = noteState;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.context = context;
        this.saveResult = saveResult;
        this.lastSave = lastSave;
        this.lastStatus = lastStatus;
    }

    @Override
    public final Object invoke() {
        // Each pair joins a field key with the current text of its state; the String casts require
        // every state to hold a String or null.
        final l_2[] inputs = new l_2[8];
        inputs[0] = new l_2("nameInput", (String) this.nameState.getValue());
        inputs[1] = new l_2("surnameInput", (String) this.surnameState.getValue());
        inputs[2] = new l_2("phoneNumberInput", (String) this.phoneState.getValue());
        inputs[3] = new l_2("addressNameInput", (String) this.addressNameState.getValue());
        inputs[4] = new l_2("cityInput", (String) this.cityState.getValue());
        inputs[5] = new l_2("districtInput", (String) this.districtState.getValue());
        inputs[6] = new l_2("neighborhoodInput", (String) this.neighborhoodState.getValue());
        inputs[7] = new l_2("openAddressInput", (String) this.openAddressState.getValue());
        final Map inputMap = a0_2.X(inputs);
        // The values of the returned map are read as ValidationResult, and its keys are carried
        // over unchanged into the error map.
        final LinkedHashMap results = this.repository.validate(inputMap);
        // Keep only the inputs that failed validation.
        final LinkedHashMap failed = new LinkedHashMap<>();
        for (final Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
            if (!((ValidationResult) entry.getValue()).isValid) {
                failed.put(entry.getKey(), entry.getValue());
            }
        }
        // Each failed key maps to its ValidationResult message, in the order of results; if every
        // field passed, errors stays empty.
        final Map errors = new LinkedHashMap<>(a0_2.V(failed.size()));
        for (final Map.Entry entry : (Set<Map.Entry>) failed.entrySet()) {
            errors.put(entry.getKey(), ((ValidationResult) entry.getValue()).message);
        }
        final e1_2 errorsState = this.errorsState;
        errorsState.setValue(errors);
        final bs.c0_2 continuation = this.continuation;
        // The branch reads errorsState back instead of the local errors map, so it follows
        // whatever value the state holds after setValue.
        if (((Map) errorsState.getValue()).isEmpty()) {
            final e1_2 loadingState = this.loadingState;
            loadingState.setValue(Boolean.TRUE);
            final Address address = this.address;
            // addressId is null when no existing address was given, so the body then carries no
            // id.
            final String addressId = address != null ? address.getAddressId() : null;
            final String name = (String) this.nameState.getValue();
            final String surname = (String) this.surnameState.getValue();
            // The stored phone text gets the prefix 05; for example, a state value of 123 is sent
            // as 05123.
            final String phone = "05" + (String) this.phoneState.getValue();
            final String addressName = (String) this.addressNameState.getValue();
            final String city = (String) this.cityState.getValue();
            final String district = (String) this.districtState.getValue();
            final String neighborhood = (String) this.neighborhoodState.getValue();
            final String openAddress = (String) this.openAddressState.getValue();
            final String note = (String) this.noteState.getValue();
            // The field values are read again from the states here, not from inputMap. The strings
            // individual and Türkiye are the same for every request.
            final AddAddressBody body = new AddAddressBody(addressId, "individual", addressName, "T\u00fcrkiye", name,
                    surname, city, district, neighborhood, openAddress, note, phone, null, 4096, null);
            // loadingState and the three x2_2 states go to the Fetcher along with the view model,
            // body, address, navigator and context.
            f0_2.z(continuation, null, null, new Fetcher(this.viewModel, body, address, this.navigator, this.context,
                    this.saveResult, this.lastSave, this.lastStatus, loadingState, null), 3);
        } else {
            // On any validation failure no body is built and loadingState is left untouched.
            FormErrorHandler.showErrors((Map) errorsState.getValue(), this.items, this.validators, this.scope,
                    continuation);
        }
        return c0_2.a;
    }
}
