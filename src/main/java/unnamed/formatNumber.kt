package unnamed

/** The number with the locale's digit grouping, e.g. 12345 as "12,345" (NumberFormatter). */
fun Number.formatNumber(): String = NumberFormatter.formatNumber(this)
