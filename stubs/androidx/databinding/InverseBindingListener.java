// Stand-in for the AndroidX data-binding runtime: told when a two-way bound view's value changed.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
