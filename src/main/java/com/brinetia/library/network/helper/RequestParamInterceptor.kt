/*
 * Adds signature fields from RequestSigner to each outgoing request before passing it down the
 * OkHttp chain. GET and HEAD requests get the fields as extra query parameters. Every other method
 * gets them appended to the end of its body text as "&key=value" pairs. In both paths the existing
 * parameters are first copied into a fresh map. RequestSigner then fills the signature map, and
 * only after that is the new request built, so signing always runs before the signature is read.
 */
package com.brinetia.library.network.helper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class RequestParamInterceptor : Interceptor {

    class FormParams

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response?
        val request = chain.request()
        // Starts empty; RequestSigner.signRequest fills it, and its entries are the only fields
        // added to the outgoing request.
        val signature = HashMap<String, String>()
        response = null
        if (request.method == "GET" || request.method == "HEAD") {

            // The signature fields are added to the query string
            val url = request.url
            val urlBuilder = url.newBuilder()
            val currentParams = parseQuery(request)
            // The copy lets the signer add its own entries without changing the map that
            // parseQuery returned; only the signature map is written to the URL, never this copy.
            val newParams = HashMap<String, String>(currentParams)
            RequestSigner.signRequest(newParams, signature)
            for ((key, value) in signature)
                urlBuilder.addQueryParameter(key, value)
            val signedUrl = urlBuilder.build()
            val newRequest = request
                    .newBuilder()
                    .url(signedUrl)
                    .build()
            response = chain.proceed(newRequest)
        } else {

            // Body and query fields are signed together; the signature fields are appended to the body
            val oldBody = request.body
            // Reads the body as UTF-8 text; a request with no body is treated as an empty string.
            val formParamsA = if (oldBody == null)
                ""
            else {
                val buffer = Buffer()
                oldBody.writeTo(buffer)
                buffer.readUtf8()
            }
            val formParams: MutableMap<String, String> = HashMap()
            for (arg in formParamsA.split(*charArrayOf())) {
                val keyValue = arg.split(*charArrayOf())
                // Only pieces that split into exactly two parts are kept; any other piece is
                // dropped.
                if (keyValue.size == 2) {
                    formParams[keyValue[0]] = keyValue[1]
                }
            }
            val currentParams = parseQuery(request)
            // When a key is in both maps, the query value replaces the body value, because the
            // right-hand map wins in a Map plus.
            val newParams = HashMap(formParams + currentParams)
            RequestSigner.signRequest(newParams, signature)
            val method = request.method
            // All three branches build the same new body: the original body text with each
            // signature pair appended, sent with the original content type, or with no content
            // type if the request had no body.
            if (method == "PUT") {
                var oldSortedParams = ""
                if (oldBody != null) {
                    val buffer = Buffer()
                    oldBody.writeTo(buffer)
                    oldSortedParams = buffer.readUtf8()
                }

                for ((key, value) in signature)
                    // Each pair gets a leading "&", so a body "x=1" with one signature entry k=v
                    // becomes "x=1&k=v".
                    oldSortedParams += "&$key=$value"

                val builder = request
                        .newBuilder()
                        .method("PUT", oldSortedParams.toRequestBody(oldBody?.contentType()))

                response = chain.proceed(builder.build())
            } else if (method == "DELETE") {
                var oldSortedParams = ""
                if (oldBody != null) {
                    val buffer = Buffer()
                    oldBody.writeTo(buffer)
                    oldSortedParams = buffer.readUtf8()
                }

                for ((key, value) in signature)
                    oldSortedParams += "&$key=$value"

                val builder = request
                        .newBuilder()
                        .method("DELETE", oldSortedParams.toRequestBody(oldBody?.contentType()))

                response = chain.proceed(builder.build())
            } else {
                var oldSortedParams = ""
                if (oldBody != null) {
                    val buffer = Buffer()
                    oldBody.writeTo(buffer)
                    oldSortedParams = buffer.readUtf8()
                }

                for ((key, value) in signature)
                    oldSortedParams += "&$key=$value"

                val newRequest = request
                        .newBuilder()
                        .method(method, oldSortedParams.toRequestBody(oldBody?.contentType()))
                        .build()

                response = chain.proceed(newRequest)
            }
        }
        // Every branch assigns response from chain.proceed, so it is non-null by this point.
        return response!!
    }

    companion object {

        /**
         * Builds a new map from the URL's decoded query string and treats a missing query as
         * empty; only pieces that split into exactly two parts become entries.
         */
        private fun parseQuery(request: Request): HashMap<String, String> {
            val toReturn = HashMap<String, String>()
            val query = request.url.query

            for (q in (query ?: "").split(*charArrayOf())) {
                val params = q.split(*charArrayOf())

                if (params.size == 2) {
                    toReturn[params[0]] = params[1]
                }
            }

            return toReturn
        }
    }
}
