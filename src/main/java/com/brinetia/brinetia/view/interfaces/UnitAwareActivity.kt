/*
 * Optional hooks, empty by default, for credit and gem updates.
 */
package com.brinetia.brinetia.view.interfaces

interface UnitAwareActivity {
    fun onUpdateUnits(credits: Int) {}
    fun onUpdateGems(gems: Int) {}
}
