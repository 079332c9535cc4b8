/*
 * Adapts a RewardDetails screen's back action into a no-argument function that calls its
 * onBackPressed.
 */
package com.brinetia.brinetia.view.activity.reward

internal class BackPressedHandler(
    private val details: RewardDetails
) : () -> Unit{
    override fun invoke() {
        details.onBackPressed()
    }
}
