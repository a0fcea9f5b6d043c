/*
 * Forwards a location pick to LocationSelectionHelpers.onLocationSelected, passing every stored
 * state and helper along with a LocationSelectionType picked by caseIndex. Cases 0 and 1 pass
 * City, 2 and 3 pass District, and 4 or any other value passes Neighborhood. The fields are copied
 * into locals first, and the call arguments are the same in every branch, so only the type
 * differs.
 */
package app.delivery;

import android.content.Context;

import app.location.AddressValidator;
import app.selection.LocationSelectionHelpers;

import app.ui.home.c0_2;

import checkout.CheckoutViewModel;

import com.selvovo.android.core.client.models.LocationSelectionType;

import app.cloud.e1_2;

import qr.a_2;

public final class LocationSelectAction implements a_2 {
    /**
     * Only picks the selection type; each type is reached by more than one value.
     */
    public final int caseIndex;
    public final e1_2 cityState;
    public final Context context;
    public final e1_2 districtState;
    public final c0_2 scope;
    public final AddressValidator repository;
    public final e1_2 neighborhoodState;
    public final CheckoutViewModel viewModel;
    public final e1_2 selectedState;
    public final e1_2 state;

    @Override
    public final Object invoke() {
        final int caseIndex = this.caseIndex;
        final e1_2 selectedState = this.selectedState;
        final e1_2 neighborhoodState = this.neighborhoodState;
        final e1_2 districtState = this.districtState;
        final e1_2 cityState = this.cityState;
        final Context context = this.context;
        final CheckoutViewModel viewModel = this.viewModel;
        final e1_2 state = this.state;
        final AddressValidator repository = this.repository;
        final c0_2 scope = this.scope;
        // Example: caseIndex 3 passes District, while caseIndex 7 falls to the default branch and
        // passes Neighborhood.
        switch (caseIndex) {
            default: {
                final LocationSelectionType neighborhood2 = LocationSelectionType.Neighborhood;
                LocationSelectionHelpers.onLocationSelected(scope, repository, state, viewModel, context, cityState, districtState, neighborhoodState, selectedState, neighborhood2);
                break;
            }
            case 4: {
                final LocationSelectionType neighborhood = LocationSelectionType.Neighborhood;
                LocationSelectionHelpers.onLocationSelected(scope, repository, state, viewModel, context, cityState, districtState, neighborhoodState, selectedState, neighborhood);
                break;
            }
            case 3: {
                final LocationSelectionType district = LocationSelectionType.District;
                LocationSelectionHelpers.onLocationSelected(scope, repository, state, viewModel, context, cityState, districtState, neighborhoodState, selectedState, district);
                break;
            }
            case 2: {
                final LocationSelectionType district2 = LocationSelectionType.District;
                LocationSelectionHelpers.onLocationSelected(scope, repository, state, viewModel, context, cityState, districtState, neighborhoodState, selectedState, district2);
                break;
            }
            case 1: {
                final LocationSelectionType city2 = LocationSelectionType.City;
                LocationSelectionHelpers.onLocationSelected(scope, repository, state, viewModel, context, cityState, districtState, neighborhoodState, selectedState, city2);
                break;
            }
            case 0: {
                final LocationSelectionType city3 = LocationSelectionType.City;
                LocationSelectionHelpers.onLocationSelected(scope, repository, state, viewModel, context, cityState, districtState, neighborhoodState, selectedState, city3);
                break;
            }
        }
        // The fully qualified cr.c0_2 is needed because the simple name c0_2 here means the
        // imported app.ui.home.c0_2 type of scope.
        return cr.c0_2.a;
    }

    /**
     * Arguments come in the same order onLocationSelected takes them, except caseIndex, which
     * comes last and is not passed on.
     */
    public LocationSelectAction(final c0_2 scope, final AddressValidator repository, final e1_2 state, final CheckoutViewModel viewModel, final Context context, final e1_2 cityState, final e1_2 districtState, final e1_2 neighborhoodState, final e1_2 selectedState, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.repository = repository;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
        this.cityState = cityState;
        this.districtState = districtState;
        this.neighborhoodState = neighborhoodState;
        this.selectedState = selectedState;
    }
}
