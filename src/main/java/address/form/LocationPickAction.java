/*
 * Holds everything needed to open a location selection and runs it later as a no-argument
 * callback. invoke passes all nine captured values, unchanged and in the same order, to
 * HandlerHolder.openLocationSelection. The only thing that varies is the LocationSelectionType,
 * which is picked from the kind given to the constructor. The three location MutableStates are
 * handed over together, so one picker can read or update any of them.
 */
package address.form;

import address.AddressViewModel;

import android.content.Context;

import app.ui.home.CoroutineScope;

import com.selvovo.android.core.client.models.LocationSelectionType;

import app.cloud.MutableState;

import screens.HandlerHolder;

import validation.FormValidator;

import cr.Unit;

import qr.Function0;

public final class LocationPickAction implements Function0 {
    /**
     * Selects the LocationSelectionType: District for 0 and 3, City for 1 and 2, and Neighborhood
     * for 4 and any other value.
     */
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Passed through to openLocationSelection as its second argument and not read here.
     */
    public final FormValidator stateHolder;
    public final MutableState valueState;
    public final AddressViewModel repository;
    public final Context context;
    public final MutableState cityState;
    public final MutableState districtState;
    public final MutableState neighborhoodState;
    public final MutableState selectedLocationState;

    public LocationPickAction(CoroutineScope coroutineScope, FormValidator validator, MutableState mutableState, AddressViewModel addressViewModel, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.stateHolder = validator;
        this.valueState = mutableState;
        this.repository = addressViewModel;
        this.context = context;
        this.cityState = mutableState2;
        this.districtState = mutableState3;
        this.neighborhoodState = mutableState4;
        this.selectedLocationState = mutableState5;
    }

    @Override
    public final Object invoke() {
        // The kind is taken as given from the constructor; for example, kind 2 opens a City
        // selection, and kind 3 opens a District selection.
        switch (this.kind) {
            case 0:
                HandlerHolder.openLocationSelection(this.scope, this.stateHolder, this.valueState, this.repository, this.context, this.cityState, this.districtState, this.neighborhoodState, this.selectedLocationState, LocationSelectionType.District);
                return Unit.INSTANCE;
            case 1:
                HandlerHolder.openLocationSelection(this.scope, this.stateHolder, this.valueState, this.repository, this.context, this.cityState, this.districtState, this.neighborhoodState, this.selectedLocationState, LocationSelectionType.City);
                return Unit.INSTANCE;
            case 2:
                HandlerHolder.openLocationSelection(this.scope, this.stateHolder, this.valueState, this.repository, this.context, this.cityState, this.districtState, this.neighborhoodState, this.selectedLocationState, LocationSelectionType.City);
                return Unit.INSTANCE;
            case 3:
                HandlerHolder.openLocationSelection(this.scope, this.stateHolder, this.valueState, this.repository, this.context, this.cityState, this.districtState, this.neighborhoodState, this.selectedLocationState, LocationSelectionType.District);
                return Unit.INSTANCE;
            case 4:
                HandlerHolder.openLocationSelection(this.scope, this.stateHolder, this.valueState, this.repository, this.context, this.cityState, this.districtState, this.neighborhoodState, this.selectedLocationState, LocationSelectionType.Neighborhood);
                return Unit.INSTANCE;
            // Catches 5 and every other unlisted value, including negative ones, so an
            // out-of-range kind still opens a Neighborhood selection.
            default:
                HandlerHolder.openLocationSelection(this.scope, this.stateHolder, this.valueState, this.repository, this.context, this.cityState, this.districtState, this.neighborhoodState, this.selectedLocationState, LocationSelectionType.Neighborhood);
                return Unit.INSTANCE;
        }
    }
}
