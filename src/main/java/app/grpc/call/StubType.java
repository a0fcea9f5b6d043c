/*
 * Lists the three ways a stub can issue calls: blocking, future-based or asynchronous.
 */
package app.grpc.call;

public enum StubType {
    BLOCKING,
    FUTURE,
    ASYNC
}
