// Stand-in for androidx.databinding.ObservableField (data binding runtime, not served by Maven Central).
package androidx.databinding;

import java.io.Serializable;

/**
 * A value holder that notifies its callbacks when set to another object. As in the library, the
 * comparison is by reference: setting the same instance again notifies nothing (call notifyChange
 * after changing the held object in place).
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
