/*
 * Holds the static page's single WebView, found by id in the inflated root; with no variables and
 * no observed slots, the caller loads content into webView itself.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovo.android.R;

/** Binding of layout fragment_static_page: the web view that shows the page. */
public class FragmentStaticPageBinding2 extends ViewDataBinding {
    public final WebView webView;

    public FragmentStaticPageBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(R.id.web_view);
    }
}
