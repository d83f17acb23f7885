// Stand-in for the AndroidX data-binding runtime: marker for a component that supplies binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
