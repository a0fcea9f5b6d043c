package app.retry

/** A cloud call's callback: it receives the call's result or error on the main thread. */
interface ApiCallback : (Any?) -> Unit
