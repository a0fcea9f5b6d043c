/*
 * Contract for a cancellable, clonable HTTP call that runs asynchronously with a callback and
 * exposes its request.
 */
package app.net.retrofit;

import okhttp3.Request;

public interface Call2 extends Cloneable {
    void cancel();

    Call2 clone();

    void enqueue(ItemLoader callback);

    boolean isExecuted();

    Request request();
}
