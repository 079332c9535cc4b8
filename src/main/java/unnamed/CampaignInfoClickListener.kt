package unnamed

import android.view.View
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog

/**
 * Tap on a boost banner's info icon: explains the campaign in a dialog titled with the campaign's
 * title. [variant] is the caller's listener tag.
 */
class CampaignInfoClickListener(
    private val campaign: Campaign,
    private val explanation: String,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        SimpleDialog(
            v.context,
            "CAMPAIGN_EXPLANATION",
            campaign.campTitle,
            explanation,
            v.context.getString(R.string.ok_button),
            titleIcon = R.drawable.icon_lightning_bolt
        ).show()
    }
}
