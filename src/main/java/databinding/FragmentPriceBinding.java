/*
 * Shows the price filter's chosen range from a PriceViewModel. executeBindings registers maxValue
 * and minValue in slots 0 and 1, matching the count of 2, and formats both into priceLabel, so
 * moving either bound reruns the pass. The seek bar and the reset and save buttons are only found
 * by id here and are driven by callers.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.filter.priceFragment.PriceViewModel;
import com.jaygoo.widget.RangeSeekBar;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_price. The label shows the chosen bounds in lira: viewModel.maxValue
 * holds the lower one and viewModel.minValue the upper one.
 */
public class FragmentPriceBinding extends ViewDataBinding {
    public final TextView priceLabel;
    public final RangeSeekBar rangeSeekBar;
    public final Button btnReset;
    public final Button btnSaveAndContinue;
    private PriceViewModel viewModel;

    public FragmentPriceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        priceLabel = root.findViewById(R.id.price_label);
        rangeSeekBar = root.findViewById(R.id.range_seek_bar);
        btnReset = root.findViewById(R.id.btn_reset);
        btnSaveAndContinue = root.findViewById(R.id.btn_save_and_continue);
    }

    public PriceViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PriceViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((PriceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getMaxValue());
        updateRegistration(1, viewModel.getMinValue());
        // maxValue fills the first format argument and minValue the second. For example, 50 and
        // 200 are passed as "50" and "200", while a null value becomes the text "null" through
        // String.valueOf.
        priceLabel.setText(getRoot().getResources().getString(
                R.string.filter_price_range, String.valueOf(viewModel.getMaxValue().get()),
                String.valueOf(viewModel.getMinValue().get())));
    }
}
