/*
 * Shows one keyword chip whose text is the model's observable keyword with surrounding whitespace
 * removed. setViewModel invalidates the binding, and executeBindings reads and registers the field
 * so a change updates the chip.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.productDetail.KeywordAdapterViewModel;

/** Binding of layout item_keyword_list: the chip shows viewModel.keywords (trimmed). */
public class ItemKeywordListBinding2 extends ViewDataBinding {
    public final TextView itemKeywordRoot;
    private KeywordAdapterViewModel viewModel;

    public ItemKeywordListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root must itself be a TextView; the chip has no inner views.
        itemKeywordRoot = (TextView) root;
    }

    public KeywordAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(KeywordAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((KeywordAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String keyword = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getKeywords());
            keyword = viewModel.getKeywords().get();
        }
        // Trimming turns "  shoes " into "shoes"; a null keyword, or no model, clears the text.
        itemKeywordRoot.setText(keyword == null ? null : keyword.trim());
    }
}
