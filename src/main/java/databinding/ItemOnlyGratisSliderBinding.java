/*
 * Gives access to the slider's RecyclerView and holds the trademark model that setVariable passes
 * in.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.trademark.TradeMarkAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_only_gratis_slider; its variable is named model. */
public class ItemOnlyGratisSliderBinding extends ViewDataBinding {
    public final RecyclerView sliderList;
    private TradeMarkAdapterViewModel model;

    public ItemOnlyGratisSliderBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, since nothing in the model is read here.
        super(bindingComponent, root, 0);
        sliderList = root.findViewById(R.id.slider_list);
    }

    public TradeMarkAdapterViewModel getModel() {
        return model;
    }

    public void setModel(TradeMarkAdapterViewModel model) {
        // The model is only stored for getModel; no view is refreshed from it.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 stores the model; any other id returns false.
        if (variableId == 1) {
            setModel((TradeMarkAdapterViewModel) variable);
            return true;
        }
        return false;
    }
}
