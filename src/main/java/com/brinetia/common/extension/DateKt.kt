package com.brinetia.common.extension

import java.util.Calendar

/**
 * Checks if current [Calendar] is past or not
 *
 * @return Boolean if current future [Calendar] is past or not
 */
fun Calendar.isPast(): Boolean {
    // A calendar equal to the current time is not counted as past.
    return Calendar.getInstance()
        .compareTo(this) > 0
}
