package app.cloud

/** A cloud call's callback: it receives the call's result or error on the main thread. */
interface CloudCallDelegate : (Any?) -> Unit
