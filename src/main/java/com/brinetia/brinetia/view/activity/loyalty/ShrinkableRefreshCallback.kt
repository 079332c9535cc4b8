/*
 * Calls elevate on the given RoundCornerShrinkable each time it is invoked.
 */
package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable

class ShrinkableRefreshCallback(
    private val shrinkable: RoundCornerShrinkable
) : Function0<Unit> {

    override operator fun invoke() = shrinkable.elevate()

}
