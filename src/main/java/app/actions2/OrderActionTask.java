/*
 * A two-argument callback that, when invoked with a Composer, calls one of seven composable
 * functions chosen by kind. It passes the four stored Object slots back, cast to that function's
 * parameter types. Each constructor decides which value goes into which slot, and the casts in
 * invoke must match that layout or a ClassCastException is thrown.
 */
package app.actions2;

import android.content.Context;

import androidx.lifecycle.u_2;

import com.selvovo.android.core.client.models.Category;
import com.selvovo.android.core.client.models.SuggestionFilter;

import core.Unit;

import app.cloud.BitUtils;
import app.cloud.Composer;

import java.util.List;

import navigation.Navigator;

import app.orders2.ReturnProductsViewModel;

import unnamed.OnlineOrderDetail;
import unnamed.OrderStatus;
import unnamed.StoreOrderDetail;

import app.ui.components.ItemRowStyle;
import app.ui.components.ItemSelectionState;
import app.ui.components.ArrowRowKt;

import app.gratis.compose.ShopComposables;

import app.viewmodel2.PageViewModel;

import app.ui5.AppScreensKt;

import app.ui.helpers3.UiUtils;

import app.ui.storeorder.StoreOrderUi;

import app.ui.AppUiKt;

import app.ui.support2.ComposeUtils;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class OrderActionTask implements Function2 {
    /**
     * Three constructors fix kind at 2, 3 or 6; the other two take it from the caller.
     */
    public final int kind;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object first;

    /**
     * Most branches pass BitUtils.updateChangedFlags(flags | 1), so stored flags 4 become 5 before
     * the call. Kind 6 instead passes flags unchanged as a separate trailing argument.
     */
    public final int flags;

    public OrderActionTask(SuggestionFilter second, String third, Context fourth, Navigator first, int flags) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.flags = flags;
    }

    /**
     * The caller must put each value in the slot its kind's branch casts. For kind 0 that is a
     * Navigator in first, a PageViewModel in second, a Category in third and a List in fourth.
     */
    public OrderActionTask(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * These are the slots the kind 4 and 5 branches read. second is typed only as Object, but it
     * must be an OnlineOrderDetail for kind 4 or a StoreOrderDetail for kind 5.
     */
    public OrderActionTask(Object second, ReturnProductsViewModel third, Navigator first, String fourth, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Sets kind 6, which invoke handles in its default branch.
     */
    public OrderActionTask(String first, ItemRowStyle second, ItemSelectionState third, Function0 fourth, int changed, int flags) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Note that the arguments are stored out of order: the first List goes to fourth and the
     * Navigator to first, which is the layout case 3 casts.
     */
    public OrderActionTask(List fourth, List second, OrderStatus third, Navigator first, int flags) {
        this.kind = 3;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0 -> {
                AppUiKt.WeightedRow((Navigator) first, (PageViewModel) second, (Category) third, (List) fourth, (Composer) composer, BitUtils.updateChangedFlags(flags | 1));
            }
            case 1 -> {
                ComposeUtils.ObserveLifecycleState((Boolean) first, second, (u_2) third, (Function1) fourth, (Composer) composer, BitUtils.updateChangedFlags(flags | 1));
            }
            case 2 -> {
                ShopComposables.renderSuggestionItem((SuggestionFilter) second, (String) third, (Context) fourth, (Navigator) first, (Composer) composer, BitUtils.updateChangedFlags(flags | 1));
            }
            case 3 -> {
                AppScreensKt.ReturnItemsByReason((List) fourth, (List) second, (OrderStatus) third, (Navigator) first, (Composer) composer, BitUtils.updateChangedFlags(flags | 1));
            }
            case 4 -> {
                UiUtils.showOrderDetail((OnlineOrderDetail) second, (ReturnProductsViewModel) third, (Navigator) first, (String) fourth, (Composer) composer, BitUtils.updateChangedFlags(flags | 1));
            }
            case 5 -> {
                StoreOrderUi.OrderDetailContent((StoreOrderDetail) second, (ReturnProductsViewModel) third, (Navigator) first, (String) fourth, (Composer) composer, BitUtils.updateChangedFlags(flags | 1));
            }
            // Any kind outside 0 to 5 lands here, including 6. The change flags come from
            // updateChangedFlags(1) alone, and the stored flags follow as the last argument.
            default -> {
                ArrowRowKt.TextWithStyle(
                        (String) first, (ItemRowStyle) second, (ItemSelectionState) third, (Function0) fourth,
                        (Composer) composer,
                        BitUtils.updateChangedFlags(1), flags);
            }
        }
        return Unit.INSTANCE;
    }
}
