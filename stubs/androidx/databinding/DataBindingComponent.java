// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by Maven Central).
package androidx.databinding;

/**
 * Holds the binding adapter instances of an app. This app declares no instance binding adapters,
 * so the interface has no members; bindings receive null or a component the caller supplies.
 */
public interface DataBindingComponent {
}
