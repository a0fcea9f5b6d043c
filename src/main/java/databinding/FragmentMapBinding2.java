/*
 * Holds the map screen's directions text view, found once by id; with a local field count of 0 it
 * observes nothing and binds no variables.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovo.android.R;

/** Binding of layout fragment_map: the directions link (the map is a child fragment, id map). */
public class FragmentMapBinding2 extends ViewDataBinding {
    public final TextView directionsText;

    public FragmentMapBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        directionsText = root.findViewById(R.id.directions_text);
    }
}
