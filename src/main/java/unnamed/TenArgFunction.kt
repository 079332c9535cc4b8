/*
 * Declares a ten-argument invoke whose last two parameters take a Compose Composer and an Int.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.FunctionBase

interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : FunctionBase<R> {
	fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Composer?, p10: Int?): Any?
}
