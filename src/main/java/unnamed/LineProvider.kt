/*
 * Sealed hierarchy with exactly two data cases, each wrapping one untyped value.
 */
package unnamed

import androidx.annotation.Keep

sealed class LineProvider {
    @Keep
    data class Block(val lineProviderBlock: Any) : LineProvider()

    @Keep
    data class Value(val alignmentLine: Any) : LineProvider()
}
