/*
 * Binds one row of the shopping cart from the item observable of its adapter view model: the
 * product name, price, quantity and favourite mark. setViewModel invalidates the binding.
 * executeBindings subscribes to the observable, reads the cart ItemsItem and writes each view,
 * setting them to null when there is no item. The minus, plus and delete views are exposed as
 * fields, and executeBindings does not touch them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.cart.ItemsItem;
import com.app.gratis.ui.shoppingCart.ShoppingCardAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_shopping_cart. Shows viewModel.item: the product's name, its line price
 * (after any discount), its quantity and whether it is a favourite.
 */
public class ItemShoppingCartBinding2 extends ViewDataBinding {
    public final View itemShoppingCartRoot;
    public final TextView cartItemNameTxt;
    public final TextView cartItemPriceTxt;
    public final TextView cartItemQtyTxt;
    public final View numberMinusImg;
    public final View numberPlusImg;
    public final View shoppingItemDeleteBtn;
    public final TextView shoppingItemFavBtn;
    private ShoppingCardAdapterViewModel viewModel;

    public ItemShoppingCartBinding2(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used as index 0 by updateRegistration.
        super(bindingComponent, root, 1);
        itemShoppingCartRoot = root.findViewById(R.id.item_shopping_cart_root);
        cartItemNameTxt = root.findViewById(R.id.cart_item_name_txt);
        cartItemPriceTxt = root.findViewById(R.id.cart_item_price_txt);
        cartItemQtyTxt = root.findViewById(R.id.cart_item_qty_txt);
        numberMinusImg = root.findViewById(R.id.number_minus_img);
        numberPlusImg = root.findViewById(R.id.number_plus_img);
        shoppingItemDeleteBtn = root.findViewById(R.id.shopping_item_delete_btn);
        shoppingItemFavBtn = root.findViewById(R.id.shopping_item_fav_btn);
    }

    public ShoppingCardAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ShoppingCardAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ShoppingCardAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ItemsItem item = null;
        if (viewModel != null) {
            // Registering before get makes any new cart item in the observable rebind the row.
            updateRegistration(0, viewModel.getItem());
            item = viewModel.getItem().get();
        }
        String name = null;
        // Each link from product to attributes is checked, so a partial item gives a null name
        // instead of throwing.
        if (item != null && item.getProduct() != null && item.getProduct().getAttributes() != null) {
            name = item.getProduct().getAttributes().getDisplayName();
        }
        cartItemNameTxt.setText(name);
        // The lira sign comes first, then the two price parts joined directly; if they return "24"
        // and ",99", the text is "₺24,99".
        cartItemPriceTxt.setText(item == null ? null
                : "₺" + item.getRegularPriceCents() + item.getRegularPriceCentsLabel());
        // String.valueOf turns a quantity of 3 into "3"; a null quantity clears the text.
        cartItemQtyTxt.setText(item == null || item.getQty() == null ? null : String.valueOf(item.getQty()));
        // A null isFavorite counts as not a favourite, so the button is unselected.
        shoppingItemFavBtn.setSelected(item != null && Boolean.TRUE.equals(item.isFavorite()));
    }
}
