/*
 * Holds a response body; the headers are only a constructor parameter.
 */
package app.selraren

import okhttp3.Headers

class ResponseHolder(headers: Headers, val body: Any?)
