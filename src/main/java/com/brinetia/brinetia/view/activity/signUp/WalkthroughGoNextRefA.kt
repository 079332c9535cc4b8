/*
 * Function object that casts its held activity to WalkthroughActivity and calls goNext().
 */
package com.brinetia.brinetia.view.activity.signUp

class WalkthroughGoNextRefA(
    private val activity: Any
) : () -> Unit {
    override fun invoke() {
        (activity as WalkthroughActivity).goNext()
    }
}
