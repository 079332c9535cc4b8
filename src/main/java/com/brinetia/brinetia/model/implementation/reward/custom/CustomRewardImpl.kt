/*
 * Holds the parts of a custom reward that are read once from its JSON object: the share message,
 * the avatar id, and the texts of the confirmation and thank-you dialogs. Both dialog classes are
 * built from the same JSON object, and each reads its own prefixed keys, confirm_ and thankyou_.
 * The confirmation dialog can also render its description with the reward cost and inline currency
 * icons.
 */
package com.brinetia.brinetia.model.implementation.reward.custom

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.interfaces.reward.WithCustomReward
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import java.io.Serializable
import org.json.JSONObject

class CustomRewardImpl(jsonReward: JSONObject) : WithCustomReward, Serializable {
    override val shareMessage: String = JSONParser.parseJSONString(jsonReward, "share_message")
    override val avatarId: String = JSONParser.parseJSONString(jsonReward, "avatar_id")
    override val confirmationDialog: RewardConfirmationDialog = RewardConfirmationDialog(jsonReward)
    override val thankYouDialog = RewardThankYouDialog(jsonReward)

    companion object

    class RewardThankYouDialog(jsonReward: JSONObject) : Serializable {
        val title: String = JSONParser.parseJSONString(jsonReward, "thankyou_title")
        val subtitle: String = JSONParser.parseJSONString(jsonReward, "thankyou_sub_title")
        val description: String = JSONParser.parseJSONString(jsonReward, "thankyou_description")
        val button: String = JSONParser.parseJSONString(jsonReward, "thankyou_button")
        /**
         * The image is read with the image-specific parser rather than the plain string one.
         */
        val image: String = JSONParser.parseJSONImageString(jsonReward, "thankyou_image")
    }
    class RewardConfirmationDialog(jsonReward: JSONObject) : Serializable {
        val title: String = JSONParser.parseJSONString(jsonReward, "confirm_title")
        val description: String = JSONParser.parseJSONString(jsonReward, "confirm_description")

        // Inserts the cost and replaces the units and gem markers with their icons
        fun getDescriptionForUnitsReward(context: Context, cost: Int): CharSequence {
            // The three lists pair up by position: the units icon takes sizes 13 and 14 for
            // ~:HEX:~, and the gem icon takes 20 and 16 for ~:GEM:~. Their order must stay matched
            // across all lists.
            return StringHelper.insertCenteredDrawables(
                StringHelper.insertString(description, cost.toString()),
                listOf(
                    context.createDrawable(R.drawable.icon_units),
                    context.createDrawable(R.drawable.icon_loyalty_gems),
                ),
                listOf(ScreenUtils.getPixels(context, 13),ScreenUtils.getPixels(context, 20)),
                listOf(ScreenUtils.getPixels(context, 14),ScreenUtils.getPixels(context, 16)),
                listOf("~:HEX:~","~:GEM:~"),
            )
        }
    }
}
