// Stand-in for the AndroidX data-binding runtime: maps a layout id to the binding class for it.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Other mappers to ask when this one does not know a layout; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
