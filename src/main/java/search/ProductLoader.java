/*
 * Three coroutine bodies for the search and product screens, chosen by classId. Case 0 reports a
 * viewed item list for the current search result, case 1 starts detail and review coroutines
 * through LaunchUtils in the receiving scope, and any other value passes the pair held by the view
 * model's wishlistData to AppUtils.onProductAddClick. The object fields carry different types in
 * each case; the matching constructor sets them and create and invokeSuspend cast them back, so
 * the constructor must agree with classId. invoke always works on a fresh copy from create, and no
 * branch suspends, so each call runs to completion before returning Unit.
 */
package search;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.g0_2;

import app.analytics2.CartManager;
import app.common.AppUtils;
import app.defaults.UserSession;
import app.launch.LaunchUtils;
import app.ui.helpers2.UiHelpers;
import app.ui2.ProductTask;

import com.selvovo.android.core.client.models.ProductDetail;
import com.selvovo.android.core.client.models.ProductReviews;
import com.selvovo.android.core.client.models.SearchResult;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import q8.z_2;

import variant.vm.CacheClearCoroutine;
import variant.vm.VariantViewModel;

public final class ProductLoader extends SuspendLambda implements Function2 {
    public final int classId;
    public final Object $isProductInWishlist;
    /**
     * Not final because the case 1 constructor leaves it unset. create then fills it with the
     * receiver, which invokeSuspend reads as the CoroutineScope.
     */
    public Object $target;
    public final boolean $balanceLoaded;
    public final Object $brand;
    public final Object $page;
    public final Object $productDetails;
    public final Object $productId;

    public ProductLoader(MutableState mutableState, String str, String str2, String str3, String str4, boolean z, String str5, Continuation continuation2) {
        super(2, continuation2);
        this.classId = 0;
        this.$target = mutableState;
        this.$productId = str;
        this.$brand = str2;
        this.$page = str3;
        this.$productDetails = str4;
        this.$balanceLoaded = z;
        this.$isProductInWishlist = str5;
    }

    /**
     * Case 1 constructor. It sets no $target, so an instance used without going through create has
     * a null scope.
     */
    public ProductLoader(State state2, VariantViewModel variantViewModel, String str, boolean z, Context context, State state22, Continuation continuation2) {
        super(2, continuation2);
        this.classId = 1;
        this.$brand = state2;
        this.$page = variantViewModel;
        this.$productId = str;
        this.$balanceLoaded = z;
        this.$productDetails = context;
        this.$isProductInWishlist = state22;
    }

    public ProductLoader(VariantViewModel variantViewModel, z_2 navigator, CoroutineScope coroutineScope, State state2, Context context, ProductDetail productDetail, boolean z, Continuation continuation2) {
        super(2, continuation2);
        this.classId = 2;
        this.$target = variantViewModel;
        this.$productId = navigator;
        this.$brand = coroutineScope;
        this.$page = state2;
        this.$productDetails = context;
        this.$isProductInWishlist = productDetail;
        this.$balanceLoaded = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.classId) {
            case 0:
                Object obj2 = this.$page;
                Object obj3 = this.$isProductInWishlist;
                return new ProductLoader((MutableState) this.$target, (String) this.$productId, (String) this.$brand, (String) obj2, (String) this.$productDetails, this.$balanceLoaded, (String) obj3, continuation2);
            case 1:
                ProductLoader productLoader = new ProductLoader((State) this.$brand, (VariantViewModel) this.$page, (String) this.$productId, this.$balanceLoaded, (Context) this.$productDetails, (State) this.$isProductInWishlist, continuation2);
                // Only case 1 keeps the receiver, storing it as $target; cases 0 and 2 rebuild
                // from their fields alone.
                productLoader.$target = obj;
                return productLoader;
            default:
                return new ProductLoader((VariantViewModel) this.$target, (z_2) this.$productId, (CoroutineScope) this.$brand, (State) this.$page, (Context) this.$productDetails, (ProductDetail) this.$isProductInWishlist, this.$balanceLoaded, continuation2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                ProductLoader productLoader = (ProductLoader) create((CoroutineScope) obj, continuation2);
                Unit unit = Unit.INSTANCE;
                productLoader.invokeSuspend(unit);
                return unit;
            case 1:
                ProductLoader productLoader2 = (ProductLoader) create((CoroutineScope) obj, continuation2);
                Unit unit2 = Unit.INSTANCE;
                productLoader2.invokeSuspend(unit2);
                return unit2;
            default:
                ProductLoader productLoader3 = (ProductLoader) create((CoroutineScope) obj, continuation2);
                Unit unit3 = Unit.INSTANCE;
                productLoader3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.$isProductInWishlist;
        Object obj3 = this.$brand;
        Object obj4 = this.$productId;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                // The search result is read from the MutableState when the coroutine runs, not
                // when it was created, so a value set in between is still reported.
                SearchResult searchResult = (SearchResult) ((MutableState) this.$target).getValue();
                if (searchResult != null) {
                    // A null result skips tracking entirely. Otherwise trackViewItemList receives
                    // the four context strings, the result's data, the boolean and the last
                    // string, with fixed values in the remaining slots.
                    CartManager.trackViewItemList((String) obj4, (String) obj3, (String) this.$page, (String) this.$productDetails, null, null, searchResult.getData(), this.$balanceLoaded, (String) obj2, 112);
                    return unit;
                }
                return unit;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.$target;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                LaunchUtils instance = LaunchUtils.INSTANCE;
                // Each launchIfNull call gets a state's current value, the scope and a new
                // coroutine. The first pairs the detail state with CacheClearCoroutine and the
                // second pairs the reviews state with ProductTask, and both use the same view
                // model, id string and Context.
                LaunchUtils.launchIfNull((ProductDetail) ((State) obj3).getValue(), coroutineScope, new CacheClearCoroutine((VariantViewModel) this.$page, (String) obj4, this.$balanceLoaded, (Context) this.$productDetails, null));
                LaunchUtils.launchIfNull((ProductReviews) ((State) obj2).getValue(), coroutineScope, new ProductTask((VariantViewModel) this.$page, (String) obj4, (Context) this.$productDetails, null, 2));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                // The fields are cast back to the types the case 2 constructor stored: $productId
                // holds the z_2 value and $brand holds the scope.
                VariantViewModel variantViewModel = (VariantViewModel) this.$target;
                z_2 navigator = (z_2) obj4;
                CoroutineScope coroutineScope2 = (CoroutineScope) obj3;
                State state2 = (State) this.$page;
                Context context = (Context) this.$productDetails;
                ProductDetail productDetail = (ProductDetail) obj2;
                g0_2 g0Var = variantViewModel.wishlistData;
                // Nothing is forwarded unless the user is signed in and d() on wishlistData
                // returns a non-null Pair.
                if (UserSession.isSignedIn()) {
                    Pair pair2 = (Pair) g0Var.d();
                    if (pair2 != null) {
                        Object first = pair2.getFirst();
                        Object second = pair2.getSecond();
                        String str = (String) first;
                        // The Pair's second element is unboxed to boolean, so a null there throws
                        // NullPointerException before onProductAddClick runs.
                        boolean booleanValue = (Boolean) second;
                        AppUtils.onProductAddClick(variantViewModel, navigator, coroutineScope2, state2, context, productDetail, this.$balanceLoaded, str, booleanValue);
                    }
                }
                // the pending value is cleared in every case
                g0Var.j(null);
                return unit;
        }
    }
}
