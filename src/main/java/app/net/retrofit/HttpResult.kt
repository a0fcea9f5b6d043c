package app.net.retrofit

/** An HTTP answer of the cloud layer: Retrofit's Response. */
typealias HttpResult<T> = retrofit2.Response<T>
