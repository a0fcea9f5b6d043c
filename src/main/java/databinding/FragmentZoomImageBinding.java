/*
 * Wraps the inflated root only: it finds no views by id, has no variables and observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_zoom_image. */
public class FragmentZoomImageBinding extends ViewDataBinding {
    public FragmentZoomImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
