/*
 * Holds the message detail screen's single RecyclerView, found once by id. The count of 0 means no
 * observables and no variables are bound, so callers fill the list themselves.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/** Binding of layout fragment_message_detail: the list holding the message. */
public class FragmentMessageDetailBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentMessageDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
