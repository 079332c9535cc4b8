/*
 * ResultCallback subclass specialised to the Kakao SDK's ScopeInfo result type.
 */
package unnamed

import com.kakao.sdk.user.model.ScopeInfo

class ScopeInfoCallback : ResultCallback<ScopeInfo>() {
	override fun onResult(result: ScopeInfo?, throwable: Throwable?) {
		throw NullPointerException()
	}
}
