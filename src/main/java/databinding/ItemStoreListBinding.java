/*
 * Fills one row of the store list from its view model and keeps the row in step with it. The
 * constructor looks up the row's views once. setModel, or setVariable with id 1 on the generic
 * bind path, stores the model and invalidates the binding. executeBindings later reads
 * model.getItem() and writes the texts. Because the item observable is registered in slot 0, a
 * later change to the item runs executeBindings again.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.StoreListEntity;
import com.app.gratis.ui.storeList.StoreListAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_store_list. Shows model.item: the store's name, address and phone. */
public class ItemStoreListBinding extends ViewDataBinding {
    public final TextView storeNameTxt;
    public final TextView storeAddressTxt;
    public final TextView storePhoneTxt;
    public final TextView storeHoursTxt;
    public final View locationImg;
    private StoreListAdapterViewModel model;

    public ItemStoreListBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, slot 0, which executeBindings registers the item observable
        // in.
        super(bindingComponent, root, 1);
        storeNameTxt = root.findViewById(R.id.store_name_txt);
        storeAddressTxt = root.findViewById(R.id.store_address_txt);
        storePhoneTxt = root.findViewById(R.id.store_phone_txt);
        storeHoursTxt = root.findViewById(R.id.store_hours_txt);
        locationImg = root.findViewById(R.id.location_img);
    }

    public StoreListAdapterViewModel getModel() {
        return model;
    }

    public void setModel(StoreListAdapterViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout. A value of the wrong type for id 1 fails the cast.
        if (variableId == 1) {
            setModel((StoreListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no model or no item, every text is set to null, so a reused row never keeps the
        // previous store's text.
        StoreListEntity item = null;
        if (model != null) {
            updateRegistration(0, model.getItem());
            item = model.getItem().get();
        }
        storeNameTxt.setText(item == null ? null : item.getXStoreName());
        // getXStreetAddress is used only when getAddressText is null. An empty address text still
        // wins over the street address.
        storeAddressTxt.setText(item == null ? null
                : item.getAddressText() != null ? item.getAddressText() : item.getXStreetAddress());
        storePhoneTxt.setText(item == null ? null : item.getXTelephone());
    }
}
