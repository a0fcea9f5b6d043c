/*
 * Fills one category row from viewModel.categories. executeBindings registers that observable in
 * slot 0 and accepts the value only when it is a CategoryEntity. It writes the category's display
 * name and shows the arrow only when haveChild is true. Setting the model through setViewModel or
 * setVariable with id 1 invalidates the binding so the row is redrawn.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.CategoryEntity;
import com.app.gratis.ui.category.CategoryAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_category. Shows viewModel.categories (a CategoryEntity) by name, with the
 * arrow when it has sub-categories.
 */
public class ItemCategoryBinding2 extends ViewDataBinding {
    public final LinearLayout itemCategoryRoot;
    public final TextView categoryName;
    public final TextView categoryArrow;
    private CategoryAdapterViewModel viewModel;

    public ItemCategoryBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0 in executeBindings, for viewModel.categories.
        super(bindingComponent, root, 1);
        itemCategoryRoot = root.findViewById(R.id.item_category_root);
        categoryName = root.findViewById(R.id.category_name);
        categoryArrow = root.findViewById(R.id.category_arrow);
    }

    public CategoryAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CategoryAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CategoryAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        CategoryEntity item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getCategories());
            Object value = viewModel.getCategories().get();
            // A value of another type, or null, is treated as no category: the name is cleared and
            // the arrow hidden.
            item = value instanceof CategoryEntity ? (CategoryEntity) value : null;
        }
        categoryName.setText(item != null ? item.getDisplayName() : null);
        // INVISIBLE keeps the arrow's space, so names line up whether or not a row has
        // sub-categories; a null haveChild counts as false.
        categoryArrow.setVisibility(item != null && Boolean.TRUE.equals(item.getHaveChild()) ? View.VISIBLE : View.INVISIBLE);
    }
}
