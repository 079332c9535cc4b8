/*
 * Hosts a BonusUnitsView as its whole layout and forwards fragment lifecycle steps to it: onCreate
 * once the view exists, then onResume each time the fragment resumes.
 */
package com.brinetia.brinetia.view.fragment.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView

class BonusUnitsFragment : Fragment() {

    companion object {
        const val EXTRA_MESSAGE = "com.brinetia.brinetia.REWARD_DETAILS"
    }

    private var bonusUnitsView: BonusUnitsView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Safe cast: if the layout root is not a BonusUnitsView, null is stored and returned, so
        // the fragment has no view and the later forwards do nothing.
        val view = inflater.inflate(R.layout.fragment_bonus, container, false) as? BonusUnitsView
        bonusUnitsView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bonusUnitsView?.onCreate()
    }

    override fun onResume() {
        super.onResume()
        bonusUnitsView?.onResume()
    }
}
