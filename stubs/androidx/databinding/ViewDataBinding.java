// Stand-in for the AndroidX data-binding runtime: base of the generated bindings; watches observables
// and reruns the bindings on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    protected static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    private final View root;
    private final Registration[] registrations;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            runPendingBindings();
        }
    };
    private boolean pendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registrations = new Registration[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Schedules one rebind pass on the main looper; further requests before it runs add nothing. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        handler.post(rebind);
    }

    /** Runs the rebind pass now (and drops a scheduled one). */
    public void executePendingBindings() {
        synchronized (this) {
            if (pendingRebind) {
                pendingRebind = false;
                handler.removeCallbacks(rebind);
            }
        }
        runPendingBindings();
    }

    private void runPendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Watches {@code observable} for local field {@code localFieldId}, dropping whatever was watched
     * there before. Returns true when the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Registration old = registrations[localFieldId];
        if (old == null && observable == null) {
            return false;
        }
        if (old != null && old.observable == observable) {
            return false;
        }
        if (old != null) {
            old.observable.removeOnPropertyChangedCallback(old);
            registrations[localFieldId] = null;
        }
        if (observable != null) {
            Registration registration = new Registration(localFieldId, observable);
            registrations[localFieldId] = registration;
            observable.addOnPropertyChangedCallback(registration);
        }
        return true;
    }

    private final class Registration extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable observable;

        Registration(int localFieldId, Observable observable) {
            this.localFieldId = localFieldId;
            this.observable = observable;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    /** Included layouts of a binding; the app has none that need this, so it holds nothing. */
    protected static class IncludedLayouts {
    }

    /**
     * Collects the views of a layout into an array: by "layout/..._N" and "binding_N" tags, else by
     * id through {@code viewsWithIds}. The first view found for an index keeps it. Tags are left alone.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String s = (String) tag;
            index = parseIndex(s.substring(s.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = parseIndex(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID && viewsWithIds.indexOfKey(id) >= 0) {
                index = viewsWithIds.get(id);
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
