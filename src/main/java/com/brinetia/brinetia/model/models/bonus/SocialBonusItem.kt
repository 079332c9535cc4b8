/*
 * Models a social-media bonus entry parsed from JSON. The factory in the companion object picks a
 * concrete subclass by the "type" string. Each subclass fixes its string and drawable resource
 * ids, its link and its noGuest flag, while the shared type, reward and redeemed fields come from
 * the same JSON. The dialog methods switch their text on whether an unredeemed positive reward
 * remains, resolving resource ids through the given Context.
 */
package com.brinetia.brinetia.model.models.bonus

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper
import org.json.JSONObject

abstract class SocialBonusItem(data: JSONObject) {

    // variables
    val type: String = JSONParser.parseJSONString(data, "type")
    /**
     * Read directly from the JSON at construction, before any subclass property initialises.
     */
    val reward: Int = JSONParser.parseJSONInteger(data, "reward")
    val redeemed: Boolean = JSONParser.parseJSONBoolean(data, "redeemed")

    /**
     * Abstract members are resource ids or fixed values that each subclass sets as constants.
     */
    abstract val background: Int
    abstract val icon: Int
    abstract val dialogTitleReward: Int
    abstract val greyIcon: Int
    abstract val title: Int
    abstract val subtitle: Int
    abstract val url: String
    abstract val noGuest: Boolean

    fun getDialogBody(context: Context): String {
        // A reward is offered only when it is above zero and not yet redeemed. The reward message
        // gets the title and reward text, and otherwise the no-reward message gets only the title.
        return if (reward > 0 && !redeemed) {
            StringHelper.insertStrings(
                    context.getString(R.string.bonus_units_social_dialog_message),
                    listOf(context.getString(title), reward.toString())
            )
        } else {
            StringHelper.insertString(
                    context.getString(R.string.bonus_units_social_dialog_message_no_reward),
                    context.getString(title)
            )
        }
    }

    fun getDialogTitle(context: Context): String {
        // With an open reward the title is the subclass's own reward title; otherwise it is the
        // generic check-us-out string combined with the platform title.
        return if (reward > 0 && !redeemed) {
            context.getString(dialogTitleReward)
        } else {
            StringHelper.insertString(
                    context.getString(R.string.bonus_units_social_dialog_check_us_out),
                    context.getString(title)
            )
        }
    }

    companion object {
        const val INSTANT_GRAMS = "instagram"
        const val TWITTER = "twitter"
        const val NAVER = "naver"
        const val YOUTUBE = "youtube"
        const val FACEBOOK = "facebook"

        /**
         * Returns null for a missing or unrecognised type, so callers must handle entries the app
         * has no subclass for.
         */
        fun getSocialBonusItem(data: JSONObject): SocialBonusItem? {
            return when (JSONParser.parseJSONString(data, "type")) {
                YOUTUBE -> YoutubeBonusItem(data)
                TWITTER -> TwitterBonusItem(data)
                INSTANT_GRAMS -> InstagramBonusItem(data)
                NAVER -> NaverBonusItem(data)
                FACEBOOK -> FacebookBonusItem(data)
                else -> null
            }
        }
    }

    /**
     * Each subclass below differs only in its fixed resource ids, link and noGuest flag.
     */
    class YoutubeBonusItem(data: JSONObject) : SocialBonusItem(data) {

        override val title: Int = R.string.bonus_units_social_youtube
        override val background: Int = R.drawable.background_gradient_youtube
        override val subtitle: Int = R.string.bonus_units_social_subtitle_subscribe
        override val icon: Int = R.drawable.icon_social_youtube
        override val greyIcon: Int = R.drawable.icon_social_youtube_grey
        override val url: String = "https://www.youtube.com/channel/exampleapp"
        override val dialogTitleReward: Int = R.string.bonus_units_social_dialog_title_youtube
        override val noGuest: Boolean = true
    }

    class TwitterBonusItem(data: JSONObject) : SocialBonusItem(data) {

        override val title: Int = R.string.bonus_units_social_twitter
        override val background: Int = R.drawable.background_gradient_twitter
        override val subtitle: Int = R.string.bonus_units_social_subtitle_follow
        override val icon: Int = R.drawable.icon_social_twitter
        override val greyIcon: Int = R.drawable.icon_social_twitter_grey
        override val url: String = "https://twitter.com/exampleapp"
        override val dialogTitleReward: Int = R.string.bonus_units_social_dialog_title_twitter
        override val noGuest: Boolean = true
    }

    class NaverBonusItem(data: JSONObject) : SocialBonusItem(data) {

        override val title: Int = R.string.bonus_units_social_naver
        override val background: Int = R.drawable.background_gradient_naver
        override val subtitle: Int = R.string.bonus_units_social_subtitle_follow
        override val icon: Int = R.drawable.icon_social_naver
        override val greyIcon: Int = R.drawable.icon_social_naver_grey
        override val url: String = "https://blog.naver.com/exampleapp"
        override val dialogTitleReward: Int = R.string.bonus_units_social_dialog_title_naver
        override val noGuest: Boolean = true
    }

    class InstagramBonusItem(data: JSONObject) : SocialBonusItem(data) {

        override val title: Int = R.string.bonus_units_social_instant_grams
        override val background: Int = R.drawable.background_gradient_instant_grams
        override val subtitle: Int = R.string.bonus_units_social_subtitle_follow
        override val icon: Int = R.drawable.icon_social_instant_grams
        override val greyIcon: Int = R.drawable.icon_social_instant_grams_grey
        override val url: String = "https://www.instagram.com/exampleapp/"
        override val dialogTitleReward: Int = R.string.bonus_units_social_dialog_title_instant_grams
        override val noGuest: Boolean = false
    }

    class FacebookBonusItem(data: JSONObject) : SocialBonusItem(data) {

        override val title: Int = R.string.bonus_units_social_facebook
        override val background: Int = R.drawable.background_gradient_facebook
        override val subtitle: Int = R.string.bonus_units_social_subtitle_like
        override val icon: Int = R.drawable.icon_social_facebook
        override val greyIcon: Int = R.drawable.icon_social_facebook_grey
        override val url: String = "https://www.facebook.com/exampleapp/"
        override val dialogTitleReward: Int = R.string.bonus_units_social_dialog_title_facebook
        override val noGuest: Boolean = false
    }
}
