/*
 * Backs the invite-friends screen. It exposes the share link and the current referral boost as
 * LiveData, and builds the invite texts, explanation dialog and click listeners from the local
 * User and that boost. A valid boost replaces the user's base payouts and level. The init block
 * must inject the repository before the boost LiveData is created. The invite link arrives only
 * after generateMistlink completes, so the share and copy listeners read whatever value is present
 * at click time. The companion keeps one referrer-units value for the whole process, and every
 * analytics bundle reports it.
 */
package com.brinetia.brinetia.viewModel.viewModels.bonus

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.extension.copyTextToClipboard
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.factory.bonus.InviteLinkGenerator
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator

import javax.inject.Inject

import kotlinx.coroutines.launch

class InviteViewModel : ViewModel() {

    @Inject
    lateinit var referralBoostRepository: ReferralBoostRepository

    /**
     * Backing store for the invite link; only generateMistlink writes it, and views observe it
     * through the read-only mistlink.
     */
    private val mistlinkLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    init {
        // Must run before the referralBoostLiveData initializer reads the repository. If the
        // component is null, the lateinit repository stays unset and that read throws
        // UninitializedPropertyAccessException.
        App.getAppComponent()?.inject(this)
    }

    // Created after injection, since it reads from the injected repository
    private val referralBoostLiveData: LiveData<ReferralBoost?> =
        referralBoostRepository.referralBoost.asLiveData()

    private val mutableMistlink: MutableLiveData<String>
        get() = mistlinkLiveData

    val mistlink: LiveData<String>
        get() = mutableMistlink

    val referralBoost: LiveData<ReferralBoost?>
        get() = referralBoostLiveData

    /**
     * Builds the invite body with the inviter payout, formatted by Translator, coloured into the
     * message.
     */
    fun getInviteDescription(context: Context, user: User, referralBoost: ReferralBoost?): CharSequence {
        val message: String = getInviteMessage(context, user, referralBoost)
        val unitsStringBase: String = context.getString(R.string.amount_units)
        val unitsString = StringHelper.insertString(
            unitsStringBase,
            Translator.getFormattedNumber(getInviterUnits(user, referralBoost).toLong())
        )
        // A message with at most one insertion slot gets the inviter units plus a units icon sized
        // by ScreenUtils.getPixels from 10 and 11. A message with more slots gets the base invitee
        // units first and the inviter units second. For example, base invitee 500 and inviter 1000
        // fill the slots with 500 then 1000.
        return if (StringHelper.countInsertions(message) <= 1) {
            StringHelper.insertDrawable(
                StringHelper.insertColoredString(
                    context,
                    message,
                    unitsString,
                    R.attr.colorPrimaryText,
                    true
                ),
                context.createDrawable(R.drawable.icon_units),
                ScreenUtils.getPixels(context, 10),
                ScreenUtils.getPixels(context, 11)
            )
        } else {
            StringHelper.insertColoredStrings(
                context,
                message,
                listOf(
                    StringHelper.insertString(
                        unitsStringBase,
                        Translator.getFormattedNumber(user.getBaseInviteeUnits().toLong())
                    ),
                    unitsString
                ),
                null,
                R.attr.colorPrimaryText,
                true
            )
        }
    }

    @VisibleForTesting
    fun getInviteExplanation(context: Context, user: User, referralBoost: ReferralBoost?): String {
        // The boost's event type, when a boost is present, overrides the user's own type. A
        // purchase type with a valid boost selects the seasonal how-it-works text.
        val inviteType = referralBoost?.inviteEventType ?: user.inviteEventType
        val explanationId = when (inviteType) {
            PURCHASE_TYPE ->
                if (referralBoost?.isValid() == true) R.string.winter_offer_how_it_works
                else R.string.invite_purchase_explanation
            GAME_LEVEL_TYPE -> R.string.invite_game_explanation
            else -> R.string.invite_explanation
        }

        val explanationBase: String = context.getString(explanationId)
        // Inserts invitee units, inviter units and the redeem level in that order as plain
        // toString values, unformatted unlike getInviteDescription, then runs the result through
        // StringInterpolator.
        return StringInterpolator.interpolateString(context, StringHelper.insertStrings(
            explanationBase,
            listOf(
                getInviteeUnits(user, referralBoost).toString(),
                getInviterUnits(user, referralBoost).toString(),
                getLevelRedeemed(user, referralBoost).toString()
            )
        ))
    }

