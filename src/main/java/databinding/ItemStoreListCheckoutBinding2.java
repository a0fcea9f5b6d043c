/*
 * Fills one row of the pickup store list on the checkout address screen. setViewModel, or
 * setVariable with id 1, stores the row's view model and invalidates the binding. executeBindings
 * reads the store from viewModel.getStores(), writes its name and address, and sets the row's
 * activated state. The observable is registered in slot 0, so replacing the store in it rebinds
 * the row without a new view model.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.StoreListEntity;
import com.app.gratis.ui.checkout.address.SelectStoreListAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_store_list_checkout: one store offered for pickup (viewModel.stores), its
 * name and address, marked while it is the picked one, and its working-hours link.
 */
public class ItemStoreListCheckoutBinding2 extends ViewDataBinding {
    public final LinearLayout selectStoreRoot;
    public final TextView storeNameText;
    public final TextView storeAddressText;
    public final TextView storeHoursTxt;
    private SelectStoreListAdapterViewModel viewModel;

    public ItemStoreListCheckoutBinding2(DataBindingComponent bindingComponent, View root) {
        // One observed slot, the slot 0 used for the stores observable in executeBindings.
        super(bindingComponent, root, 1);
        selectStoreRoot = root.findViewById(R.id.selectStoreRoot);
        storeNameText = root.findViewById(R.id.storeNameText);
        storeAddressText = root.findViewById(R.id.storeAddressText);
        storeHoursTxt = root.findViewById(R.id.storeHoursTxt);
    }

    public SelectStoreListAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SelectStoreListAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((SelectStoreListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        StoreListEntity store = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getStores());
            // The observable's value is cast to StoreListEntity, so any other value type throws
            // here.
            store = (StoreListEntity) viewModel.getStores().get();
        }
        storeNameText.setText(store != null ? store.getXStoreName() : null);
        // There is no street-address fallback here: a null address text leaves the field empty.
        storeAddressText.setText(store != null ? store.getAddressText() : null);
        // Only an isSelected of exactly Boolean.TRUE activates the row. False, null or a missing
        // store clears the state, so a reused row loses an earlier mark.
        selectStoreRoot.setActivated(store != null && Boolean.TRUE.equals(store.isSelected()));
    }
}
