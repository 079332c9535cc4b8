/*
 * Forwards every route and response unchanged to okhttp3.a.a_4.a and returns its request.
 */
package unnamed

class ResponseInterceptor : okhttp3.a {
	override fun a(route: ConnectionRoute?, response: HttpResponse): HttpRequest? {
		return okhttp3.a.a_4.a(route, response)
	}
}
