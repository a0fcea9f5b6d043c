/*
 * Shows or hides the address screen's progress bar from the selectedState observable of
 * AddressViewModel. The list, the empty view and both buttons are only exposed for the fragment to
 * fill and handle. setViewModel invalidates the binding, so the library reruns executeBindings.
 * That pass registers selectedState in slot 0, and the pass reruns on each of its changes.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.address.AddressViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_adress: the address list with its add button, the empty view with its
 * own add button, and a progress bar shown while viewModel.selectedState holds (a request runs).
 */
public class FragmentAdressBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Button addAddressButton;
    public final LinearLayout emptyView;
    public final Button newAddressButton;
    public final ProgressBar progressBar;
    private AddressViewModel viewModel;

    public FragmentAdressBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the selectedState registration in slot 0.
        super(bindingComponent, root, 1);
        recyclerView = root.findViewById(R.id.recycler_view);
        addAddressButton = root.findViewById(R.id.add_address_button);
        emptyView = root.findViewById(R.id.empty_view);
        newAddressButton = root.findViewById(R.id.new_address_button);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public AddressViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stays false when there is no view model, or when selectedState holds null or false. The
        // bar is GONE in all of those cases.
        boolean loading = false;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getSelectedState());
            loading = Boolean.TRUE.equals(viewModel.getSelectedState().get());
        }
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
