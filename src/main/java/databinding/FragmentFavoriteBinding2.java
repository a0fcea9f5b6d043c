/*
 * Keeps the wish-list screen's views and shows one value from a FavoriteViewModel. executeBindings
 * registers viewModel.getListName as slot 0, the one slot given to super, and writes its value
 * into listCountText. The spinner, buttons, list and empty view are only found by id here, and the
 * fragment fills and toggles them. Both setViewModel and setVariable end in invalidateAll, so a
 * new model is shown on the next binding pass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.favorite.FavoriteViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_favorite: the wish-list picker and its rename, delete and share
 * buttons, the list's products with their count (viewModel.listName), and the empty view.
 */
public class FragmentFavoriteBinding2 extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final LinearLayout listSelectorLayout;
    public final MaterialSpinner listSpinner;
    public final TextView editNameView;
    public final TextView deleteView;
    public final TextView shareView;
    public final LinearLayout contentView;
    public final TextView listCountText;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final Button goHomeButton;
    private FavoriteViewModel viewModel;

    public FragmentFavoriteBinding2(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the registration of getListName.
        super(bindingComponent, root, 1);
        scrollView = root.findViewById(R.id.scroll_view);
        listSelectorLayout = root.findViewById(R.id.list_selector_layout);
        listSpinner = root.findViewById(R.id.list_spinner);
        editNameView = root.findViewById(R.id.edit_name_view);
        deleteView = root.findViewById(R.id.delete_view);
        shareView = root.findViewById(R.id.share_view);
        contentView = root.findViewById(R.id.content_view);
        listCountText = root.findViewById(R.id.list_count_text);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        goHomeButton = root.findViewById(R.id.go_home_button);
    }

    public FavoriteViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable; anything else is declined with false.
        if (variableId == 1) {
            setViewModel((FavoriteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // count starts null, so without a view model listCountText is given null, which a TextView
        // shows as empty.
        String count = null;
        if (viewModel != null) {
            // Registering before reading means a later set on the list-name field schedules
            // another pass, which writes the new value.
            updateRegistration(0, viewModel.getListName());
            count = viewModel.getListName().get();
        }
        listCountText.setText(count);
    }
}
