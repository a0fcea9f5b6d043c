/*
 * Only looks up three views and stores the view model; no binding pass reads the model, so nothing
 * in this class fills the web view, the list or the table.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TableLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.productDetail.ProductTabViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_product_tab: the description web view, the keyword list and the attribute table. */
public class FragmentProductTabBinding2 extends ViewDataBinding {
    public final WebView webview;
    public final RecyclerView list;
    public final TableLayout table;
    private ProductTabViewModel viewModel;

    public FragmentProductTabBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webview = root.findViewById(R.id.webview);
        list = root.findViewById(R.id.list);
        table = root.findViewById(R.id.table);
    }

    public ProductTabViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Stores the model without calling invalidateAll; with no executeBindings here there is
     * nothing to refresh.
     */
    public void setViewModel(ProductTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one accepted; the cast throws ClassCastException if another
        // type is passed with it.
        if (variableId == 1) {
            setViewModel((ProductTabViewModel) variable);
            return true;
        }
        return false;
    }
}
