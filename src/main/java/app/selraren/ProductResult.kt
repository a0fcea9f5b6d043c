package app.selraren

/** The text of an unsuccessful cloud answer's body (null when it had none), handed to a call's error callback. */
class ProductResult(@JvmField val text: String?, @JvmField val code: Int)
