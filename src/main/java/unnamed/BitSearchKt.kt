package unnamed

/**
 * Returns the number of trailing zero bits in the binary representation of the specified [Long] in
 * two's complementary representation.
 *
 * @return number of trailing zeros bits ranged from 0 to 63, or -1 when [value] is zero.
 */
internal fun countTrailingZeroBits(value: Long): Int {
    // The search narrows step by step: it checks whether the low 32, 16, 8, then 4 bits are zero
    // and shifts the zero bits away.
    var v = value
    // Initialize the count to 0.
    var count = 0

    // If the last 32 bits are zero, increment count by 32 and right shift by 32 bits.
    if ((v and 0xFFFFFFFFL) == 0L) {
        count += Int.SIZE_BITS
        v = v shr Int.SIZE_BITS
    }

    // If the last 16 bits are zero, increment count by 16 and right shift by 16 bits.
    if ((v and 0xFFFFL) == 0L) {
        count += Short.SIZE_BITS
        v = v shr Short.SIZE_BITS
    }

    // If the last 8 bits are zero, increment count by 8 and right shift by 8 bits.
    if ((v and 0xFFL) == 0L) {
        count += Byte.SIZE_BITS
        v = v shr Byte.SIZE_BITS
    }

    // If the last 4 bits are zero, increment count by 4 and right shift by 4 bits.
    if ((v and 0x0FL) == 0L) {
        count += 4
        v = v shr 4
    }

    // Find the lowest set bit among the last 4 bits.
    if ((v and 0x1L) == 0L) {
        if ((v and 0x2L) != 0L) {
            ++count
        } else if ((v and 0x4L) != 0L) {
            count += 2
        } else if ((v and 0x8L) != 0L) {
            count += 3
        } else {
            // This is reached only for 0, because the shifts have removed 60 zero bits and the
            // last four are also zero.
            count = -1
        }
    }

    return count
}

/**
 * Searches the sorted [array] for [value]; returns its index, or -(insertion point + 1) when it is
 * not found.
 */
internal fun intBinarySearch(value: Int, array: IntArray): Int {
    var index = 0
    var endIndex = array.size - 1
    var middle: Int
    // An empty array skips the loop and returns -1, meaning insertion point 0.
    var returnValue = -index - 1

    while (index <= endIndex) {
        // ushr keeps the midpoint right even if index + endIndex overflows Int.
        middle = (index + endIndex).ushr(1)
        val midValue = array[middle]

        returnValue = when {
            value > midValue -> {
                index = middle + 1
                -index - 1
            }

            value < midValue -> {
                endIndex = middle - 1
                -index - 1
            }

            else -> return middle
        }
    }

    // Searching 5 in [1, 3, 7] returns -3, meaning insertion point 2.
    return returnValue
}
