/*
 * Zero-arity Lambda that also implements Function1 over a Koin Scope.
 */
package unnamed

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class NullReceiverHandler protected constructor() : Lambda<Unit>(0), Function1<Scope, Unit> {
	override fun invoke(scope: Scope) {
		throw NullPointerException()
	}
}
