/*
 * Holds the shopping-cart screen's views and one ShoppingCartViewModel variable. Each view is
 * looked up once by id from the inflated root. Setting the model, directly or through setVariable
 * with id 1, calls invalidateAll, so executeBindings runs again. That pass registers the model's
 * checkoutEnabled as observed slot 0, so later changes to it also rerun the pass. Only the
 * checkout button's enabled state is driven by the model; every other view is a public field for
 * the fragment to fill.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.shoppingCart.ShoppingCartViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_shopping_cart: the cart's list, coupon field, totals and buttons. */
public class FragmentShoppingCartBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final View contentLayout;
    public final ProgressBar loading;
    public final EditText couponEdit;
    public final Button couponApplyButton;
    public final TextView couponError;
    public final TextView couponApplied;
    public final TextView productTotalTxt;
    public final TextView discountTxt;
    public final TextView shippingTxt;
    public final TextView totalTxt;
    public final Button clearCartButton;
    public final Button createCardButton;
    public final Button btcButton;
    public final Button checkoutButton;
    private ShoppingCartViewModel viewModel;

    public FragmentShoppingCartBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot; executeBindings uses it as index 0 for
        // checkoutEnabled.
        super(bindingComponent, root, 1);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        contentLayout = root.findViewById(R.id.content_layout);
        loading = root.findViewById(R.id.loading);
        couponEdit = root.findViewById(R.id.coupon_edit);
        couponApplyButton = root.findViewById(R.id.coupon_apply_button);
        couponError = root.findViewById(R.id.coupon_error);
        couponApplied = root.findViewById(R.id.coupon_applied);
        productTotalTxt = root.findViewById(R.id.product_total_txt);
        discountTxt = root.findViewById(R.id.discount_txt);
        shippingTxt = root.findViewById(R.id.shipping_txt);
        totalTxt = root.findViewById(R.id.total_txt);
        clearCartButton = root.findViewById(R.id.clear_cart_button);
        createCardButton = root.findViewById(R.id.create_card_button);
        btcButton = root.findViewById(R.id.btc_button);
        checkoutButton = root.findViewById(R.id.checkout_button);
    }

    public ShoppingCartViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ShoppingCartViewModel viewModel) {
        this.viewModel = viewModel;
        // Schedules a fresh executeBindings pass so the button follows the new model, including a
        // null one.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is this layout's only variable; any other id returns false so the caller knows it
        // was not taken. A value of another type fails the cast.
        if (variableId == 1) {
            setViewModel((ShoppingCartViewModel) variable);
            return true;
        }
        return false;
    }

    /** The checkout button is enabled while viewModel.checkoutEnabled holds. */
    @Override
    protected void executeBindings() {
        // Starts false, so a missing model, or a checkoutEnabled holding null or false, leaves
        // checkout disabled.
        boolean enabled = false;
        if (viewModel != null) {
            // Registering before reading keeps the field observed, so a later set on
            // checkoutEnabled triggers another pass.
            updateRegistration(0, viewModel.getCheckoutEnabled());
            enabled = Boolean.TRUE.equals(viewModel.getCheckoutEnabled().get());
        }
        checkoutButton.setEnabled(enabled);
    }
}
