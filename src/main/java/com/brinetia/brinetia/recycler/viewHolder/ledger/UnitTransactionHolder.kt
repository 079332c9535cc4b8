/*
 * Binds one ledger row for a UnitTransaction in a RecyclerView. onBind first resets everything a
 * previous row may have changed (amount text and dimming, both images, the image background and
 * the bonus block). It then dispatches on the transaction subtype to a private bind method. Each
 * bind method fills the main or small image, the title, the message and the visibility of the
 * three status icons. Some bind methods then call bindBonusUnits, which can overwrite the amount
 * set by onBind, so the reset must run before the dispatch.
 */
package com.brinetia.brinetia.recycler.viewHolder.ledger

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.extension.parseColor
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.ledger.UnitTransaction
import com.brinetia.brinetia.recycler.viewHolder.interfaces.TransactionHolder
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import java.text.NumberFormat

/**
 * The short flag picks the timestamp source in onBind: shortDate when true, time otherwise.
 */
class UnitTransactionHolder(
    view: View,
    val short: Boolean
) : RecyclerView.ViewHolder(view), TransactionHolder {
    private val image: ImageView = view.findViewById(R.id.image)
    /**
     * The small image is filled only by bindGeneric (and so also by bindHex) and by bindReward
     * when the reward has a color. It is cleared in onBind so a recycled row does not keep an old
     * icon.
     */
    private val smallImage: ImageView = view.findViewById(R.id.small_image)
    private val title: TextView = view.findViewById(R.id.title)
    private val time: TextView = view.findViewById(R.id.time)
    private val message: TextView = view.findViewById(R.id.message)
    private val amount: TextView = view.findViewById(R.id.amount)
    private val lightningBoost: ImageView = view.findViewById(R.id.lightning_boost)
    private val check: ImageView = view.findViewById(R.id.check)
    private val exclamation: ImageView = view.findViewById(R.id.exclamation)
    private val brinetiaLogo: ImageView = view.findViewById(R.id.brinetia_logo)
    /**
     * The bonus block starts hidden on every bind and is shown only by bindBonusUnits when
     * bonusUnits is positive.
     */
    private val bonusUnitsHolder: ConstraintLayout = view.findViewById(R.id.unit_ledger_bonus_units_holder)
    private val bonusUnitsAmount: TextView = view.findViewById(R.id.unit_ledger_bonus_units_amount)
    private val bonusUnitsTierHex: ImageView = view.findViewById(R.id.unit_ledger_bonus_units_tier_hex)


    /* transaction binding */
    private fun bindApology() {
        val context = itemView.context
        image.setImageDrawable(context.createDrawable(R.attr.icon_heart_present))
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        // The title goes through context.getString, but the message uses TextView.setText with the
        // resource id; both resolve the same string resource.
        title.text = itemView.context.getString(R.string.account_reactivated)
        message.setText(R.string.sorry_for_inconvenience)
    }

    private fun bindBadge(transaction: UnitTransaction.BadgeTransaction) {
        ImageHelper.displayImageFromUrl(transaction.image, image)
        // The rounded black background stays on the view after this row; onBind sets
        // image.background to null so other transaction types do not inherit it.
        image.setBackgroundResource(R.drawable.background_black_very_round)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = transaction.badgeTitle
        message.text = transaction.gameTitle
        bindBonusUnits(transaction.baseAmount, transaction.bonusUnits, transaction.tier)
    }

    private fun bindContestEntry() {
        // The entry fee row dims the amount and the logo to 40% opacity. onBind restores both to
        // 1f, so the dimming lasts only for this row.
        amount.alpha = 0.4f
        brinetiaLogo.alpha = 0.4f
        image.setImageResource(R.drawable.ledger_contest_entry)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.entry_fee)
        message.text = itemView.context.getString(R.string.ledger_contest_entry_subtitle)
    }

    private fun bindContestWinner() {
        image.setImageResource(R.drawable.ledger_contest_winner)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.contest_congratulations_subtitle)
        message.text = itemView.context.getString(R.string.ledger_contest_won_subtitle)
    }

    private fun bindCustom(transaction: UnitTransaction.CustomTransaction) {
        val context = itemView.context
        image.setImageDrawable(context.createDrawable(R.drawable.icon_gift))
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = transaction.customTitle
        message.text = transaction.customMessage
    }

    private fun bindDailyPlay(transaction: UnitTransaction.DailyPlayTransaction) {
        image.setImageResource(R.drawable.ledger_daily_play)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.daily_play_title)
        // A streak of exactly 1 selects the singular template; any other value, for example 5,
        // uses daily_play_message with "5" inserted.
        message.text = StringHelper.insertString(itemView.context.getString(if (transaction.streak == 1) R.string.daily_play_message_one_day else R.string.daily_play_message), transaction.streak.toString())
        // Runs after the text is set and may replace the amount text written in onBind with the
        // base amount.
        bindBonusUnits(transaction.baseAmount, transaction.bonusUnits, transaction.tier)
    }

    private fun bindDailyPlayRestore(transaction: UnitTransaction.DailyPlayRestoreTransaction) {
        image.setImageResource(R.drawable.ledger_daily_play_restore)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.daily_play_restore_title)
        message.text = StringHelper.insertString(itemView.context.getString(R.string.daily_play_restore_message), transaction.streak.toString())
    }

    private fun bindGameLevelUp(transaction: UnitTransaction.GameLevelUpTransaction) {
        ImageHelper.displayImageFromUrl(transaction.image, image)
        // Only campaign level-ups show the lightning icon; every other bind method hides it.
        lightningBoost.visibility = if (transaction.isCampaign) View.VISIBLE else View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = transaction.title

        //message
        message.text = if (transaction.gameLevels.size == 1) {
            StringHelper.insertString(StringInterpolator.getString(itemView.context, R.string.reached_game_level), transaction.gameLevels[0].toString())
        } else if (transaction.gameLevels.size > 1) {
            var list = transaction.gameLevels[0].toString()
            // The range starts at 1 because element 0 already seeds the list; a size of 1 never
            // reaches this branch.
            for (i in 1..transaction.gameLevels.lastIndex) {
                list += ", ${transaction.gameLevels[i]}"
            }
            StringHelper.insertString(StringInterpolator.getString(itemView.context, R.string.reached_game_levels), list)
        } else {
            ""
        }

        bindBonusUnits(transaction.baseAmount, transaction.bonusUnits, transaction.tier)
    }

    private fun bindGeneric(transaction: UnitTransaction) {
        // Generic rows put their URL image in smallImage, not the main image, so the main image
        // stays cleared from onBind.
        ImageHelper.displayImageFromUrl(transaction.image, smallImage)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = transaction.title
        message.text = transaction.body
    }

    private fun bindGettingInvited(transaction: UnitTransaction.GettingInvitedTransaction) {
        image.setImageResource(R.drawable.ledger_getting_invited)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.invited_title)
        message.text = StringHelper.insertString(itemView.context.getString(R.string.invited_message), transaction.name)
    }

    private fun bindHex(transaction: UnitTransaction.HexTransaction) {
        // Reuses the generic layout and then replaces only the message, putting the transaction
        // title into the hex_ledger_message format argument.
        bindGeneric(transaction)
        message.text = itemView.context.getString(R.string.hex_ledger_message, transaction.title)
    }

    private fun bindInvitingFriend(transaction: UnitTransaction.InvitingFriendTransaction) {
        image.setImageResource(R.drawable.ledger_inviting_friend)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        // The level type string picks the template; any value other than "game" or
        // "gift_card_checkout", including an unexpected one, falls back to the plain invite
        // message.
        val stringRes = when(transaction.levelType) {
            "game" -> R.string.invite_friend_message_game
            "gift_card_checkout" -> R.string.invite_friend_message_gift_card_checkout
            else -> R.string.invite_friend_message
        }
        title.text = itemView.context.getString(R.string.invite_friend_title)
        // The arguments go in as name first and level second, matching the order the template's
        // placeholders are filled by insertStrings.
        message.text = StringHelper.insertStrings(StringInterpolator.getString(itemView.context, stringRes), listOf(transaction.name, transaction.level.toString()))
    }

    private fun bindLoyaltyContestBonus(transaction: UnitTransaction.LoyaltyContestBonusTransaction) {
        val context = itemView.context
        // Only the exact tier "platinum" selects the platinum icon; any other tier value gets the
        // gold icon.
        image.setImageDrawable(context.createDrawable(if (transaction.tier == "platinum") R.attr.icon_loyalty_contest_bonus_platinum else R.attr.icon_loyalty_contest_bonus_gold))
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.loyalty_contest_bonus_title)
        message.setText(R.string.loyalty_contest_bonus_desc)
    }

    private fun bindLoyaltyUnits(transaction: UnitTransaction.LoyaltyUnitsTransaction) {
        image.setImageResource(R.drawable.ledger_loyalty_units)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.loyalty_units_title)
        // Formats the spend with the device's default locale currency; for example, 12.5 under a
        // US locale becomes "$12.50".
        val formattedSpend = NumberFormat.getCurrencyInstance().format(transaction.spent)
        message.text = StringHelper.insertStrings(itemView.context.getString(R.string.loyalty_units_ledger_message), listOf(formattedSpend, transaction.gameTitle))
    }

    private fun bindNewsletter() {
        image.setImageResource(R.drawable.ledger_newsletter)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.newsletter_ledger_title)
        message.setText(R.string.newsletter_ledger_message)
    }

    private fun bindOrderDelay() {
        val context = itemView.context
        image.setImageDrawable(context.createDrawable(R.attr.icon_heart_present))
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.order_delay_title)
        message.setText(R.string.sorry_for_inconvenience)
    }

    private fun bindPlayerLevelUp(transaction: UnitTransaction.PlayerLevelUpTransaction) {
        image.setImageResource(R.drawable.ledger_player_level_up)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.level_up_title)

        //message
        message.text = if (transaction.playerLevels.size == 1) {
            StringHelper.insertString(itemView.context.getString(R.string.reached_player_level), transaction.playerLevels[0].toString())
        } else if (transaction.playerLevels.size > 1) {
            var list = transaction.playerLevels[0].toString()
            for (i in 1..transaction.playerLevels.lastIndex) {
                list += ", ${transaction.playerLevels[i]}"
            }
            StringHelper.insertString(itemView.context.getString(R.string.reached_player_levels), list)
        } else {
            ""
        }
    }

    private fun bindPromo(transaction: UnitTransaction.PromoTransaction) {
        image.setImageResource(R.drawable.ledger_promo)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.mistcode_title)
        // A promo row's message is the raw code from the transaction, not a string resource.
        message.text = transaction.code
    }

    private fun bindRefund(transaction: UnitTransaction.RefundTransaction) {
        ImageHelper.displayImageFromUrl(transaction.image, image)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.purchase_refund_ledger_title)
        // The refund title is fixed, and the purchased item's title is shown as the message.
        message.text = transaction.title
    }

    private fun bindReward(transaction: UnitTransaction.RewardTransaction) {
        // A non-empty color switches to the tinted layout. The reward image goes into smallImage,
        // and the main image becomes a blank reward background tinted with that color. Without a
        // color, the reward image fills the main image directly.
        if (transaction.color.isNotEmpty()) {
            ImageHelper.displayImageFromUrl(transaction.image, smallImage)
            // In light theme a non-empty lightColor wins; otherwise color is used. If parseColor
            // returns null for the chosen string, the tint falls back to the theme's colorPrimary.
            val color = if (AppManager.isLightTheme && transaction.lightColor.isNotEmpty()) transaction.lightColor else transaction.color
            image.setImageDrawable(itemView.context.createTintedDrawable(R.drawable.reward_background_blank, color.parseColor() ?: itemView.context.getAttrColor(R.attr.colorPrimary)))
        } else {
            ImageHelper.displayImageFromUrl(transaction.image, image)
        }

        // Reward rows are dimmed like contest entries; onBind restores full opacity on the next
        // bind.
        amount.alpha = 0.4f
        brinetiaLogo.alpha = 0.4f
        lightningBoost.visibility = View.GONE
        // rewardState 1 shows the check and rewardState 2 shows the exclamation. Any other state
        // shows neither, and the message then falls to the pending text.
        check.visibility = if (transaction.rewardState == 1) View.VISIBLE else View.GONE
        exclamation.visibility = if (transaction.rewardState == 2) View.VISIBLE else View.GONE

        val context = itemView.context

        // The marker text in the title is replaced by a space. The title is then passed to
        // StringHelper.insertCenteredDrawable with the units icon at sizes of 14 and 15 converted
        // by ScreenUtils.getPixels. Leading and trailing spaces are trimmed from the result.
        // Titles without the marker are shown unchanged.
        val title: CharSequence = if (transaction.title.contains("~:HEX:~")) {
            val title = transaction.title.replace("~:HEX:~", " ")
            val units = context.createDrawable(R.drawable.icon_units)
            StringHelper.insertCenteredDrawable(title, units, ScreenUtils.getPixels(context, 14), ScreenUtils.getPixels(context, 15)).trim(' ')
        } else {
            transaction.title
        }

        this.title.text = title
        // The description is shown only when it is non-empty and the reward is not in state 2. For
        // example, state 2 with a description still shows reward_not_approved, and state 0 with an
        // empty description shows reward_pending.
        this.message.text = if (transaction.description.isNotEmpty() && transaction.rewardState != 2) transaction.description else itemView.context.getString(
            when (transaction.rewardState) {
                1 -> R.string.reward_redeemed
                2 -> R.string.reward_not_approved
                else -> R.string.reward_pending
            }
        )
    }

    private fun bindSocialMediaBonus(transaction: UnitTransaction.SocialMediaBonusTransaction) {
        image.setImageResource(R.drawable.ledger_welcome_bonus)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        // Five socialType keys map to fixed icon, network and action strings through
        // showSocialBonus. Any other value keeps the welcome bonus image set above and shows the
        // transaction's own title and body.
        when (transaction.socialType) {
            "youtube" ->
                showSocialBonus(
                    R.drawable.icon_ledger_youtube,
                    R.string.bonus_units_social_youtube,
                    R.string.bonus_units_social_ledger_subscribe
                )

            "twitter" ->
                showSocialBonus(
                    R.drawable.icon_ledger_twitter,
                    R.string.bonus_units_social_twitter,
                    R.string.bonus_units_social_ledger_follow
                )

            "instagram" ->
                showSocialBonus(
                    R.drawable.icon_ledger_instant_grams,
                    R.string.bonus_units_social_instant_grams,
                    R.string.bonus_units_social_ledger_follow
                )

            "naver" ->
                showSocialBonus(
                    R.drawable.icon_ledger_naver,
                    R.string.bonus_units_social_naver,
                    R.string.bonus_units_social_ledger_follow
                )

            "facebook" ->
                showSocialBonus(
                    R.drawable.icon_ledger_facebook,
                    R.string.bonus_units_social_facebook,
                    R.string.bonus_units_social_ledger_like
                )

            else -> {
                title.text = transaction.title
                message.text = transaction.body
            }
        }
    }

    private fun bindWelcomeBonus() {
        image.setImageResource(R.drawable.ledger_welcome_bonus)
        lightningBoost.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE
        title.text = itemView.context.getString(R.string.welcome_title)
        message.text = itemView.context.getString(R.string.welcome_message)
    }

    /**
     * Does nothing when bonusUnits is zero or negative, so the holder stays hidden and the amount
     * keeps the total from onBind. Otherwise the amount shows the base part and the bonus appears
     * separately. A non-negative base goes through the plus_number template, while a negative base
     * is shown as its plain number. The tier picks the hex icon: "platinum" and "gold" get their
     * own icons, and any other value, including null, gets silver.
     */
    private fun bindBonusUnits(baseAmount: Int, bonusUnits: Int, tier: String?) {
        if (bonusUnits > 0) {
            amount.text = if (baseAmount >= 0) {
                StringHelper.insertString(itemView.context.getString(R.string.plus_number), baseAmount.toString())
            } else {
                baseAmount.toString()
            }
            bonusUnitsHolder.visibility = View.VISIBLE
            bonusUnitsAmount.text = StringHelper.insertString(itemView.context.getString(R.string.plus_number), bonusUnits.toString())
            val context = itemView.context
            bonusUnitsTierHex.setImageDrawable(
                context.createDrawable(
                    if (tier == "platinum") {
                        R.attr.icon_loyalty_platinum_hex
                    } else if (tier == "gold") {
                        R.attr.icon_loyalty_gold_hex
                    } else {
                        R.attr.icon_loyalty_silver_hex
                    }
                )
            )
        }
    }

    /**
     * Fills the title from the network name and the message from the action text, each inserted
     * into its shared ledger template. It then sets the network icon over the image set by the
     * caller.
     */
    private fun showSocialBonus(
        @DrawableRes icon: Int,
        @StringRes socialString: Int,
        @StringRes actionString: Int
    ) {
        itemView.context?.let { context ->
            title.text = StringHelper.insertString(context.getString(R.string.bonus_units_social_ledger_title), context.getString(socialString))
            message.text = StringHelper.insertString(context.getString(R.string.bonus_units_social_ledger_message), context.getString(actionString))
        }
        image.setImageResource(icon)
    }


    /* view holder function */
    override fun onBind(transaction: UnitTransaction?) {
        // A null transaction, or a null field, leaves the time empty.
        time.text = (if (short) transaction?.shortDate else transaction?.time) ?: ""
        // A null transaction or amount counts as 0. Zero and positive amounts go through the
        // plus_number template, and negatives are shown as their plain number. bindBonusUnits may
        // overwrite this text later.
        amount.text = if ((transaction?.amount ?: 0) >= 0) {
            StringHelper.insertString(itemView.context.getString(R.string.plus_number), (transaction?.amount ?: 0).toString())
        } else {
            "${transaction?.amount ?: 0}"
        }
        // Resets state that only some bind methods change (opacity, image background, both images,
        // bonus block). Without this, a recycled view holder would show leftovers from the row it
        // last displayed.
        amount.alpha = 1f
        brinetiaLogo.alpha = 1f
        image.background = null
        image.setImageDrawable(null)
        smallImage.setImageDrawable(null)
        bonusUnitsHolder.visibility = View.GONE

        // The first matching branch wins, so a subtype listed earlier takes precedence over a
        // later one it might also match. Subtypes without a branch use the generic layout. For
        // null, no bind method runs, so only the time, amount and reset above apply.
        when (transaction) {
            is UnitTransaction.PlayerLevelUpTransaction -> bindPlayerLevelUp(transaction) //player level up
            is UnitTransaction.GameLevelUpTransaction -> bindGameLevelUp(transaction) //game level up
            is UnitTransaction.PromoTransaction -> bindPromo(transaction) //promo
            is UnitTransaction.InvitingFriendTransaction -> bindInvitingFriend(transaction) //inviting friend
            is UnitTransaction.GettingInvitedTransaction -> bindGettingInvited(transaction) //getting invited
            is UnitTransaction.ContestEntryTransaction -> bindContestEntry() //contest entry
            is UnitTransaction.ContestWinnerTransaction -> bindContestWinner() //contest winner
            is UnitTransaction.WelcomeBonusTransaction -> bindWelcomeBonus() //welcome bonus
            is UnitTransaction.RewardTransaction -> bindReward(transaction) //reward
            is UnitTransaction.BadgeTransaction -> bindBadge(transaction) //badge
            is UnitTransaction.SocialMediaBonusTransaction -> bindSocialMediaBonus(transaction) //social media bonus
            is UnitTransaction.DailyPlayTransaction -> bindDailyPlay(transaction) //daily play
            is UnitTransaction.DailyPlayRestoreTransaction -> bindDailyPlayRestore(transaction) //daily play restore
            is UnitTransaction.LoyaltyUnitsTransaction -> bindLoyaltyUnits(transaction) //loyalty units
            is UnitTransaction.NewsletterBonusTransaction -> bindNewsletter() //newsletter bonus
            is UnitTransaction.LoyaltyContestBonusTransaction -> bindLoyaltyContestBonus(transaction) //loyalty contest bonus
            is UnitTransaction.ApologyTransaction -> bindApology() //apology
            is UnitTransaction.RefundTransaction -> bindRefund(transaction) //refund
            is UnitTransaction.OrderDelayBonusTransaction -> bindOrderDelay() //order delay bonus
            is UnitTransaction.CustomTransaction -> bindCustom(transaction) //custom
            is UnitTransaction.HexTransaction -> bindHex(transaction) //hex
            else -> transaction?.let { bindGeneric(it) } //generic (or null)
        }
    }


    companion object

}
