/*
 * Shows the bonus screen by inflating fragment_bonus, keeping its root as a BonusUnitsView and
 * forwarding initViews and onResume to it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView

@ihh
class BonusFragment : Fragment() {
    private var bonusUnitsView: BonusUnitsView? = null

    override fun onResume() {
        super.onResume()
        bonusUnitsView?.onResume()
    }

    override fun onViewCreated(view: View, flurryData: Bundle?) {
        super.onViewCreated(view, flurryData)
        bonusUnitsView?.initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        flurryData: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bonus, container, false)
        // A root of another type leaves the field null, so the fragment returns no view and both
        // forwarded calls do nothing.
        bonusUnitsView = view as? BonusUnitsView
        return bonusUnitsView
    }

    companion object
}
