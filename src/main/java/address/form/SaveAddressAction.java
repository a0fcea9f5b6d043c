/*
 * Runs when the address form is submitted. It validates the eight typed fields, publishes any
 * errors, and then either saves or scrolls to the first error. The current values of the input
 * MutableStates are collected under fixed keys and passed to FormValidator.validate. The error
 * messages of the failed fields are written to errorsState. When that map is empty, an
 * AddAddressBody is built and a g7_2 coroutine is launched on coroutineScope with the
 * AddressViewModel, host and context. Otherwise, AppUtils.scrollToFirstError uses the error map,
 * items, fields and navigator to find where to scroll.
 */
package address.form;

import address.AddressViewModel;

import android.content.Context;

import app.ui2.g7_2;

import app.ui.home.BuildersKt;
import app.ui.home.CoroutineScope;

import com.selvovo.android.core.client.models.AddAddressBody;
import com.selvovo.android.core.client.models.Address;

import cr.Pair;
import cr.Unit;

import app.cloud.MutableState;

import app.ui.support.MapsKt;

import forms.AppUtils;

import g1.p1_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q8.z_2;

import qr.Function0;

import util.Strings;

import validation.FormValidator;
import app.location.ValidationResult;

public final class SaveAddressAction implements Function0 {
    /**
     * The FormValidator whose validate call decides which inputs fail.
     */
    public final FormValidator scope;
    public final List items;
    public final Map fields;
    public final p1_2 navigator;
    public final CoroutineScope coroutineScope;
    public final MutableState nameState;
    public final MutableState surnameState;
    public final MutableState phoneState;
    public final MutableState addressNameState;
    public final MutableState cityState;
    public final MutableState districtState;
    public final MutableState neighborhoodState;
    public final MutableState openAddressState;
    public final MutableState errorsState;
    /**
     * Null for a new address; when present, only its id is reused in the request body.
     */
    public final Address address;
    public final MutableState detailState;
    public final AddressViewModel addressRepository;
    public final z_2 host;
    public final Context context;

    public SaveAddressAction(FormValidator validator, List list, Map map, p1_2 navigator, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, Address address, MutableState mutableState10, AddressViewModel addressViewModel, z_2 host, Context context) {
        this.scope = validator;
        this.items = list;
        this.fields = map;
        this.navigator = navigator;
        this.coroutineScope = coroutineScope;
        this.nameState = mutableState;
        this.surnameState = mutableState2;
        this.phoneState = mutableState3;
        this.addressNameState = mutableState4;
        this.cityState = mutableState5;
        this.districtState = mutableState6;
        this.neighborhoodState = mutableState7;
        this.openAddressState = mutableState8;
        this.errorsState = mutableState9;
        this.address = address;
        this.detailState = mutableState10;
        this.addressRepository = addressViewModel;
        this.host = host;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // These keys are what validate and the error map use; detailState is left out, so the
        // detail text is never validated.
        Pair[] pairs = new Pair[8];
        MutableState mutableState = this.nameState;
        pairs[0] = new Pair("nameInput", (String) mutableState.getValue());
        MutableState mutableState2 = this.surnameState;
        pairs[1] = new Pair("surnameInput", (String) mutableState2.getValue());
        MutableState mutableState3 = this.phoneState;
        pairs[2] = new Pair("phoneNumberInput", (String) mutableState3.getValue());
        MutableState mutableState4 = this.addressNameState;
        pairs[3] = new Pair("addressNameInput", (String) mutableState4.getValue());
        MutableState mutableState5 = this.cityState;
        pairs[4] = new Pair("cityInput", (String) mutableState5.getValue());
        MutableState mutableState6 = this.districtState;
        pairs[5] = new Pair("districtInput", (String) mutableState6.getValue());
        MutableState mutableState7 = this.neighborhoodState;
        pairs[6] = new Pair("neighborhoodInput", (String) mutableState7.getValue());
        MutableState mutableState8 = this.openAddressState;
        pairs[7] = new Pair("openAddressInput", (String) mutableState8.getValue());
        Map fieldValues = MapsKt.X(pairs);
        LinkedHashMap validated = this.scope.validate(fieldValues);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Only entries whose ValidationResult is not valid are kept; LinkedHashMap keeps the key
        // order of validated.
        for (Map.Entry entry : (Set<Map.Entry>) validated.entrySet()) {
            if (!((ValidationResult) entry.getValue()).isValid) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Presized from the count of failures; each key is mapped to its error message alone.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            linkedHashMap2.put(entry2.getKey(), ((ValidationResult) entry2.getValue()).errorMessage);
        }
        // Errors are replaced on every submit, so an all-valid submit clears earlier messages to
        // an empty map.
        this.errorsState.setValue(linkedHashMap2);
        MutableState mutableState9 = this.errorsState;
        CoroutineScope coroutineScope = this.coroutineScope;
        // The map just stored is read back, so this branch follows the current validation result.
        if (((Map) mutableState9.getValue()).isEmpty()) {
            Address address = this.address;
            // The phone number is sent with "05" placed in front of the typed digits, so an input
            // of "123" becomes "05123"; the country, "individual" and the trailing 4096 are fixed,
            // and the id is null when no Address was given.
            AddAddressBody addAddressBody = new AddAddressBody(address != null ? address.getAddressId() : null, "individual", (String) mutableState4.getValue(), "Türkiye", (String) mutableState.getValue(), (String) mutableState2.getValue(), (String) mutableState5.getValue(), (String) mutableState6.getValue(), (String) mutableState7.getValue(), (String) mutableState8.getValue(), (String) this.detailState.getValue(), Strings.concat("05", (String) mutableState3.getValue()), null, 4096, null);
            BuildersKt.z(coroutineScope, null, null, new g7_2(this.addressRepository, addAddressBody, this.host, this.context, null, 14), 3);
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            // Nothing is sent in this branch; the form stays as it is with the errors shown.
            AppUtils.scrollToFirstError((Map) this.errorsState.getValue(), this.items, this.fields, this.navigator, coroutineScope);
        }
        return Unit.INSTANCE;
    }
}
