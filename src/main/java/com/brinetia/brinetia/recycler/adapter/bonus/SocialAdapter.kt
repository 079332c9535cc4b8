/*
 * Lists the social-media bonuses from SocialBonusManager.bonuses, and a tap on one asks the user
 * to follow it in a dialog. A positive answer opens the item's URL, after a signup wall for items
 * marked noGuest. If an app opened the link and the item has a reward, redemption is posted on a
 * shared main-thread handler to run after a delay. A successful redemption stores the returned
 * user and reloads the list, and onResume drops any redemption still waiting.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.bonus.SocialBonusItem
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.bonus.SocialBonusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.abstracts.BrinetiaAdapter
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class SocialAdapter : BrinetiaAdapter<SocialBonusItem, SocialAdapter.SocialViewHolder>(
    SocialBonusManager.bonuses
) {

    /**
     * Assigned by the owner of the adapter, and attached to each holder's container when the
     * holder is bound.
     */
    var nestedScrollListener: View.OnTouchListener? = null

    override val layout = R.layout.item_bonus_social
    override val constructor: (View) -> SocialViewHolder = { view -> SocialViewHolder(view) }

    /**
     * The handler lives in the companion object, so this cancels pending redemptions from every
     * SocialAdapter instance. Returning to the screen within SOCIAL_URL_DELAY of opening a link
     * therefore means no redeem request is sent.
     */
    override fun onResume() {
        handler.removeCallbacksAndMessages(null)
    }

    inner class SocialViewHolder(view: View) : SimpleViewHolder<SocialBonusItem>(view) {

        /**
         * All views are nullable and are used through ?., so a layout without one of these ids
         * just skips that part.
         */
        private val container: ShrinkableConstraintLayout? =
            view.findViewById(R.id.bonus_social)
        private val title: TextView? = view.findViewById(R.id.social_title)
        private val image: ImageView? = view.findViewById(R.id.social_image)
        private val tick: ImageView? = view.findViewById(R.id.completion_tick)
        private val subtitle: TextView? = view.findViewById(R.id.social_subtitle)
        private var addedScrollListener: View.OnTouchListener? = null

        init {
            container?.onThrottledClick { v -> onClick(v) }
        }

        /**
         * The positive listener captures this holder, so the URL that gets opened comes from
         * whatever item the holder shows at that moment.
         */
        private fun showFollowDialog(context: Context, item: SocialBonusItem): Boolean {
            return SimpleDialog(
                context = context,
                dialogType = "SOCIAL_MEDIA_FOLLOW",
                title = item.getDialogTitle(context),
                message = item.getDialogBody(context),
                positiveString = context.getString(R.string.bonus_units_social_dialog_positive),
                negativeString = context.getString(R.string.bonus_units_social_dialog_negative),
                positiveListener = { view -> onFollowDialogPositive(item, this, view) },
                titleIcon = item.icon,
            ).show()
        }

        private fun onFollowDialogPositive(
            item: SocialBonusItem,
            holder: SocialViewHolder,
            view: View,
        ) {
            // For noGuest items the URL is opened from the signup wall's callback instead of
            // directly.
            if (item.noGuest) {
                UserManager.promptSignupWall(view.context, "GUEST_CONVERT_BONUS") {
                    holder.openSocialUrl()
                }
            } else {
                holder.openSocialUrl()
            }
        }

        private fun openSocialUrl() {
            // A missing URL or reward stops here before anything is launched.
            val url = mItem?.url ?: return
            val reward = mItem?.reward ?: return

            val context = container?.context ?: return

            // ActivityNotFoundException means no installed app handles the URL, and that case ends
            // in the failure toast.
            val openedApp = try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(browserIntent)
                true
            } catch (_: ActivityNotFoundException) {
                false
            }

            if (openedApp) {
                // A reward of 0 means there is nothing to redeem, so no delayed call is posted.
                if (reward == 0) {
                    return
                }

                // Redeem the bonus after a delay once the link has been opened
                handler.postDelayed(
                    { openUrlDelayed(this, context) },
                    SOCIAL_URL_DELAY
                )
            } else {
                Toast.makeText(
                    context, R.string.bonus_units_social_fail, Toast.LENGTH_SHORT
                ).show()
            }
        }

        private fun openUrlDelayed(holder: SocialViewHolder, context: Context) {
            holder.redeemBonus(context)
        }

        private fun redeemBonus(context: Context) {
            val userApi = UserApi(context)
            // The type is read when the delay fires, from the holder's item at that time. If the
            // holder has no item by then, no request is made.
            val bonusType = mItem?.type ?: return
            userApi.redeemSocialBonus(bonusType, object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)

                    // If the response has no "user" object, neither the local user nor the list is
                    // updated.
                    val data = JSONParser.parseJSONObject(
                        response.data, "user"
                    ) ?: return

                    val user = User(data)
                    UserManager.setLocalUser(user)

                    // Rebinding from a new copy of the manager's bonuses redraws every row, so
                    // redeemed states are picked up again.
                    setItems(SocialBonusManager.bonuses.toMutableList())
                }

                // The error dialog uses the context captured when the link was opened.
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        context, errorDomain, errorMessage, errCode
                    )
                }
            })
        }

        private fun bindContent(item: SocialBonusItem) {
            // This background is replaced by the gradient in onBind when the item is redeemed.
            container?.setBackgroundResource(item.background)

            // Without a title view nothing after the background is bound.
            val context = title?.context ?: return
            title?.text = context.getString(item.title)
            image?.setImageDrawable(context.createDrawable(item.greyIcon))
            // With a reward of 50, the subtitle string gets "50" inserted, and the unit icon is
            // then placed at 10 by 10 pixels as converted by ScreenUtils.getPixels. A reward of 0
            // or less uses the fixed no-reward text.
            subtitle?.text = if (item.reward > 0) {
                StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(
                        context.getString(item.subtitle),
                        item.reward.toString(),
                    ),
                    ContextCompat.getDrawable(context, R.drawable.icon_unit_white_border),
                    ScreenUtils.getPixels(context, 10),
                    ScreenUtils.getPixels(context, 10),
                )
            } else {
                context.getString(R.string.bonus_units_social_subtitle_no_reward)
            }
        }

        override fun onClick(v: View?) {
            val context = v?.context

            // No dialog is shown over an activity that is finishing.
            if (context is Activity && context.isFinishing) {
                return
            }

            // Both a context and a bound item are needed to show the dialog.
            showFollowDialog(v?.context ?: return, mItem ?: return)
        }

        override fun onBind(item: SocialBonusItem) {
            super.onBind(item)

            bindContent(item = item)

            // A redeemed row fades the title and image to half opacity, and hides the subtitle
            // with alpha 0 so it still takes its space. It also shows the completion tick.
            if (item.redeemed) {
                container?.setBackgroundResource(R.drawable.background_gradient)

                title?.alpha = 0.5f
                image?.alpha = 0.5f
                subtitle?.alpha = 0f
                tick?.visibility = View.VISIBLE
            } else {
                // Holders are reused, so the full look is restored in case this holder last showed
                // a redeemed item.
                title?.alpha = 1f
                image?.alpha = 1f
                subtitle?.alpha = 1f
                tick?.visibility = View.GONE
            }

            // Added only when it is new to this holder, so rebinding does not add it again.
            nestedScrollListener?.let { scrollListener ->
                if (scrollListener !== addedScrollListener) {
                    container?.addTouchListener(scrollListener)
                    addedScrollListener = scrollListener
                }
            }
        }
    }

    companion object {
        /**
         * Delay between opening the link and sending the redeem request.
         */
        private val SOCIAL_URL_DELAY = secondsInMillis(5)
        /**
         * Posting on the main looper keeps redeemBonus, and the list refresh after it, on the UI
         * thread.
         */
        private val handler = Handler(Looper.getMainLooper())
    }
}
