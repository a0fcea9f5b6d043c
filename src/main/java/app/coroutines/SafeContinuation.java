/*
 * Wraps a continuation so one result is delivered once, whether it arrives before or after the
 * caller asks for it. The volatile result field changes only by compare-and-set. If resumeWith
 * comes first, UNDECIDED becomes the value. If getOrThrow comes first, it becomes
 * COROUTINE_SUSPENDED, and a later resumeWith swaps that to RESUMED and forwards the value to the
 * delegate.
 */
package app.coroutines;

import app.coroutine2.CoroutineSingletons;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import lang.Failure;

import runtime.CoroutineStackFrame;

public final class SafeContinuation implements Continuation2, CoroutineStackFrame {
    /**
     * Every state change goes through this updater's compareAndSet, so when resumeWith and
     * getOrThrow race on different threads, exactly one of them wins each transition.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation2 delegate;
    private volatile Object result;

    public SafeContinuation(Continuation2 delegate) {
        this(delegate, CoroutineSingletons.UNDECIDED);
    }

    public SafeContinuation(Continuation2 delegate, CoroutineSingletons result) {
        super();
        this.delegate = delegate;
        this.result = result;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    public final Object getOrThrow() {
        try {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = resultUpdater;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                do {
                    // Winning this swap means no result is stored yet, so the caller is told to
                    // suspend.
                    if (updater.compareAndSet(this, undecided, suspended)) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                } while (updater.get(this) == undecided);
                current = this.result;
            }
            // RESUMED means the delegate already received the value, so the caller reports
            // suspension instead of returning it a second time.
            if (current == CoroutineSingletons.RESUMED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // A stored Failure is unwrapped, and its exception is thrown to the caller.
            if (current instanceof Failure) {
                throw ((Failure) current).exception;
            }
            return current;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation2 delegate = this.delegate;
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override
    public void resumeWith(Object result) {
        while (true) {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = resultUpdater;
                do {
                    if (updater.compareAndSet(this, undecided, result)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already
            // stored or forwarded, so a second resume is rejected.
            if (current != suspended) {
                throw new IllegalStateException("Already resumed");
            }
            AtomicReferenceFieldUpdater updater = resultUpdater;
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                if (updater.compareAndSet(this, suspended, resumed)) {
                    // Only the thread that swaps COROUTINE_SUSPENDED to RESUMED forwards the
                    // value, so the delegate is resumed once.
                    this.delegate.resumeWith(result);
                    return;
                }
            } while (updater.get(this) == suspended);
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SafeContinuation for ");
        stringBuilder.append(this.delegate);
        return stringBuilder.toString();
    }

    // Throws any throwable without declaring it, so a stored failure propagates unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
