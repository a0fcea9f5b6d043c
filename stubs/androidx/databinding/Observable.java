// Stand-in for androidx.databinding.Observable (data binding runtime, not served by Maven Central).
package androidx.databinding;

/** An object whose property changes can be watched; ObservableField and the bindings implement it. */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Called after a property of the sender changed; propertyId 0 means "all properties". */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
