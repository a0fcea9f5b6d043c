// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): one method call on a
// cloud object.
package com.selradex.rio.cloud

import com.selradex.rio.service.RioRetryConfig
import com.selradex.rio.util.RioHttpMethod
import java.lang.reflect.Type

/**
 * One call of a cloud method: its name ([method]), verb ([httpMethod], POST when unset), [body]
 * and [queryString] (a Map, or an object whose fields become query parameters).
 *
 * Positional order: method, httpMethod, body, queryString. The app's other spellings are accepted
 * as named arguments: methodName, name, functionName, funcName (method); requestType (httpMethod);
 * params, request, requestBody, args, data, bodyObj, directory (body); queryParams, query,
 * queryParam (queryString). A second constructor takes `method = RioHttpMethod.X` as the verb.
 */
class RioCallMethodOptions(
    method: String? = null,
    httpMethod: RioHttpMethod? = null,
    body: Any? = null,
    queryString: Any? = null,
    methodName: String? = null,
    name: String? = null,
    functionName: String? = null,
    funcName: String? = null,
    requestType: RioHttpMethod? = null,
    params: Any? = null,
    request: Any? = null,
    requestBody: Any? = null,
    args: Any? = null,
    data: Any? = null,
    bodyObj: Any? = null,
    directory: Any? = null,
    queryParams: Any? = null,
    query: Any? = null,
    queryParam: Any? = null
) {
    var method: String = method ?: methodName ?: name ?: functionName ?: funcName ?: ""
    var httpMethod: RioHttpMethod? = httpMethod ?: requestType
    var body: Any? = body ?: params ?: request ?: requestBody ?: args ?: data ?: bodyObj ?: directory
    var queryString: Any? = queryString ?: queryParams ?: query ?: queryParam

    /** Retry policy for HTTP 570; SelraRenObject.call sets RioConfig's when null. */
    var retry: RioRetryConfig? = null

    /** Parse the answer into this type instead of the call's type argument. */
    var type: Type? = null

    /** For calls that name the verb `method` and the function `name`/`methodName`. */
    constructor(
        method: RioHttpMethod,
        name: String? = null,
        methodName: String? = null,
        body: Any? = null,
        queryParams: Any? = null
    ) : this(method = name ?: methodName, httpMethod = method, body = body, queryString = queryParams)
}
