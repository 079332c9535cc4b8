package com.brinetia.brinetia.util.strings

import android.content.Context
import com.brinetia.brinetia.R
import kotlin.math.roundToInt

class StringHelperKt {

    companion object

    fun formatLongNumber(context: Context, count: Int): String {

        // Rounded to nearest, so 9500 would give 10, but counts below 10000 never use it.
        val thousands = (count/1000.0).roundToInt()

        return when {
            // Negative counts print as 0.
            count < 10000 -> count.coerceAtLeast(0).toString()
            // 999499 rounds to 999 thousand; 999500 rounds to 1000 and goes to millions as 1.
            thousands < 1000 -> context.getString(R.string.number_insert_thousands, thousands.toString())
            else -> context.getString(R.string.number_insert_millions, (count/1000000.0).roundToInt().toString())
        }

    }

    /**
     * Builds a repeated query string, e.g. "id" with [a, b] gives "?id=a&id=b"; an empty list
     * gives just "?id=". Values are not URL-encoded.
     */
    fun serializeListForGet(itemName: String, list: List<String>): String {
        val prefix = "?$itemName="
        val separator = "&${itemName}="
        return list.joinToString(separator=separator, prefix=prefix)
    }

}
