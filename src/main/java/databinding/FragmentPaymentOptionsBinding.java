/*
 * Holds the payment-options text view and a PaymentOptionsViewModel reference; no view reads the
 * model, so setting it only stores it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.productDetail.PaymentOptionsViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_payment_options. */
public class FragmentPaymentOptionsBinding extends ViewDataBinding {
    public final TextView paymentOptionsText;
    private PaymentOptionsViewModel viewModel;

    public FragmentPaymentOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        paymentOptionsText = root.findViewById(R.id.payment_options_text);
    }

    public PaymentOptionsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * No invalidateAll follows here, since nothing in this binding depends on the model.
     */
    public void setViewModel(PaymentOptionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable accepted; any other id returns false, telling the caller it
        // was not used.
        if (variableId == 1) {
            setViewModel((PaymentOptionsViewModel) variable);
            return true;
        }
        return false;
    }
}
