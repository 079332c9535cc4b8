package unnamed

import android.os.Bundle
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryAmountItem
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryEmptyItem
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.game.GxpHistoryActivity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

/**
 * Answer to the GXP history request: replaces the screen's loading row with the fetched entries
 * (or the empty row), or shows the error dialog.
 */
class GxpHistoryCallback(private val activity: GxpHistoryActivity) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        super.onSuccess(response)

        val historyJson = JSONParser.parseJSONArray(response.data, "gxpHistory")
        val historyItems = ArrayList<GxpHistoryAmountItem>()
        for (i in 0 until historyJson.length()) {
            historyItems.add(GxpHistoryAmountItem(JSONParser.parseJSONObject(historyJson, i) ?: JSONObject()))
        }

        activity.historyAdapter.removeLoader()
        activity.historyAdapter.addGxpHistoryItems(historyItems)

        Analytics.logEvent(
            "GXP_HISTORY_FETCH_SUCCESS",
            Bundle().apply { putInt("NUM_GXP_HISTORY_ITEMS", historyItems.size) },
            activity
        )

        if (historyItems.isEmpty()) {
            activity.historyAdapter.addGxpHistoryItem(GxpHistoryEmptyItem())
        }
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        super.onFailure(errorDomain, errorMessage, errCode)
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, errCode)
        activity.historyAdapter.removeLoader()
    }
}
