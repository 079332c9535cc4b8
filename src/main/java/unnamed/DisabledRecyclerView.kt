package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep

@Keep
class DisabledRecyclerView protected constructor() : RecyclerView(null, null) {
	/**
	 * Ignores every dx/dy request and never calls the base implementation.
	 */
	override fun g0(dx: Int, dy: Int) {
	}

	// Both velocities are divided by zero, so this always throws ArithmeticException
	override fun F(velocityX: Int, velocityY: Int): Boolean {
		return super.F(velocityX / 0, velocityY / 0)
	}
}
