/*
 * Looks up the return conditions text view and stores the view model; nothing in this class writes
 * to the text view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.productDetail.ReturnConditionsViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_return_conditions. */
public class FragmentReturnConditionsBinding extends ViewDataBinding {
    public final TextView returnConditionsText;
    private ReturnConditionsViewModel viewModel;

    public FragmentReturnConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        returnConditionsText = root.findViewById(R.id.return_conditions_text);
    }

    public ReturnConditionsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ReturnConditionsViewModel viewModel) {
        // The model is only stored; with no executeBindings there is no invalidation to request.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is cast to ReturnConditionsViewModel; any other id is refused with false.
        if (variableId == 1) {
            setViewModel((ReturnConditionsViewModel) variable);
            return true;
        }
        return false;
    }
}
