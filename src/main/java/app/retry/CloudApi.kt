package app.retry

/** A cloud call's success callback: it receives the parsed answer on the main thread. */
interface CloudApi : (Any?) -> Unit
