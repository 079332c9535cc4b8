/*
 * Builds a reward from one JSON object in stages: the base Reward constructor parses the shared
 * fields first, then the init block below reads the custom subtitle, button, share message and
 * avatar id. It also builds the two nested dialog models from that same object, each reading its
 * own keys. getSubtitle replaces the base subtitle rule with the JSON value, and getProcessedTitle
 * swaps a placeholder in the title for an inline icon.
 */
package com.brinetia.brinetia.reward

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import java.io.Serializable
import java.util.Locale
import org.json.JSONObject

class CustomReward(jsonReward: JSONObject) : Reward(jsonReward), Serializable {
    
    val subtitle: String
    val button: String
    val shareMessage: String
    val avatarId: String
    val confirmationDialog: RewardConfirmationDialog
    val thankYouDialog: RewardThankYouDialog
    
    companion object {
        /**
         * Icon width and height are passed through ScreenUtils.getPixels with the context before
         * use.
         */
        private const val UNIT_HEX_WIDTH = 13
        private const val UNIT_HEX_HEIGHT = 14
        /**
         * A title token in the JSON that marks where the icon goes.
         */
        const val UNIT_HEX_PLACEHOLDER = "~:HEX:~"
    }
    
    /**
     * Get the displayed subtitle of this reward.
     * @return The reward's own subtitle in upper case.
     */
    override fun getSubtitle(context: Context): String {
        // Ignores isAvatar and kind from the base class and always uses reward_sub_title,
        // upper-cased in the device's default locale.
        return subtitle.uppercase(Locale.getDefault())
    }
    
    /**
     * If the Unit hexagon placeholder is used in this reward's title, a
     * Unit hexagon icon is inserted in its place (where the
     * placeholder was in the JSON).
     * @return Spannable String for this reward's title
     */
    fun getProcessedTitle(context: Context): CharSequence {
        // String.replace swaps every occurrence for two spaces. For example, "Get ~:HEX:~ now"
        // becomes "Get   now" before the icon is inserted.
        if (title.contains(UNIT_HEX_PLACEHOLDER)) {
            return StringHelper.insertCenteredDrawable(
                title.replace(UNIT_HEX_PLACEHOLDER, "  "),
                context.createDrawable(R.drawable.icon_units_white_border),
                ScreenUtils.getPixels(context, UNIT_HEX_WIDTH),
                ScreenUtils.getPixels(context, UNIT_HEX_HEIGHT))
        }
        // Without the placeholder, the title is returned unchanged as a plain String.
        return title
    }
    
    /**
     * Reads the confirm_ keys from the same JSON object given to CustomReward.
     */
    class RewardConfirmationDialog(jsonReward: JSONObject) : Serializable {
        
        val title: String
        val description: String
        
        init {
            title = JSONParser.parseJSONString(jsonReward, "confirm_title")
            description = JSONParser.parseJSONString(jsonReward, "confirm_description")
        }
    }
    
    /**
     * Reads the thankyou_ keys, with the image going through the same image parser as the base img
     * field.
     */
    class RewardThankYouDialog(jsonReward: JSONObject) : Serializable {
        
        val title: String
        val subtitle: String
        val description: String
        val button: String
        val image: String
        
        init {
            title = JSONParser.parseJSONString(jsonReward, "thankyou_title")
            subtitle = JSONParser.parseJSONString(jsonReward,"thankyou_sub_title")
            description = JSONParser.parseJSONString(jsonReward, "thankyou_description")
            button = JSONParser.parseJSONString(jsonReward, "thankyou_button")
            image = JSONParser.parseJSONImageString(jsonReward, "thankyou_image")
        }
    }
    
    /**
     * Runs after Reward(jsonReward) has set the base fields, and assigns each val here exactly
     * once.
     */
    init {
        subtitle = JSONParser.parseJSONString(jsonReward, "reward_sub_title")
        button = JSONParser.parseJSONString(jsonReward, "reward_button")
        shareMessage = JSONParser.parseJSONString(jsonReward, "share_message")
        avatarId = JSONParser.parseJSONString(jsonReward, "avatar_id")
        confirmationDialog = RewardConfirmationDialog(jsonReward)
        thankYouDialog = RewardThankYouDialog(jsonReward)
    }
}
