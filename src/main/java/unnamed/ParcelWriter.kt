/*
 * Writes values into a Parcel obtained once at construction. writeTypedUnit writes a type-code
 * byte from PackedUnit.bits, then a float from PackedUnit.value when those bits are nonzero.
 */
package unnamed

import android.os.Parcel

class ParcelWriter {
    var parcel: Parcel = Parcel.obtain()

    fun writeByte(b: Byte) {
        parcel.writeByte(b)
    }

    fun writeFloat(f: Float) {
        parcel.writeFloat(f)
    }

    fun writeTypedUnit(l: Long) {
        val c = PackedUnit.bits(l)
        // Type code first, then the value unless the type bits are zero
        val typeInt = when {
            // For example, bits of 8589934592 write the byte 2, followed by the float.
            c == 0L -> 0
            c == 4294967296L -> 1
            c == 8589934592L -> 2
            else -> 0
        }
        writeByte(typeInt.toByte())

        if (PackedUnit.bits(l) != 0L) {
            writeFloat(PackedUnit.value(l))
        }
    }
}
