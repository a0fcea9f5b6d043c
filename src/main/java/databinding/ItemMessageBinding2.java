/*
 * Shows one inbox message as title, sender and date, taken from the MessagesItem in the model's
 * observable field. setModel calls invalidateAll. executeBindings then reads the field and
 * registers it, so a changed message rewrites the three texts.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.MessagesItem;
import com.app.gratis.ui.message.MessageAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_message: a message of the inbox (model.messages). */
public class ItemMessageBinding2 extends ViewDataBinding {
    public final View itemMessageRoot;
    public final TextView txtTitle;
    public final TextView txtSender;
    public final TextView txtDate;
    private MessageAdapterViewModel model;

    public ItemMessageBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; messages uses slot 0.
        super(bindingComponent, root, 1);
        itemMessageRoot = root;
        txtTitle = root.findViewById(R.id.txt_title);
        txtSender = root.findViewById(R.id.txt_sender);
        txtDate = root.findViewById(R.id.txt_date);
    }

    public MessageAdapterViewModel getModel() {
        return model;
    }

    public void setModel(MessageAdapterViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setModel((MessageAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no model the texts keep their earlier values and no field is registered.
        if (model == null) {
            return;
        }
        updateRegistration(0, model.getMessages());
        Object value = model.getMessages().get();
        // A value of another type is treated as no message, which clears all three texts.
        MessagesItem message = value instanceof MessagesItem ? (MessagesItem) value : null;
        txtTitle.setText(message == null ? null : message.getTitle());
        txtSender.setText(message == null ? null : message.getSenderLabel());
        txtDate.setText(message == null ? null : message.getDisplayDate());
    }
}
