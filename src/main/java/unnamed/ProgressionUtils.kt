/*
 * Computes the last value an integer progression from start toward end by step actually reaches,
 * using remainders kept non-negative.
 */
package unnamed

fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    return if (step> 0) {
        // For start 1, end 10, step 4: differenceModulo gives 1, so the result is 9.
        if (start>= end) end else end - differenceModulo(end, start, step)
    } else if (step < 0) {
        if (start<= end) end else end + differenceModulo(start, end, -step)
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

// Remainder of a by b, shifted into 0 until b.
private fun positiveMod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod < 0) mod + b else mod
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}
