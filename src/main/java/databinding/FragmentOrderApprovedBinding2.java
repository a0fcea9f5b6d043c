/*
 * Shows an approved order's number and optional message from an OrderApproveViewModel.
 * executeBindings registers the remark and approval observables in slots 0 and 1 and reduces each
 * to a String or null. It then always writes both text views, so a missing model or value blanks
 * them instead of leaving old text. The message view is hidden whenever there is no text to show.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.AppMessageEntity;
import com.app.gratis.ui.orderApprove.OrderApproveViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_order_approved: the order number (viewModel.remark), the CMS message
 * for approved orders (viewModel.approval, an AppMessageEntity; shown when marked visible) and the
 * done button.
 */
public class FragmentOrderApprovedBinding2 extends ViewDataBinding {
    public final TextView orderNumberText;
    public final TextView approvalMessageText;
    public final Button doneButton;
    private OrderApproveViewModel viewModel;

    public FragmentOrderApprovedBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        orderNumberText = root.findViewById(R.id.order_number_text);
        approvalMessageText = root.findViewById(R.id.approval_message_text);
        doneButton = root.findViewById(R.id.done_button);
    }

    public OrderApproveViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OrderApproveViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((OrderApproveViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String number = null;
        String message = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getRemark());
            updateRegistration(1, viewModel.getApproval());
            Object remark = viewModel.getRemark().get();
            // Only a non-empty String counts. Null, "" or any other type leaves number null, which
            // shows as an empty label.
            if (remark instanceof String && !((String) remark).isEmpty()) number = (String) remark;
            Object approval = viewModel.getApproval().get();
            // A null visibility flag counts as false, so the message appears only when the flag is
            // exactly true.
            if (approval instanceof AppMessageEntity && Boolean.TRUE.equals(((AppMessageEntity) approval).getOrderApprovedMessageVisible())) {
                message = ((AppMessageEntity) approval).getOrderApprovedMessage();
            }
        }
        // Example: remark "12345" is passed as the format argument of pay_approved_number; with no
        // number the label is set to "".
        orderNumberText.setText(number == null ? "" : getRoot().getContext().getString(R.string.pay_approved_number, number));
        approvalMessageText.setText(message == null ? "" : message);
        approvalMessageText.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
