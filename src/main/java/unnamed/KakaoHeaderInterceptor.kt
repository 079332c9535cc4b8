/*
 * Adds a KA header to each request passing through, reading kaHeader from a ContextInfo fetched
 * once at construction, then forwards the rebuilt request down the chain.
 */
package unnamed

import com.kakao.sdk.common.model.ContextInfo
import com.brinetia.mixlistload.data.remote.provider.AppContextProvider

public class KakaoHeaderInterceptor : Interceptor {

    val contextInfo: ContextInfo = AppContextProvider.contextInfo()

    override fun intercept(chain: Interceptor.Chain): HttpResponse {
        val realChain = chain as InterceptorChain
        val request = realChain.request
        val contextInfo = contextInfo.kaHeader
        val updatedRequest = HttpRequest.Builder(request)
        updatedRequest.addHeader("KA", contextInfo)

        return realChain.proceed(updatedRequest.build())
    }

}
