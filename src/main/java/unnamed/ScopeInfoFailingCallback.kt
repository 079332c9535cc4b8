/*
 * A ScopeInfo result callback whose onResult throws NullPointerException for every result, whether
 * it reports success or an error.
 */
package unnamed

import com.kakao.sdk.user.model.ScopeInfo

internal class ScopeInfoFailingCallback : ResultCallback<ScopeInfo>() {
    override fun onResult(info: ScopeInfo?, error: Throwable?) {
        val nullPointerException = NullPointerException()
        throw nullPointerException
    }
}
