/*
 * Creates a NetflixGameHolder for each view; DiscoverWeeklyNetflixItem returns it as its view
 * creator.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View

internal object NetflixHolderFactory : (View) -> NetflixGameHolder {
    override fun invoke(view: View): NetflixGameHolder {
        return NetflixGameHolder(view)
    }
}
