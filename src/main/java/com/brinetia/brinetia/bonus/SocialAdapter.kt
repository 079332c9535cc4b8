/*
 * Shows one card per social network for a bonus screen, ordering the networks the local user has
 * not redeemed ahead of those already redeemed. Tapping an unredeemed card opens a confirmation
 * dialog, and confirming it opens the network's page with an ACTION_VIEW intent. If an app opens
 * the page, a redemption request is posted on a shared handler to run 5000 ms later. On success,
 * the returned user is saved and the list is rebuilt from it. If onResume runs before the delay
 * ends, the pending request is dropped.
 */
package com.brinetia.brinetia.bonus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.BrinetiaAdapter
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * The superclass receives its initial items from getSocialOrder once, when the adapter is
 * constructed.
 */
class SocialAdapter : BrinetiaAdapter<String, SocialAdapter.SocialViewHolder>(getSocialOrder()) {

    private val constructor: (View) -> SocialViewHolder = { view -> SocialViewHolder(view) }
    private val layout = R.layout.item_bonus_social
    override val viewHolderFactory get() = constructor
    override val layoutResId get() = layout

    companion object {

        /**
         * Delay in milliseconds between opening the page and sending the redemption request.
         */
        private const val REDIRECT_DELAY = 5000L
        /**
         * Created with no looper argument, so it uses the looper of the thread that first loads
         * the companion. It is shared by every adapter and holder, so one
         * removeCallbacksAndMessages(null) call clears posts from all of them.
         */
        private val handler = Handler()


        // Puts every social network the user has not redeemed yet in front of the redeemed ones
        private fun getSocialOrder(): MutableList<String> {
            // Starts from a mutable copy of the user's redeemed list, or from an empty list when
            // there is no local user.
            val list = UserManager.localUser()?.socialBonus?.toMutableList() ?: mutableListOf()
            val socialList = listOf(YOUTUBE, TWITTER, INSTANT_GRAMS, FACEBOOK)
            for (social in socialList)
                if (!list.contains(social))
                    // Each missing name goes to the front, so unredeemed names end up in the
                    // reverse order of socialList. For example, with [twitter] redeemed, youtube,
                    // then instagram, then facebook are prepended, giving [facebook, instagram,
                    // youtube, twitter].
                    list.add(0, social)
            return list
        }

        const val YOUTUBE = "youtube"
        const val INSTANT_GRAMS = "instagram"
        const val FACEBOOK = "facebook"
        const val TWITTER = "twitter"

    }

    /**
     * When set, this listener is handed to each card's layout on every bind.
     */
    var nestedScrollListener: View.OnTouchListener? = null

    override fun onResume() {
        // Cancels every delayed redemption still queued on the shared handler.
        handler.removeCallbacksAndMessages(null)
    }

