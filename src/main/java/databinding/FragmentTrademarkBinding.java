/*
 * Holds the trademark screen's web view, list and fast-scroll views, plus a TradeMarkViewModel
 * named model. Setting model, directly or through setVariable with id 1, invalidates the binding.
 * executeBindings then observes model.loading in slot 0 and shows the web view only while that
 * value is true, so each later set on loading toggles it again. The list and fast scroller are
 * left to the fragment.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.trademark.TradeMarkViewModel;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_trademark; its variable is named model. The header shows while
 * model.loading holds (the fragment sets it once a header is loaded).
 */
public class FragmentTrademarkBinding extends ViewDataBinding {
    public final WebView webView;
    public final RecyclerView recycler;
    public final FastScrollerView fastScroller;
    public final FastScrollerThumbView thumb;
    private TradeMarkViewModel model;

    public FragmentTrademarkBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, used by executeBindings as index 0 for loading.
        super(bindingComponent, root, 1);
        webView = root.findViewById(R.id.web_view);
        recycler = root.findViewById(R.id.recycler);
        fastScroller = root.findViewById(R.id.fast_scroller);
        thumb = root.findViewById(R.id.thumb);
    }

    public TradeMarkViewModel getModel() {
        return model;
    }

    public void setModel(TradeMarkViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setModel((TradeMarkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no model, nothing is registered or set, so the web view keeps whatever visibility
        // it last had.
        if (model == null) {
            return;
        }
        updateRegistration(0, model.getLoading());
        // GONE rather than INVISIBLE, so a hidden web view frees its space for the list; a null
        // loading value counts as false.
        webView.setVisibility(Boolean.TRUE.equals(model.getLoading().get()) ? View.VISIBLE : View.GONE);
    }
}
