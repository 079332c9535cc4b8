/*
 * Picks one install tip (text, link and id) by a position that is saved in preferences, and moves
 * that position forward in a loop. getInstallTipData reads the saved position under
 * "install_current_tip" and hands it to getTipData. getTipData builds three parallel lists, in
 * standard or alternate order depending on a feature flag, checks that they line up, and reads the
 * entry at that position from each. incrementInstallTipIndex writes the next position back under
 * the same key, wrapping at the list length.
 */
package com.brinetia.brinetia.model.models.game

import android.content.Context
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringInterpolator
import java.util.Arrays

object TipsModel {

    /**
     * One resolved tip: text after interpolation, plus the link and id taken from the same list
     * position.
     */
    data class TipData(val text: String, val url: String, val id: String)

    /**
     * Adds one and wraps with modulo, so with length 10 the position 9 becomes 0; length must be
     * positive, since Int modulo by zero throws ArithmeticException.
     */
    private fun nextIndex(index: Int, length: Int): Int {
        var newIndex = index
        newIndex = (newIndex + 1) % length
        return newIndex
    }

    /**
     * Position matters: entry n here must describe the same tip as entry n in getTipUrls and
     * getTipTextResIds.
     */
    private fun getTipIds(context: Context): List<String> {
        return listOf(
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

    /**
     * Same ids as getTipIds but with the first two swapped, so position 0 gives the multiplier
     * tip; must keep the same order as the other alternate lists.
     */
    private fun getAlternateTipIds(context: Context): List<String> {
        return listOf(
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

    /**
     * Links in standard order, parallel to getTipIds.
     */
    private fun getTipUrls(context: Context): List<String> {
        return listOf(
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
    }

    /**
     * Links in alternate order, with the first two swapped to match getAlternateTipIds.
     */
    private fun getAlternateTipUrls(context: Context): List<String> {
        return listOf(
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
    }

    /**
     * Returns string resource ids rather than resolved text, because the text is resolved later
     * through the "reward_rate" feature.
     */
    private fun getTipTextResIds(context: Context): List<Int> {
        return Arrays.asList(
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
     * Resource ids in alternate order, with the first two swapped to match the other alternate
     * lists.
     */
    private fun getAlternateTipTextResIds(context: Context): List<Int> {
        return Arrays.asList(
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
    }

    /**
     * No bounds check happens here, so the saved value must lie in 0 to 9, or the list reads in
     * getTipData throw IndexOutOfBoundsException.
     */
    fun getInstallTipData(context: Context): TipData {
        val index = PrefUtils.getInt("install_current_tip")
        return getTipData(context, index)
    }

    /**
     * The same index can name a different tip depending on "alternate_sorting": 0 gives the play
     * tip normally and the multiplier tip when the flag is on.
     */
    fun getTipData(context: Context, index: Int): TipData {
        val feature = FeatureManager.getFeature(context, "install_tips")

        lateinit var tipResIds: List<Int>
        lateinit var tipUrls: List<String>
        lateinit var tipIds: List<String>

        // The flag is read with a default of false, so the standard order applies when it is
        // unset.
        if (feature.getBooleanParam("alternate_sorting", false)) {
            tipResIds = getAlternateTipTextResIds(context)
            tipUrls = getAlternateTipUrls(context)
            tipIds = getAlternateTipIds(context)
        } else {
            tipResIds = getTipTextResIds(context)
            tipUrls = getTipUrls(context)
            tipIds = getTipIds(context)
        }

        // Guards the parallel-list rule, so an edit that adds an entry to only one list fails at
        // once instead of pairing text with the wrong link or id.
        if (tipResIds.size != tipUrls.size
            || tipUrls.size != tipIds.size
        ) {
            throw RuntimeException(("Tip strings and images and ids do not have equal length, respectively: "
                    + tipResIds.size + ", " + tipUrls.size + ", and " + tipIds.size))
        }

        // Resolved through the "reward_rate" feature's getStringById using the resource id, and
        // then passed through StringInterpolator.
        var tipText =
            FeatureManager.getFeature(context, "reward_rate")
                .getStringById(context, tipResIds[index])
        tipText = StringInterpolator.interpolateString(context, tipText)

        return TipData(tipText, tipUrls[index], tipIds[index])
    }

    /**
     * Always wraps by the size of the standard text list; both orders hold 10 entries, so the wrap
     * point is the same either way (for example, 9 becomes 0).
     */
    fun incrementInstallTipIndex(context: Context) {
        var index = PrefUtils.getInt("install_current_tip")
        val tipTextIds = getTipTextResIds(context)
        index = nextIndex(index, tipTextIds.size)
        PrefUtils.saveInt("install_current_tip", index)
    }
}
