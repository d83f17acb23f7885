// Stand-in for the AndroidX data-binding runtime: inflates a layout and asks the app's mapper for its binding.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean attached = parent != null && attachToParent;
        int before = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attached) {
            return bind(view, layoutId);
        }
        // When attached, inflate returns the parent; bind the children the layout added.
        int added = parent.getChildCount() - before;
        if (added == 1) {
            return bind(parent.getChildAt(before), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(before + i);
        }
        return bind(views, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View view = content.getChildAt(content.getChildCount() - 1);
        return bind(view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(Object views, int layoutId) {
        // The app's mapper first, then its dependencies (recursively, each mapper class once).
        Deque<DataBinderMapper> queue = new ArrayDeque<>();
        Set<Class<?>> seen = new HashSet<>();
        queue.add(new app.menu.DataBinderMapperImpl());
        while (!queue.isEmpty()) {
            DataBinderMapper mapper = queue.poll();
            if (!seen.add(mapper.getClass())) {
                continue;
            }
            ViewDataBinding binding = views instanceof View[]
                    ? mapper.getDataBinder(null, (View[]) views, layoutId)
                    : mapper.getDataBinder(null, (View) views, layoutId);
            if (binding != null) {
                return (T) binding;
            }
            queue.addAll(mapper.collectDependencies());
        }
        return null;
    }
}
