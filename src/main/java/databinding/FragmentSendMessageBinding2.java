/*
 * Keeps the send message form and its view model in step in both directions. Typing in either
 * field runs a Watcher that writes the text to the matching observable, and executeBindings writes
 * each observable back to its field and enables the send button unless sending is true. Both
 * directions compare before writing, which stops a write in one direction from echoing back
 * without end.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.message.SendMessageViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_send_message. The title field is two-way bound to
 * viewModel.messageText and the details field to viewModel.targetName; the send button is off
 * while viewModel.sending holds.
 */
public class FragmentSendMessageBinding2 extends ViewDataBinding {
    public final MaterialSpinner subjectSpinner;
    public final MaterialSpinner orderSpinner;
    public final EditText messageTitleInput;
    public final EditText messageTextInput;
    public final Button sendButton;
    private SendMessageViewModel viewModel;

    public FragmentSendMessageBinding2(DataBindingComponent bindingComponent, View root) {
        // Three observed fields: message text, target name and sending, at ids 0 to 2.
        super(bindingComponent, root, 3);
        subjectSpinner = root.findViewById(R.id.subject_spinner);
        orderSpinner = root.findViewById(R.id.order_spinner);
        messageTitleInput = root.findViewById(R.id.message_title_input);
        messageTextInput = root.findViewById(R.id.message_text_input);
        sendButton = root.findViewById(R.id.send_button);
        // The true flag routes the title input to messageText; false routes the details input to
        // targetName.
        messageTitleInput.addTextChangedListener(new Watcher(true));
        messageTextInput.addTextChangedListener(new Watcher(false));
    }

    /** Writes what the user types into the view model. */
    private final class Watcher implements TextWatcher {
        private final boolean title;

        Watcher(boolean title) {
            this.title = title;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text typed before a model is set is dropped, then overwritten by the first binding
            // pass, which compares it with the model's value.
            if (viewModel == null) {
                return;
            }
            String text = s.toString();
            if (title) {
                // Setting only on a difference keeps the observable from firing, and so from
                // scheduling another rebind, when executeBindings has just put this same text into
                // the field.
                if (!text.equals(viewModel.getMessageText().get())) viewModel.getMessageText().set(text);
            } else {
                if (!text.equals(viewModel.getTargetName().get())) viewModel.getTargetName().set(text);
            }
        }
    }

    public SendMessageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SendMessageViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((SendMessageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getMessageText());
        updateRegistration(1, viewModel.getTargetName());
        updateRegistration(2, viewModel.getSending());
        String title = viewModel.getMessageText().get();
        // A null title is compared as an empty string, so an empty field and a null value count as
        // equal and setText is skipped; skipping equal text also keeps the cursor where the user
        // left it.
        if (!messageTitleInput.getText().toString().equals(title == null ? "" : title)) messageTitleInput.setText(title);
        String details = viewModel.getTargetName().get();
        if (!messageTextInput.getText().toString().equals(details == null ? "" : details)) messageTextInput.setText(details);
        // A null sending value counts as not sending, so the button stays enabled.
        sendButton.setEnabled(!Boolean.TRUE.equals(viewModel.getSending().get()));
    }
}
