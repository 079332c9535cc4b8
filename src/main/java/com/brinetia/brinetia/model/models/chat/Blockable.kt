/*
 * Contract for an object that can block or unblock something, and force a block dialog on or off.
 */
package com.brinetia.brinetia.model.models.chat

interface Blockable {
    fun block()
    fun unblock()
    fun forceBlockDialog(wouldYouLike : Boolean)
}
