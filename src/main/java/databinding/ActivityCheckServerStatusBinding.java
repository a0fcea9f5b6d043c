/*
 * Holds a CheckServerStatusViewModel for the activity_check_server_status layout. The view model
 * is only stored and returned: no view is looked up, and the superclass is told there are zero
 * observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.splash.CheckServerStatusViewModel;

/** Binding of layout activity_check_server_status. */
public class ActivityCheckServerStatusBinding extends ViewDataBinding {
    private CheckServerStatusViewModel viewModel;

    public ActivityCheckServerStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public CheckServerStatusViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CheckServerStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted, and any other id returns false. A value of another type
        // makes the cast throw ClassCastException.
        if (variableId == 1) {
            setViewModel((CheckServerStatusViewModel) variable);
            return true;
        }
        return false;
    }
}
