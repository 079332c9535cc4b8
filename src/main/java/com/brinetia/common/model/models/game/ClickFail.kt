/*
 * Tracks a pid and oid pair with a count that starts at two, and refreshes time on each decrement.
 */
package com.brinetia.common.model.models.game

class ClickFail(
    var pid: String,
    var oid: String
) {

    var count: Int = 2

    var time: Long = System.currentTimeMillis()

    fun reduceCount() {
        count -= 1
        time = System.currentTimeMillis()
    }
}
