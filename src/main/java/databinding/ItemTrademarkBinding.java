/*
 * Fills one row of the brand list with a brand's name. setModel, or setVariable with id 1, stores
 * the row's view model and invalidates the binding. executeBindings then reads
 * model.getSelectedBrand() and shows its name. Registering that observable in slot 0 makes a new
 * brand set on the same model update the row.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.brands.BrandsItem;
import com.app.gratis.ui.trademark.TradeMarkAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_trademark; its variable is named model. Shows model.selectedBrand's name. */
public class ItemTrademarkBinding extends ViewDataBinding {
    public final LinearLayout itemTrademarkRoot;
    public final TextView trademarkName;
    private TradeMarkAdapterViewModel model;

    public ItemTrademarkBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, slot 0, which executeBindings fills with the selectedBrand
        // observable.
        super(bindingComponent, root, 1);
        itemTrademarkRoot = root.findViewById(R.id.item_trademark_root);
        trademarkName = root.findViewById(R.id.trademark_name);
    }

    public TradeMarkAdapterViewModel getModel() {
        return model;
    }

    public void setModel(TradeMarkAdapterViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setModel((TradeMarkAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        BrandsItem brand = null;
        if (model != null) {
            // Registration comes before the read so the binding keeps listening to the current
            // observable, including after a model swap.
            updateRegistration(0, model.getSelectedBrand());
            brand = model.getSelectedBrand().get();
        }
        // No model or no brand clears the name, so a reused row shows nothing stale.
        trademarkName.setText(brand != null ? brand.getName() : null);
    }
}
