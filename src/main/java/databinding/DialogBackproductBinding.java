/*
 * Binds the back-product dialog's two tier titles to the product held in the view model's
 * selectedProduct observable. setViewModel invalidates the binding, so the library calls
 * executeBindings on its next pass. That pass registers the observable in slot 0, so later changes
 * to it rebind as well. The two lists and the close button are only exposed for the owner to fill
 * and wire up.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.service.retterResponse.btcProduct.BtcProductResponse;
import com.app.gratis.ui.shoppingCart.BackProductDialogViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout dialog_backproduct. Shows the titles of viewModel.selectedProduct's two tiers;
 * the second tier's title is hidden when it has no products.
 */
public class DialogBackproductBinding extends ViewDataBinding {
    public final View closeButton;
    public final TextView tier1Title;
    public final RecyclerView tier1List;
    public final TextView tier2Title;
    public final RecyclerView tier2List;
    private BackProductDialogViewModel viewModel;

    public DialogBackproductBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, matching the single registration in slot 0 below.
        super(bindingComponent, root, 1);
        closeButton = root.findViewById(R.id.close_button);
        tier1Title = root.findViewById(R.id.tier1_title);
        tier1List = root.findViewById(R.id.tier1_list);
        tier2Title = root.findViewById(R.id.tier2_title);
        tier2List = root.findViewById(R.id.tier2_list);
    }

    public BackProductDialogViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(BackProductDialogViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((BackProductDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stays null when there is no view model or the observable holds null. Both titles are
        // then cleared and the second title is hidden.
        BtcProductResponse products = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getSelectedProduct());
            products = viewModel.getSelectedProduct().get();
        }
        tier1Title.setText(products == null ? null : products.getTier1Name());
        tier2Title.setText(products == null ? null : products.getTier2Name());
        // Every link of the chain is null-checked. For example, a tier2 whose product list is
        // empty gives false, so tier2Title goes GONE, while tier1Title is never hidden here.
        boolean hasTier2 = products != null && products.getBtcProducts() != null
                && products.getBtcProducts().getTier2() != null
                && products.getBtcProducts().getTier2().getProducts() != null
                && !products.getBtcProducts().getTier2().getProducts().isEmpty();
        tier2Title.setVisibility(hasTier2 ? View.VISIBLE : View.GONE);
    }
}
