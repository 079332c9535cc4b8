package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.util.screen.ScreenUtils

interface UnitsBinder {
    fun bind(context: Context, inviteInfo: User?, units: Int, unitsView: ViewGroup, parent: ConstraintLayout) {
        val unitsText = unitsView.findViewById<TextView>(R.id.units_view)
        var unitsParams = unitsView.layoutParams

        // The width follows the digit count of the value clamped to 0..9999999
        val numToShow = if (units > 9999999) {
            9999999
        } else if (units < 0) {
            0
        } else {
            units
        }
        // With n formatted characters the width is 42 + 12.5n; for example, 5 characters give
        // 104.5 before density scaling.
        val unitWidth = NumberFormatter.formatNumber(numToShow).length * 12.5f

        val width = 42f + unitWidth
        unitsParams.width = (DisplayUtils.density(context) * (width)).toInt()
        unitsView.layoutParams = unitsParams

        // The text shows the unclamped value; only the width calculation uses the clamped one.
        unitsText.text = NumberFormatter.formatNumber(units.toLong())
        (context as? Activity)?.let {
            ScreenUtils.updateUnitsView(it, inviteInfo)
        }
    }
}
