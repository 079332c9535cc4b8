package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class OpaqueKey2 {

    // Every instance compares equal to every other one
    override fun equals(other: Any?): Boolean {
        return other is OpaqueKey2
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
