/*
 * Holds the help screen's single list view, found by id. The 0 given to super means no observables
 * or variables are bound, so the fragment fills the list itself.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/** Binding of layout fragment_help_and_support: the list of FAQ categories. */
public class FragmentHelpAndSupportBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentHelpAndSupportBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
