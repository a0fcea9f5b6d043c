/*
 * Exposes the campaign screen's slider and list for the fragment to fill, and keeps a
 * CampaignViewModel for getViewModel. Nothing is bound from the view model: no field is observed,
 * so the invalidateAll in setViewModel only schedules a pass that changes no view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.campaign.CampaignViewModel;
import com.selvovo.android.R;

import ir.apend.slider.ui.Slider;

/** Binding of layout fragment_campaign; its variable is named viewModel. */
public class FragmentCampaignBinding2 extends ViewDataBinding {
    public final Slider slider;
    public final RecyclerView recyclerView;
    private CampaignViewModel viewModel;

    public FragmentCampaignBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        slider = root.findViewById(R.id.slider);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public CampaignViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CampaignViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CampaignViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Has nothing to bind; any state these views show comes from the owner of the binding.
     */
    @Override
    protected void executeBindings() {
    }
}