    inner class SocialViewHolder(view: View) : SimpleViewHolder<String>(view) {

        private val contents = itemView.findViewById<ShrinkableConstraintLayout>(R.id.bonus_social)
        private val title = itemView.findViewById<TextView>(R.id.social_title)
        private val image = itemView.findViewById<ImageView>(R.id.social_image)
        private val completion = itemView.findViewById<ImageView>(R.id.completion_tick)
        private val rewardContainer = itemView.findViewById<View>(R.id.reward_container)

        init {
            val feature = FeatureManager.getFeature("social_media_bonus")
            // The units label is replaced only when the feature is enabled and its "units"
            // parameter is non-empty; otherwise the layout's own text stays.
            if (feature.enabled && feature.getStringParam("units").isNotEmpty())
                itemView.findViewById<TextView>(R.id.social_units)?.text = feature.getStringParam("units")
            contents?.setOnClickListener(OneTimeClickListener { onClick(it) })
        }

        /**
         * True only when a local user exists and their redeemed list contains the bound item.
         */
        private fun isRedeemed() = (UserManager.localUser()?.socialBonus?.contains(mItem) == true)

        private fun openSocialWebsite() {
            mItem?.let { item ->
                val websiteUrl = when(item) {
                    YOUTUBE -> "https://www.youtube.com/channel/UC0000000000000000000000"
                    TWITTER -> "https://twitter.com/exampleapp"
                    INSTANT_GRAMS -> "https://www.instagram.com/exampleapp/"
                    FACEBOOK -> "https://www.facebook.com/exampleapp/"
                    else -> return
                }
                contents?.context?.let { c ->
                    val opened = try {
                        c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl)))
                        true
                    } catch(e: ActivityNotFoundException) {
                        false
                    }
                    // The bonus is redeemed once the user had some time to follow the page
                    if (opened) handler.postDelayed({ redeemSocialBonus(c) }, REDIRECT_DELAY)
                    else Toast.makeText(c, R.string.bonus_units_social_fail, Toast.LENGTH_SHORT).show()
                }

            }
        }

        fun redeemSocialBonus(c: Context) {
            // mItem is read when the delayed call runs, so the request names whatever item the
            // holder is bound to at that moment. If nothing is bound, no request is sent.
            CommunicationManager.getInstance().redeemSocialBonus(c, mItem ?: return, object : BrinetiaHttpResponseHandler() {

                override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)
                    // If the response has no "user" object, nothing is saved and the list keeps
                    // its current order.
                    val userJSON = JSONParser.parseJSONObject(response.data, "user") ?: return
                    val user = User(userJSON)
                    UserManager.saveLocalUser(user)
                    // Rebuilds the order from the freshly saved user, so the redeemed network
                    // moves into the redeemed group.
                    items = getSocialOrder().toMutableList()
                }

            })
        }

        /**
         * The title text and icon are set only when the title view and its context exist. The
         * background is set regardless.
         */
        private fun setUpSocial(@DrawableRes backgroundRes: Int, @StringRes titleRes: Int, @DrawableRes imageRes: Int) {
            contents?.setBackgroundResource(backgroundRes)
            title?.let { title ->
                title.context?.let { c ->
                    title.text = c.getString(titleRes)
                    image?.setImageDrawable(c.createDrawable(imageRes))
                }
            }
        }

        /**
         * The message is built by inserting the network-specific string into a shared template.
         * Only the positive action is wired, and it opens the network's page.
         */
        private fun showRedirectDialog(context: Context, @StringRes title: Int, @StringRes insert: Int, @DrawableRes image: Int) =
            SimpleDialog(context, "SOCIAL_MEDIA_FOLLOW", context.getString(title),
                StringHelper.insertString(context, R.string.bonus_units_social_dialog_message, insert),
                context.getString(R.string.bonus_units_social_dialog_positive),
                context.getString(R.string.bonus_units_social_dialog_negative),
                { openSocialWebsite() },
                titleImageId = image).show()

        override fun onBind(item: String) {
            super.onBind(item)
            // Picks the card's gradient, title and grey icon for the bound network. A name outside
            // the four constants leaves these views as they were.
            mItem?.let { item ->
                when(item) {
                    YOUTUBE -> setUpSocial(R.drawable.background_gradient_youtube, R.string.bonus_units_social_youtube, R.drawable.icon_social_youtube_grey)
                    TWITTER -> setUpSocial(R.drawable.background_gradient_twitter, R.string.bonus_units_social_twitter, R.drawable.icon_social_twitter_grey)
                    INSTANT_GRAMS -> setUpSocial(R.drawable.background_gradient_instant_grams, R.string.bonus_units_social_instant_grams, R.drawable.icon_social_instant_grams_grey)
                    FACEBOOK -> setUpSocial(R.drawable.background_gradient_facebook, R.string.bonus_units_social_facebook, R.drawable.icon_social_facebook_grey)
                }
            }
            // The redeemed styling replaces the network gradient just set. The else branch resets
            // alpha, the tick and clickability so that a recycled holder does not keep a previous
            // item's redeemed look.
            if (isRedeemed()) {
                contents?.setBackgroundResource(R.drawable.background_gradient)
                title?.alpha = .5f
                image?.alpha = .5f
                rewardContainer?.alpha = 0f
                completion?.setVisibility(View.VISIBLE)
                contents?.isClickable = false
            } else {
                title?.alpha = 1f
                image?.alpha = 1f
                rewardContainer?.alpha = 1f
                completion?.setVisibility(View.GONE)
                contents?.isClickable = true
            }
            nestedScrollListener?.let { contents?.addOnTouchListener(it) }
        }

        override fun onClick(v: View?) {
            // Redeemed cards ignore taps, and no dialog is shown over an Activity that is
            // finishing.
            if (isRedeemed()) return
            if ((v?.context as? Activity)?.isFinishing == true) return
            v?.context?.let { c ->
                mItem?.let { item ->
                    val socialData: Triple<Int, Int, Int> = when(item) {
                        YOUTUBE -> Triple(R.string.bonus_units_social_dialog_title_youtube, R.string.bonus_units_social_dialog_insert_youtube, R.drawable.icon_social_youtube)
                        TWITTER -> Triple(R.string.bonus_units_social_dialog_title_twitter, R.string.bonus_units_social_dialog_insert_twitter, R.drawable.icon_social_twitter)
                        INSTANT_GRAMS -> Triple(R.string.bonus_units_social_dialog_title_instant_grams, R.string.bonus_units_social_dialog_insert_instant_grams, R.drawable.icon_social_instant_grams)
                        FACEBOOK -> Triple(R.string.bonus_units_social_dialog_title_facebook, R.string.bonus_units_social_dialog_insert_facebook, R.drawable.icon_social_facebook)
                        else -> return
                    }
                    showRedirectDialog(c, socialData.first, socialData.second, socialData.third)
                }
            }
        }

    }

}
