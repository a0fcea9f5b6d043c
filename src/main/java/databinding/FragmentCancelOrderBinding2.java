/*
 * Copies four string observables of CancelOrderViewModel, one way only, into three text views and
 * the submit button. setViewModel invalidates the binding. executeBindings then registers comment,
 * description, note and remark in slots 0 to 3, so a change to any of them reruns the pass and
 * resets all four texts. The item list and the address button are exposed for the fragment to fill
 * and wire up.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.cancelOrderFragment.CancelOrderViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_cancel_order: shows the view model's texts (comment: the prompt,
 * description: the conditions link, note: the information, remark: the submit button's text) and
 * holds the item list and the buttons.
 */
public class FragmentCancelOrderBinding2 extends ViewDataBinding {
    public final TextView commentText;
    public final RecyclerView orderCancelRec;
    public final TextView descriptionText;
    public final TextView noteText;
    public final Button addressButton;
    public final Button submitButton;
    private CancelOrderViewModel viewModel;

    public FragmentCancelOrderBinding2(DataBindingComponent bindingComponent, View root) {
        // Four observed fields, matching slots 0 to 3.
        super(bindingComponent, root, 4);
        commentText = root.findViewById(R.id.comment_text);
        orderCancelRec = root.findViewById(R.id.order_cancel_rec);
        descriptionText = root.findViewById(R.id.description_text);
        noteText = root.findViewById(R.id.note_text);
        addressButton = root.findViewById(R.id.address_button);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public CancelOrderViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CancelOrderViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CancelOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A missing view model leaves the texts as they were and observes nothing.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getComment());
        updateRegistration(1, viewModel.getDescription());
        updateRegistration(2, viewModel.getNote());
        updateRegistration(3, viewModel.getRemark());
        // A null value shows as empty text.
        commentText.setText(viewModel.getComment().get());
        descriptionText.setText(viewModel.getDescription().get());
        noteText.setText(viewModel.getNote().get());
        submitButton.setText(viewModel.getRemark().get());
    }
}
