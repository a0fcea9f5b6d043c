/*
 * Runs when the checkout's continue action fires. It reads the current cart, delivery type and
 * address states, and flags every missing input on the CheckoutViewModel's error LiveData. It then
 * launches one coroutine on the captured scope: a failed check starts a StoreDeliveryCoroutine
 * with the repository, and a passed check starts a CartActionsCoroutine. The State2 holders are
 * read at call time, so each call sees the latest values, not those present at construction.
 */
package app.checkout;

import errors.UnmatchedBranchException;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.cloud.MutableState;
import app.cloud.State2;

import app.ui.home.CoroutineBuilders;
import app.ui.home.CoroutineScope;

import app.ui2.CartActionsCoroutine;

import com.selvovo.android.core.client.models.CartSummaryResponse;

import checkout.CheckoutViewModel;

import repository.CheckoutRepository;

import java.util.List;

import navigation.Navigator;

import functions.Function0;

import core.Unit;

import unnamed.DeliveryType;

public final class DeliveryCheckAction implements Function0 {
    /**
     * Captured when the action is built, so it does not follow later changes, unlike the State2
     * holders, which are read live in invoke.
     */
    public final boolean $actionInProgress;
    public final CoroutineScope $coroutineScope;
    public final CartSummaryResponse $cartSummaryData;
    public final Context $context;
    public final MutableState $isSubmitting;
    public final Navigator $navController;
    public final CheckoutRepository $onSuccess;
    public final State2 $cartItems$delegate;
    public final CheckoutViewModel $checkoutViewModel;
    public final State2 $selectedDeliveryType$delegate;
    public final State2 $selectedAddress$delegate;
    public final State2 $onlineAddress$delegate;
    public final State2 $selectedStore$delegate;
    public final State2 $city$delegate;
    public final State2 $zipCode$delegate;

    /**
     * Each MutableState is kept as a State2, and this class only reads the holders through
     * getValue.
     */
    public DeliveryCheckAction(boolean actionInProgress, CheckoutViewModel checkoutViewModel, CoroutineScope coroutineScope, MutableState isSubmitting, MutableState cartItems, MutableState selectedDeliveryType, MutableState selectedStore, MutableState zipCode, MutableState city, MutableState selectedAddress, MutableState onlineAddress, CheckoutRepository checkoutRepository, CartSummaryResponse cartSummaryResponse, Navigator navigator, Context context) {
        this.$actionInProgress = actionInProgress;
        this.$checkoutViewModel = checkoutViewModel;
        this.$coroutineScope = coroutineScope;
        this.$isSubmitting = isSubmitting;
        this.$cartItems$delegate = cartItems;
        this.$selectedDeliveryType$delegate = selectedDeliveryType;
        this.$selectedStore$delegate = selectedStore;
        this.$zipCode$delegate = zipCode;
        this.$city$delegate = city;
        this.$selectedAddress$delegate = selectedAddress;
        this.$onlineAddress$delegate = onlineAddress;
        this.$onSuccess = checkoutRepository;
        this.$cartSummaryData = cartSummaryResponse;
        this.$navController = navigator;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        boolean canProceed;
        // Unboxes directly, so the isSubmitting state must hold a non-null Boolean.
        boolean submitting = ((Boolean) this.$isSubmitting.getValue()).booleanValue();
        CheckoutViewModel checkoutViewModel = this.$checkoutViewModel;
        // Blocks when another action is running and this one is not itself submitting. For
        // example, submitting false with the flag true posts showActionError, while submitting
        // true skips this check.
        if (!submitting && this.$actionInProgress) {
            checkoutViewModel.showActionError.postValue(Boolean.TRUE);
            canProceed = false;
        } else {
            canProceed = true;
        }
        // A null or empty cart raises both address errors at once and blocks, but the
        // delivery-type checks below still run, so every missing field is flagged in one pass.
        List list = (List) this.$cartItems$delegate.getValue();
        if ((list == null || list.isEmpty()) != false) {
            MutableLiveData<Boolean> liveData = checkoutViewModel.storeAddressError;
            Boolean bool = Boolean.TRUE;
            liveData.setValue(bool);
            checkoutViewModel.onlineAddressError.setValue(bool);
            canProceed = false;
        }
        State2 state2 = this.$selectedDeliveryType$delegate;
        // Validate the fields required by the selected delivery type
        int ordinal = ((DeliveryType) state2.getValue()).ordinal();
        // For ordinal 0, a missing store reports only the first absent prerequisite. With zip
        // "12345" and an empty city, cityError is posted; with both filled, storeError is posted
        // instead.
        if (ordinal == 0) {
            if (this.$selectedStore$delegate.getValue() == null) {
                String zipCode = (String) this.$zipCode$delegate.getValue();
                if (zipCode != null && zipCode.length() != 0) {
                    String city = (String) this.$city$delegate.getValue();
                    if (city != null && city.length() != 0) {
                        checkoutViewModel.storeError.postValue(Boolean.TRUE);
                    } else {
                        checkoutViewModel.cityError.postValue(Boolean.TRUE);
                    }
                } else {
                    checkoutViewModel.zipCodeError.postValue(Boolean.TRUE);
                }
                canProceed = false;
            }
            // Checked apart from the store, so both errors can be raised in the same call.
            if (this.$selectedAddress$delegate.getValue() == null) {
                checkoutViewModel.storeAddressError.setValue(Boolean.TRUE);
                canProceed = false;
            }
        } else {
            // Any ordinal past 1 throws, so a new DeliveryType constant needs its own branch here.
            if (ordinal != 1) {
                throw new UnmatchedBranchException();
            }
            if (this.$onlineAddress$delegate.getValue() == null) {
                checkoutViewModel.onlineAddressError.setValue(Boolean.TRUE);
                canProceed = false;
            }
        }
        // Mode 0 is used only when the store is missing and the type is STORE; every other
        // failure, including a missing address, uses mode 1.
        if (!canProceed) {
            if (this.$selectedStore$delegate.getValue() == null && state2.getValue() == DeliveryType.STORE) {
                CoroutineBuilders.launch(this.$coroutineScope, null, null, new StoreDeliveryCoroutine(this.$onSuccess, null, 0), 3);
            } else {
                CoroutineBuilders.launch(this.$coroutineScope, null, null, new StoreDeliveryCoroutine(this.$onSuccess, null, 1), 3);
            }
        }
        // Reached only when no check failed; the coroutine gets the live state holders so it can
        // read the final selections.
        if (canProceed) {
            CoroutineBuilders.launch(this.$coroutineScope, null, null, new CartActionsCoroutine(checkoutViewModel, this.$cartSummaryData, this.$navController, this.$selectedStore$delegate, state2, this.$onlineAddress$delegate, this.$context, null, 2), 3);
        }
        return Unit.INSTANCE;
    }
}
