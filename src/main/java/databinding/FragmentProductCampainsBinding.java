/*
 * Keeps the view model handed to the campaign screen and exposes its one text view; nothing here
 * reads the view model, so this class never fills campaignText.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.productDetail.ProductCampaignsViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_product_campains. */
public class FragmentProductCampainsBinding extends ViewDataBinding {
    public final TextView campaignText;
    private ProductCampaignsViewModel viewModel;

    public FragmentProductCampainsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing in this class registers for change notifications.
        super(bindingComponent, root, 0);
        campaignText = root.findViewById(R.id.campaign_text);
    }

    public ProductCampaignsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProductCampaignsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is taken; any other id returns false so the caller knows the variable
        // was not consumed.
        if (variableId == 1) {
            setViewModel((ProductCampaignsViewModel) variable);
            return true;
        }
        return false;
    }
}
