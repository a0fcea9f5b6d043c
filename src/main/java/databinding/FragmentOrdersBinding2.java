/*
 * Shows the orders screen's optional message from an OrdersViewModel. executeBindings watches the
 * appMessage observable in its single slot and shows orderListMessage only when there is text to
 * show. Everything else (back button, scroll view, empty text, list and sentinel view) is only
 * found by id here and is driven by callers.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.db.entities.AppMessageEntity;
import com.app.gratis.ui.orders.OrdersViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_orders: the order list in its scroll view, the empty text, the
 * sentinel that marks the end of the list and the back button. Shows the view model's
 * order-list message when the CMS makes it visible.
 */
public class FragmentOrdersBinding2 extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView orderListMessage;
    public final ScrollView scrollView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final View sentinel;
    private OrdersViewModel viewModel;

    public FragmentOrdersBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        backButton = root.findViewById(R.id.back_button);
        orderListMessage = root.findViewById(R.id.order_list_message);
        scrollView = root.findViewById(R.id.scroll_view);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        sentinel = root.findViewById(R.id.sentinel);
    }

    public OrdersViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OrdersViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((OrdersViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        AppMessageEntity message = null;
        // With no model, message stays null and the view ends up hidden.
        if (viewModel != null) {
            updateRegistration(0, viewModel.getAppMessage());
            message = viewModel.getAppMessage().get();
        }
        // All four conditions must hold: a message exists, its visibility flag is exactly true
        // (null counts as false), and its text is non-null and non-empty. Example: flag true with
        // text "" still hides the view.
        boolean visible = message != null && Boolean.TRUE.equals(message.getOrderListMessageVisible())
                && message.getOrderListMessage() != null && !message.getOrderListMessage().isEmpty();
        // The text is cleared as well as hidden, so a pass with visible false never keeps old
        // message text.
        orderListMessage.setText(visible ? message.getOrderListMessage() : null);
        orderListMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
