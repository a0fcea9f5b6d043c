/*
 * Binds one shipping option at checkout from the shippingMethods observable of its adapter view
 * model: the name, message, price and radio state. setViewModel invalidates the binding.
 * executeBindings subscribes, keeps the value only if it is a ResponseDataItem, and writes all
 * four views. Without an item the texts become empty strings and the radio is unchecked.
 */
package databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.ResponseDataItem;
import com.app.gratis.ui.checkout.shipping.ShippingMethodAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_shipping_method: one shipping company (viewModel.shippingMethods, a
 * ResponseDataItem) with its name, delivery time, fee and whether it is the chosen one.
 */
public class ItemShippingMethodBinding extends ViewDataBinding {
    public final View rootView;
    public final RadioButton shippingRadio;
    public final TextView shippingName;
    public final TextView shippingMessage;
    public final TextView shippingPrice;
    private ShippingMethodAdapterViewModel viewModel;

    public ItemShippingMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root is kept as given, unlike the other views, which are looked up by id.
        rootView = root;
        shippingRadio = root.findViewById(R.id.shipping_radio);
        shippingName = root.findViewById(R.id.shipping_name);
        shippingMessage = root.findViewById(R.id.shipping_message);
        shippingPrice = root.findViewById(R.id.shipping_price);
    }

    public ShippingMethodAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ShippingMethodAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ShippingMethodAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ResponseDataItem item = null;
        if (viewModel != null) {
            // Subscribing here makes each new value of shippingMethods run binding again.
            updateRegistration(0, viewModel.getShippingMethods());
            Object value = viewModel.getShippingMethods().get();
            // Values of any other type are ignored and treated as no item.
            if (value instanceof ResponseDataItem) item = (ResponseDataItem) value;
        }
        shippingName.setText(item == null ? "" : item.getName());
        shippingMessage.setText(item == null ? "" : item.getMessage());
        // A null price shows nothing; otherwise the two formatted parts are joined without a
        // separator and " TL" is added, e.g. "15" and ",90" give "15,90 TL".
        shippingPrice.setText(item == null || item.getPrice() == null ? "" : item.getFormattedPrice() + item.getFormattedPriceWithComma() + " TL");
        // isSelected may be null; only Boolean.TRUE checks the radio.
        shippingRadio.setChecked(item != null && Boolean.TRUE.equals(item.isSelected()));
    }
}
