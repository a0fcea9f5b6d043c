/*
 * Shows one message of a conversation in full (sender, date, title and body) from the MessagesItem
 * in the model's observable field. setModel invalidates the binding. executeBindings then reads
 * and registers the replies field, so a change to it rewrites all four texts.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.MessagesItem;
import com.app.gratis.ui.messageDetail.MessageDetailAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_message_detail: a message in full (model.replies). */
public class ItemMessageDetailBinding2 extends ViewDataBinding {
    public final View messageDetailRoot;
    public final TextView txtSender;
    public final TextView txtDate;
    public final TextView txtTitle;
    public final TextView txtText;
    private MessageDetailAdapterViewModel model;

    public ItemMessageDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; replies uses slot 0.
        super(bindingComponent, root, 1);
        messageDetailRoot = root;
        txtSender = root.findViewById(R.id.txt_sender);
        txtDate = root.findViewById(R.id.txt_date);
        txtTitle = root.findViewById(R.id.txt_title);
        txtText = root.findViewById(R.id.txt_text);
    }

    public MessageDetailAdapterViewModel getModel() {
        return model;
    }

    public void setModel(MessageDetailAdapterViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            // Only id 1 is handled; any other id returns false.
            setModel((MessageDetailAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Without a model the texts are left as they were and nothing is registered.
        if (model == null) {
            return;
        }
        updateRegistration(0, model.getReplies());
        Object value = model.getReplies().get();
        // Anything but a MessagesItem, null included, clears all four texts.
        MessagesItem message = value instanceof MessagesItem ? (MessagesItem) value : null;
        txtSender.setText(message == null ? null : message.getSenderLabel());
        txtDate.setText(message == null ? null : message.getDisplayDate());
        txtTitle.setText(message == null ? null : message.getTitle());
        txtText.setText(message == null ? null : message.getText());
    }
}
