/*
 * Holds the tab strip and the ViewPager of the store list tab screen, found by id in the inflated
 * root, with no variables or observed slots. Nothing here links the two; any tab-to-page wiring is
 * done by the code that uses the binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvovo.android.R;

/** Binding of layout fragment_storelist_tab: the tabs and their pager. */
public class FragmentStorelistTabBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentStorelistTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.store_list_tablayout);
        viewPager = root.findViewById(R.id.store_list_viewpager);
    }
}
