package com.brinetia.brinetia.model.models.game

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.strings.StringInterpolator

/**
 * Helper object for the install tips.
 *
 * The index of the current tip is stored, and [advanceTip] moves it on to the next one.
 */
object InstallTips {

    /**
     * Return the current tip data to the caller: a tip text string, a tip URL and a tip ID.
     */
    suspend fun getCurrentTip(context: Context): TipData {
        val current = DataStorePrefs.getIntSuspend(context, "install_current_tip")
        return getTip(current, context)
    }

    /**
     * Return the actual tip data from the tip corresponding to the passed-in [index] and with regard to the passed-in
     * [context].
     */
    fun getTip(index: Int, context: Context): TipData {

        // Get the resources used for the tips. These may be in a different order than [getTipIds].
        val ids: List<Int>
        val urls: List<String>
        val texts: List<String>

        // Remote flag that swaps the order of the first two tips.
        val alternateDateSort = FeatureManager.getFeature(context, "install_tips")
            .getBooleanParam("alternate_sorting", false)

        // Alternate sorting.
        if (alternateDateSort) {

            ids = listOf(
                R.string.install_tip_2_multiplier,
                R.string.install_tip_1_play,
                R.string.install_tip_3_gxp,
                R.string.install_tip_4_wifi,
                R.string.install_tip_5_install,
                R.string.install_tip_6_streak,
                R.string.install_tip_7_battery,
                R.string.install_tip_8_permission,
                R.string.install_tip_9_internet,
                R.string.install_tip_10_update
            )

            urls = listOf(
                context.getString(R.string.install_tip_url_2_multiplier),
                context.getString(R.string.install_tip_url_1_play),
                context.getString(R.string.install_tip_url_3_gxp),
                context.getString(R.string.install_tip_url_4_wifi),
                context.getString(R.string.install_tip_url_5_install),
                context.getString(R.string.install_tip_url_6_streak),
                context.getString(R.string.install_tip_url_7_battery),
                context.getString(R.string.install_tip_url_8_permission),
                context.getString(R.string.install_tip_url_9_internet),
                context.getString(R.string.install_tip_url_10_update)
            )

            texts = listOf(
                context.getString(R.string.install_tip_id_2_multiplier),
                context.getString(R.string.install_tip_id_1_play),
                context.getString(R.string.install_tip_id_3_gxp),
                context.getString(R.string.install_tip_id_4_wifi),
                context.getString(R.string.install_tip_id_5_install),
                context.getString(R.string.install_tip_id_6_streak),
                context.getString(R.string.install_tip_id_7_battery),
                context.getString(R.string.install_tip_id_8_permission),
                context.getString(R.string.install_tip_id_9_internet),
                context.getString(R.string.install_tip_id_10_update)
            )
        }

        // No alternate sorting.
        else {

            ids = this.getTipIds()

            urls = listOf(
                context.getString(R.string.install_tip_url_1_play),
                context.getString(R.string.install_tip_url_2_multiplier),
                context.getString(R.string.install_tip_url_3_gxp),
                context.getString(R.string.install_tip_url_4_wifi),
                context.getString(R.string.install_tip_url_5_install),
                context.getString(R.string.install_tip_url_6_streak),
                context.getString(R.string.install_tip_url_7_battery),
                context.getString(R.string.install_tip_url_8_permission),
                context.getString(R.string.install_tip_url_9_internet),
                context.getString(R.string.install_tip_url_10_update)
            )

            texts = listOf(
                context.getString(R.string.install_tip_id_1_play),
                context.getString(R.string.install_tip_id_2_multiplier),
                context.getString(R.string.install_tip_id_3_gxp),
                context.getString(R.string.install_tip_id_4_wifi),
                context.getString(R.string.install_tip_id_5_install),
                context.getString(R.string.install_tip_id_6_streak),
                context.getString(R.string.install_tip_id_7_battery),
                context.getString(R.string.install_tip_id_8_permission),
                context.getString(R.string.install_tip_id_9_internet),
                context.getString(R.string.install_tip_id_10_update)
            )
        }

        // Make sure that all the lists are of equal length.
        if (ids.size != urls.size || urls.size != texts.size) {
            throw RuntimeException("Tip strings and images and ids do not have equal length, respectively: ${ids.size}, ${urls.size}, and ${texts.size}")
        }

        // Format the tip text with the reward rate config.
        val ratesFormat = FeatureManager.getFeature(context, "reward_rate")
        val tipTextUpdated = ratesFormat.getStringById(context, ids[index])
        return TipData(StringInterpolator.interpolateString(context, tipTextUpdated), urls[index], texts[index])
    }

    /**
     * Return a list of the ids of the tips.
     */
    fun getTipIds(): List<Int> {
        return listOf(
            R.string.install_tip_1_play,
            R.string.install_tip_2_multiplier,
            R.string.install_tip_3_gxp,
            R.string.install_tip_4_wifi,
            R.string.install_tip_5_install,
            R.string.install_tip_6_streak,
            R.string.install_tip_7_battery,
            R.string.install_tip_8_permission,
            R.string.install_tip_9_internet,
            R.string.install_tip_10_update
        )
    }

    /**
     * Advance the tip to the next one, wrapping around after the last tip.
     */
    suspend fun advanceTip(context: Context) {
        val current = DataStorePrefs.getIntSuspend(context, "install_current_tip")
        val newTipIndex = (current + 1) % this.getTipIds().size
        DataStorePrefs.setIntSuspend(context, "install_current_tip", newTipIndex)
    }

    /**
     * Tip data used for determining what kind of text and image and id a tip should have.
     * @param url is a url to an image.
     * @param text is the internationalized text.
     * @param id is the id of the tip.
     */
    data class TipData(val text: String, val url: String, val id: String)
}
