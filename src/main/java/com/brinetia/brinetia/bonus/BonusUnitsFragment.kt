/*
 * Hosts the bonus screen by inflating fragment_bonus and passing the fragment's view lifecycle on
 * to its root BonusUnitsView: onCreate once the view exists, onResume on each resume, and
 * onDestroy before the view goes away.
 */
package com.brinetia.brinetia.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R

class BonusUnitsFragment : Fragment() {

    private var bonusUnitsView: BonusUnitsView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewMaybe = inflater.inflate(R.layout.fragment_bonus, container, false)
        // If the layout's root is not a BonusUnitsView, the safe cast gives null, so no view is
        // returned and every forwarded call below is skipped.
        bonusUnitsView = viewMaybe as? BonusUnitsView
        return bonusUnitsView
    }

    override fun onResume() {
        super.onResume()
        bonusUnitsView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bonusUnitsView?.onCreate()
    }

    override fun onDestroyView() {
        bonusUnitsView?.onDestroy()
        // Clearing the reference lets the destroyed view be collected while the fragment instance
        // lives on.
        bonusUnitsView = null
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_MESSAGE = "com.brinetia.brinetia.REWARD_DETAILS"
    }
}
