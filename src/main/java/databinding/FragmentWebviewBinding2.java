/*
 * Holds one WebView found by id in the inflated root; with no variables and no observed slots, the
 * owner loads content into it directly.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovo.android.R;

/** Binding of layout fragment_webview: the web view. */
public class FragmentWebviewBinding2 extends ViewDataBinding {
    public final WebView webView;

    public FragmentWebviewBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(R.id.web_view);
    }
}
