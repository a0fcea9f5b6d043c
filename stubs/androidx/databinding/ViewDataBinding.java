// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served by Maven Central).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base class of the binding classes (package databinding): holds the root view, the variables and
 * the watched observables of one inflated layout.
 *
 * How a binding reacts, as in the library: a subclass puts its view updates in executeBindings();
 * any change (invalidateAll(), requestRebind(), or a change of an Observable/LiveData registered
 * with updateRegistration/updateLiveDataRegistration for which onFieldChange returns true) marks
 * the binding dirty and posts one rebind to the main thread. The rebind runs executeBindings(),
 * but not while the lifecycle owner (if one is set) is below STARTED; then it runs on ON_START.
 * executePendingBindings() runs a pending rebind at once. A new binding starts dirty, so its first
 * rebind always runs. A registered Observable holds its binding only weakly (a view model outlives
 * its views).
 */
public abstract class ViewDataBinding extends BaseObservable {
    /** Root view -> its binding; weak both ways, so neither keeps the other alive. */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS =
            Collections.synchronizedMap(new WeakHashMap<View, WeakReference<ViewDataBinding>>());
    private static Handler sMainHandler;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Object[] mLocalFieldSources;
    private final Object[] mLocalFieldListeners;
    private boolean mDirty = true;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private DefaultLifecycleObserver mOnStartListener;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Here a rebind runs even while the root is detached from its window. The library
            // waits and rebinds once the root is attached.
            if (isOwnerBelowStarted()) {
                return; // the ON_START listener runs it
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldSources = new Object[localFieldCount];
        mLocalFieldListeners = new Object[localFieldCount];
        if (root != null) {
            BINDINGS.put(root, new WeakReference<>(this));
        }
        requestRebind();
    }

    /** The binding whose root is view, or null. */
    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> ref = view == null ? null : BINDINGS.get(view);
        return ref == null ? null : ref.get();
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the layout variable with this BR id (1 is viewModel in this app) and returns true, or
     * returns false when the layout has no such variable. Bindings with variables override it.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Ties rebinds and LiveData observation to owner: nothing is rebound while it is below STARTED. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(@NonNull LifecycleOwner owner) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        // LiveData registered before the owner was known is observed now.
        for (int i = 0; i < mLocalFieldSources.length; i++) {
            if (mLocalFieldSources[i] instanceof LiveData) {
                LiveData<?> liveData = (LiveData<?>) mLocalFieldSources[i];
                unregisterFrom(i);
                updateLiveDataRegistration(i, liveData);
            }
        }
    }

    /** Runs executeBindings() now if anything changed since the last run. Call on the main thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        mDirty = false;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Writes the variables' values into the views; subclasses that bind values override it. */
    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return mDirty;
    }

    /** Marks every expression as changed and schedules a rebind. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Marks the binding dirty and posts one rebind to the main thread (none while the owner is below STARTED). */
    protected void requestRebind() {
        mDirty = true;
        if (isOwnerBelowStarted()) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This stub posts to a main-looper Handler, while the library schedules the rebind for the
        // next frame through Choreographer.
        mainHandler().post(mRebindRunnable);
    }

    /**
     * Called when a registered observable changes; returning true schedules a rebind. By default
     * every change does.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    /**
     * Watches observable as local field localFieldId (0 .. localFieldCount-1), replacing what was
     * watched there. Returns true when the watched object changed.
     */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (mLocalFieldSources[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            Observable.OnPropertyChangedCallback callback = new WeakPropertyListener(this, localFieldId, observable);
            observable.addOnPropertyChangedCallback(callback);
            mLocalFieldSources[localFieldId] = observable;
            mLocalFieldListeners[localFieldId] = callback;
        }
        return true;
    }

    /** Like updateRegistration for a LiveData; it is observed only while a lifecycle owner is set. */
    protected boolean updateLiveDataRegistration(final int localFieldId, final LiveData<?> liveData) {
        if (mLocalFieldSources[localFieldId] == liveData && mLocalFieldListeners[localFieldId] != null) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (liveData != null) {
            mLocalFieldSources[localFieldId] = liveData;
            if (mLifecycleOwner != null) {
                Observer<Object> observer = new Observer<Object>() {
                    @Override
                    public void onChanged(Object value) {
                        if (onFieldChange(localFieldId, liveData, 0)) {
                            requestRebind();
                        }
                    }
                };
                @SuppressWarnings("unchecked")
                LiveData<Object> data = (LiveData<Object>) liveData;
                // observe may call onChanged at once when the owner is started and the LiveData
                // holds a value, so this registration can itself request a rebind. The library
                // ignores changes reported while it registers a LiveData.
                data.observe(mLifecycleOwner, observer);
                mLocalFieldListeners[localFieldId] = observer;
            }
        }
        return true;
    }

    /** Stops watching local field localFieldId; returns whether something was watched. */
    @SuppressWarnings("unchecked")
    protected boolean unregisterFrom(int localFieldId) {
        Object source = mLocalFieldSources[localFieldId];
        Object listener = mLocalFieldListeners[localFieldId];
        mLocalFieldSources[localFieldId] = null;
        mLocalFieldListeners[localFieldId] = null;
        if (source instanceof Observable && listener != null) {
            ((Observable) source).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        } else if (source instanceof LiveData && listener != null) {
            ((LiveData<Object>) source).removeObserver((Observer<Object>) listener);
        }
        return source != null;
    }

    /** Stops watching every registered observable. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldSources.length; i++) {
            unregisterFrom(i);
        }
    }

    /**
     * Watches an observable for a binding without keeping the binding alive (a view model usually
     * outlives its views); once the binding is gone the listener removes itself.
     */
    private static final class WeakPropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        private final Observable mTarget;

        WeakPropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                // In this stub, stale listeners are removed only here, on the target's next
                // change. The library also clears the listeners of collected bindings through a
                // reference queue.
                mTarget.removeOnPropertyChangedCallback(this);
            } else if (binding.onFieldChange(mLocalFieldId, sender, propertyId)) {
                binding.requestRebind();
            }
        }
    }

    private boolean isOwnerBelowStarted() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
