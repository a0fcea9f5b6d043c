/*
 * Binds one city row of the store list: the cityName observable of its adapter view model, shown
 * in a text view. setViewModel invalidates the binding, and executeBindings subscribes to cityName
 * and copies its current value, so each later change relabels the row.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.storeList.city.StoreListCityAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_store_city. Shows viewModel.cityName. */
public class ItemStoreCityBinding2 extends ViewDataBinding {
    public final View itemCityRoot;
    public final TextView itemCityName;
    private StoreListCityAdapterViewModel viewModel;

    public ItemStoreCityBinding2(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used by updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        itemCityRoot = root.findViewById(R.id.item_city_root);
        itemCityName = root.findViewById(R.id.item_city_name);
    }

    public StoreListCityAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(StoreListCityAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; any other id returns false.
        if (variableId == 1) {
            setViewModel((StoreListCityAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String name = null;
        if (viewModel != null) {
            // Registering before get makes later sets on cityName schedule a rebind; with no view
            // model the name stays null and the label is cleared.
            updateRegistration(0, viewModel.getCityName());
            name = viewModel.getCityName().get();
        }
        itemCityName.setText(name);
    }
}
