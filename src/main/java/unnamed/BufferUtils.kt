/*
 * Static helpers for byte buffers: range validation, a sentinel default for sizes, hex formatting
 * of one byte and comparison of two byte ranges.
 */
package unnamed

class BufferUtils {

    companion object {
        @JvmField
        val defaultUnsafeCursor = ih1.a()

        @JvmStatic
        fun checkOffsetAndCount(
            bufferSize: Long,
            offset: Long,
            byteCount: Long,
        ) {
            // The bitwise or is negative if either value is, and subtracting keeps the check free
            // of overflow; e.g. size 10, offset 4, count 7 fails since 6 < 7.
            if (offset or byteCount < 0 || offset > bufferSize || bufferSize - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    "size=${bufferSize} offset=$offset byteCount=$byteCount"
                )
            }
        }

        // -1234567890 marks a default argument that stands for the whole size.
        @JvmStatic
        fun bo1.resolveSize(percent: Int): Int {
            return if (percent == -1234567890) {
                this.d()
            } else {
                percent
            }
        }

        @JvmStatic
        fun toHexString(byte: Byte): String {
            val result = CharArray(2)
            // Masking with 0xF drops the sign bits, so byte -1 indexes f5l.a at 15 for both
            // digits.
            result[0] = f5l.a[(byte.toInt() shr 4) and 0xF]
            result[1] = f5l.a[byte.toInt() and 0xF]
            return String(result)
        }

        @JvmStatic
        fun rangeEquals(
            thisBytes: ByteArray,
            thisOffset: Int,
            otherBytes: ByteArray,
            otherOffset: Int,
            byteCount: Int,
        ): Boolean {
            // A byteCount of 0 returns true without reading either array.
            for (i in 0 until byteCount) {
                if (thisBytes[i + thisOffset] != otherBytes[i + otherOffset]) return false
            }
            return true
        }
    }

}
