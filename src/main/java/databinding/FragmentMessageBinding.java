/*
 * Binds the messages screen to a MessageViewModel, but only for the progress bar. executeBindings
 * watches the selected observable in its single slot and shows or hides the bar from it. The list,
 * empty view and buttons are only looked up here; callers fill and wire them.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.message.MessageViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_message: the message list (contentView) or the empty view, and the
 * buttons to write to support; the progress shows while viewModel.selected (loading) holds.
 */
public class FragmentMessageBinding extends ViewDataBinding {
    public final View contentView;
    public final View emptyView;
    public final RecyclerView messageList;
    public final Button helpButton;
    public final Button loginButton;
    public final ProgressBar progress;
    private MessageViewModel viewModel;

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        contentView = root.findViewById(R.id.content_view);
        emptyView = root.findViewById(R.id.empty_view);
        messageList = root.findViewById(R.id.message_list);
        helpButton = root.findViewById(R.id.help_button);
        loginButton = root.findViewById(R.id.login_button);
        progress = root.findViewById(R.id.progress);
    }

    public MessageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MessageViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((MessageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Without a model nothing is registered, and the bar keeps its current visibility.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getSelected());
        // Boolean.TRUE.equals treats null like false, so the bar is GONE, taking no layout space,
        // unless the value is exactly true.
        progress.setVisibility(Boolean.TRUE.equals(viewModel.getSelected().get()) ? View.VISIBLE : View.GONE);
    }
}
