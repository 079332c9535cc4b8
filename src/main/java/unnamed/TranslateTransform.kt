/*
 * Stateless transform marker: all instances are equal, hash to 0 and print as Translate.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
@ExperimentalApi
class TranslateTransform {
    override fun equals(other: Any?): Boolean = other is TranslateTransform

    override fun hashCode(): Int = 0

    override fun toString(): String = "Translate"

    companion object
}
