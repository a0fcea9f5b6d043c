/*
 * Reports one progress value to every listener of the owner's LoadState, along with that state's
 * instance.
 */
package app.dispatch4;

import listeners.ListenerCallback;

import loading.LoadState;

public final class ProgressNotifier implements Runnable {
    public final ResultFactory owner;
    public final float progress;

    public ProgressNotifier(ResultFactory resultFactory, float f) {
        this.owner = resultFactory;
        this.progress = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResultFactory resultFactory = this.owner;
        LoadState loadState = resultFactory.handle;
        // The listener list is read when the task runs, not when it is built.
        for (ListenerCallback listenerCallback : loadState.getListeners()) {
            listenerCallback.onProgress(loadState.getInstance(), this.progress);
        }
    }
}
