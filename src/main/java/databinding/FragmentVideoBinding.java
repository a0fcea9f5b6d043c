/*
 * Holds the video page's WebView, found by id, and a ProductVideoViewModel variable. The model is
 * only stored when set, directly or through setVariable with id 1. Nothing invalidates or rebinds,
 * and with zero observed slots no field of the model is watched, so the caller loads videoWebView
 * itself.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.productDetail.ProductVideoViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_video. */
public class FragmentVideoBinding extends ViewDataBinding {
    public final WebView videoWebView;
    private ProductVideoViewModel viewModel;

    public FragmentVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        videoWebView = root.findViewById(R.id.video_web_view);
    }

    public ProductVideoViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProductVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 1 returns false and leaves the model untouched.
        if (variableId == 1) {
            setViewModel((ProductVideoViewModel) variable);
            return true;
        }
        return false;
    }
}
