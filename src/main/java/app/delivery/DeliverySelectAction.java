/*
 * Applies a picked city or district id to CheckoutViewModel and then navigates. Case 0 stores the
 * id as city, clears district and its options, sets both visibility flags and isLoading to false,
 * and opens DELIVERY_DISTRICT_SELECTION. Any other case stores the id as district, clears the
 * options, sets the visibility flags to false and opens DELIVERY_STORE_SELECTION.
 */
package app.delivery;

import checkout.CheckoutViewModel;

import cr.c0_2;

import q8.z_2;

import qr.a_2;

public final class DeliverySelectAction implements a_2 {
    public final int caseIndex;
    public final String selectedId;
    public final CheckoutViewModel viewModel;
    public final z_2 navigator;

    public DeliverySelectAction(final CheckoutViewModel viewModel, final String selectedId, final z_2 navigator, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.selectedId = selectedId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            default: {
                this.viewModel.district.k(this.selectedId);
                this.viewModel.districtOptions.k(null);
                this.viewModel.isCityVisible.k(Boolean.FALSE);
                this.viewModel.isDistrictVisible.k(Boolean.FALSE);
                // isLoading is not touched in this branch, unlike case 0.
                z_2.e(this.navigator, "DELIVERY_STORE_SELECTION", null, 6);
                break;
            }
            case 0: {
                this.viewModel.city.k(this.selectedId);
                // Clearing district here means a newly picked city never keeps a district chosen
                // under the previous one.
                this.viewModel.district.k(null);
                this.viewModel.districtOptions.k(null);
                this.viewModel.isCityVisible.k(Boolean.FALSE);
                this.viewModel.isDistrictVisible.k(Boolean.FALSE);
                this.viewModel.isLoading.k(Boolean.FALSE);
                z_2.e(this.navigator, "DELIVERY_DISTRICT_SELECTION", null, 6);
                break;
            }
        }
        return c0_2.a;
    }
}