    fun getLaunchExplanationClickListener(event: String = "HOW_INVITES_WORK"): View.OnClickListener {
        // The analytics event is logged before the user check, so it is recorded even when no
        // local user exists and no dialog opens.
        return View.OnClickListener { v: View? ->
            Analytics.logEvent(
                event, getBundleForAnalytics(), v!!.context
            )
            val user: User = UserManager.localUser() ?: return@OnClickListener
            val context = v.context
            val title: String = context.getString(R.string.how_invites_work_title)
            // Reads the boost at click time; if the repository has not emitted yet, this is null
            // and the explanation falls back to the user's base values.
            val message: String = getInviteExplanation(context, user, referralBoost.value)
            val buttonTitle: String = context.getString(R.string.got_it_caps)
            SimpleDialog(context, "INVITE_EXPLANATION", title, message, buttonTitle).show()
        }
    }

    fun getLaunchShareClickListener(event: String = "INVITE_FRIENDS_BUTTONS"): View.OnClickListener {
        // Marks a PressableButton as loading, logs the event, and then opens the share intent only
        // if a link has already been generated; otherwise it returns without starting an activity.
        return View.OnClickListener { v: View? ->
            if (v is PressableButton) {
                v.addLoad()
            }
            Analytics.logEvent(
                event, getBundleForAnalytics(), v!!.context
            )
            val link = mistlink.value ?: return@OnClickListener
            v.context.startActivity(
                NavigationManager.getInviteShareIntent(v.context, link)
            )
        }

    }

    /**
     * Only the user's event type decides the message here, unlike getInviteExplanation, which
     * prefers the boost's type. A purchase user with a valid boost gets the holiday body, other
     * purchase users get the gift-card text, and everyone else gets the generic message.
     */
    private fun getInviteMessage(context: Context, user: User, referralBoost: ReferralBoost?): String =
        if (user.inviteEventType == PURCHASE_TYPE &&
            referralBoost != null &&
            referralBoost.isValid()) {
            StringInterpolator.getString(context, R.string.holiday_offer_referral_body)
        } else if (user.inviteEventType == PURCHASE_TYPE) {
            context.getString(R.string.invite_message_gift_card)
        } else {
            context.getString(R.string.invite_message)
        }

    /**
     * A valid boost's invitee payout replaces the user's base invitee units.
     */
    @VisibleForTesting
    fun getInviteeUnits(user: User, referralBoost: ReferralBoost?) =
        if (referralBoost?.isValid() == true) referralBoost.inviteePayout else user.getBaseInviteeUnits()

    /**
     * The boost's level replaces the user's invite level only when the boost is valid and the
     * level is positive. A valid boost with inviteEventValue 0 still yields user.getInviteLevel().
     */
    @VisibleForTesting
    fun getLevelRedeemed(user: User, referralBoost: ReferralBoost?) =
        if (referralBoost?.isValid() == true && referralBoost.inviteEventValue > 0) referralBoost.inviteEventValue else user.getInviteLevel()

