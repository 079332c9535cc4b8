/*
 * intercept gets a Chain that gives the current request and a proceed call that returns a
 * Response.
 */
package unnamed

import okhttp3.Request
import okhttp3.Response

interface Interceptor {
    fun intercept(chain: Chain): Response

    interface Chain {
        fun request(): Request

        fun proceed(request: Request): Response
    }

    companion object {

    }


}
