// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served by Maven Central).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding object for an inflated layout. An app's generated mapper
 * (com.app.gratis.DataBinderMapperImpl) extends this class; DataBindingUtil finds it through
 * MergedDataBinderMapper.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout whose root is view, or null when this mapper does not know layoutId. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout with several roots, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/name_0", or 0 when unknown (resolved by DataBindingUtil here). */
    public int getLayoutId(String tag) {
        // This stub returns a fixed 0, but the library declares getLayoutId abstract, so each
        // generated mapper answers for its own tags.
        return 0;
    }

    /** The name of a BR id, or null when unknown. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this mapper's module depends on; they are consulted as well. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