    fun getUrlCopyClickListener(event: String = "INVITE_CODE_COPIED"): View.OnClickListener {
        // If no link exists yet, an empty string is copied, and the analytics event and toast
        // still follow.
        return View.OnClickListener { v: View? ->
            v!!.context.copyTextToClipboard("invite code", mistlink.value ?: "")
            Analytics.logEvent(
                event, InviteViewModel.getBundleForAnalytics(), v.context
            )
            Toast.makeText(
                v.context, v.context.getString(R.string.invite_code_copied), Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * The coroutine belongs to viewModelScope, so it is cancelled when the view model is cleared.
     * Its result is assigned with setValue on that scope's main dispatcher.
     */
    fun generateMistlink(context: Context) {
        viewModelScope.launch {
            mutableMistlink.value = InviteLinkGenerator(context).getMistlink()
        }
    }


    companion object {

        // Units icon sizes, in dp
        const val CARD_UNITS_ICON_WIDTH_DP = 13
        const val CARD_UNITS_ICON_HEIGHT_DP = 14
        const val TITLE_UNITS_ICON_WIDTH_DP = 16
        const val TITLE_UNITS_ICON_HEIGHT_DP = 18

        /**
         * Compared against inviteEventType values to choose the explanation and message texts.
         */
        const val GAME_LEVEL_TYPE = "game_level"

        const val PURCHASE_TYPE = "gift_card_checkout"

        const val PLAYER_LEVEL_TYPE = "player_level"

        /**
         * Process-wide value shared by all instances; it stays -1 until getUnitInsertions runs, so
         * analytics bundles built before then report -1.
         */
        private var referrerUnits = -1

        /**
         * Same boost rule as getInviteeUnits, applied to the inviter side; it is kept in the
         * companion so static helpers can call it.
         */
        fun getInviterUnits(user: User, referralBoost: ReferralBoost?) =
            if (referralBoost?.isValid() == true) referralBoost.inviterPayout else user.getBaseInviterUnits()

        fun getReferrerUnits() = referrerUnits

        fun setReferrerUnits(value: Int) {
            referrerUnits = value
        }

        /**
         * Creates a fresh Bundle on each call, carrying only the current shared referrer-units
         * value.
         */
        fun getBundleForAnalytics(): Bundle {
            val bundle = Bundle()
            bundle.putInt("referrerUnits", getReferrerUnits())
            return bundle
        }

        /**
         * Colours the two insertions from getUnitInsertions into the special-offer title. Each
         * parallel list holds one entry per insertion, so the first takes colorBodyTextDark with
         * false and true flags, and the second takes 0 with true and false.
         */
        fun getInviteSpecialTitleText(
            context: Context,
            user: User,
            referralBoost: ReferralBoost,
            widthDp: Int,
            heightDp: Int
        ): SpannableString {
            val title: String = context.getString(R.string.special_offer_referral_card_message)
            return StringHelper.insertColoredStrings(
                context,
                title,
                getUnitInsertions(
                    context,
                    user,
                    referralBoost,
                    widthDp,
                    heightDp
                ),
                null,
                listOf(R.attr.colorBodyTextDark, 0),
                listOf(false, true),
                listOf(true, false),
                '1'
            )
        }

        @VisibleForTesting
        fun getUnitInsertions(
            context: Context,
            user: User,
            referralBoost: ReferralBoost,
            widthDp: Int,
            heightDp: Int
        ): List<CharSequence> {
            val referrerUnitsInt = getInviterUnits(user, referralBoost)
            // Side effect: every call overwrites the shared referrerUnits, which later analytics
            // bundles report.
            setReferrerUnits(referrerUnitsInt)
            val userUnits = user.getBaseInviterUnits().toString()
            val referrerUnits = getReferrerUnits().toString()
            // The first item holds the base inviter units with the grey icon, and the second holds
            // the boosted inviter units with the coloured icon, each prefixed by the three_spaces
            // string. For example, base 500 and a valid boost paying 1500 give a grey 500 and a
            // coloured 1500.
            return listOf(
                StringHelper.insertDrawable(
                    context.getString(R.string.three_spaces) + userUnits,
                    context.createDrawable(R.drawable.icon_units_grey),
                    ScreenUtils.getPixels(context, widthDp),
                    ScreenUtils.getPixels(context, heightDp)
                ),
                StringHelper.insertDrawable(
                    context.getString(R.string.three_spaces) + referrerUnits,
                    context.createDrawable(R.drawable.icon_units),
                    ScreenUtils.getPixels(context, widthDp),
                    ScreenUtils.getPixels(context, heightDp)
                )
            )
        }

        /**
         * The timer counts down the boost's timeRemaining in milliseconds. It is already started
         * when returned, and callback is handed to CountDownFactory.
         */
        fun getInviteSpecialTimer(
            textView: TextView,
            referralBoost: ReferralBoost,
            callback: () -> Unit
        ): CountDownTimer {
            val context: Context = textView.context
            val timeMs: Long = referralBoost.timeRemaining()
            val text = context.getString(R.string.holiday_offer_referral_countdown)
            return CountDownFactory.getEventTimer(
                context,
                textView,
                timeMs,
                text,
                false,
                R.attr.holidayBoostAccent,
                true,
                callback
            ).start()
        }


    }
}
