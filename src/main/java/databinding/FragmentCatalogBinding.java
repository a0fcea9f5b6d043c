/*
 * Looks up the catalog layout's WebView for the fragment to load. The layout has no variables and
 * no observed fields.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovo.android.R;

/** Binding of layout fragment_catalog: the web view that shows the e-catalogue. */
public class FragmentCatalogBinding extends ViewDataBinding {
    public final WebView webView;

    public FragmentCatalogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(R.id.web_view);
    }
}
