/*
 * Fills one row of a recycler list with a unit-ledger transaction: the time, a signed amount, an
 * image, a title, a message and three status icons. The public onBind first resets each property
 * that a per-type binder may change. It then picks a private onBindX binder by the runtime subtype
 * of UnitTransaction. Each binder loads its image, sets the lightning, check and exclamation
 * visibilities, and fills the title and message, often by inserting values into string resources
 * through StringHelper. Because rows are reused, the reset must run before the binder, which may
 * then dim the amount or tint the image.
 */
package com.brinetia.brinetia.ledger

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.parseColor
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper

import java.text.NumberFormat

/**
 * ViewHolder for one ledger row; short selects which date field of the transaction fills the time
 * view in onBind.
 */
class UnitTransactionHolder(view: View,
                            val short: Boolean) : RecyclerView.ViewHolder(view), TransactionHolder {

    companion object {
        /**
         * Alpha given to the amount and unit logo on contest-entry and reward rows; onBind
         * restores both to 1 before each bind so a reused row does not stay dimmed.
         */
        private const val REWARD_DIM = 0.4F
    }

    /**
     * Each child view is looked up once, when the holder is created, and reused for every later
     * bind.
     */
    private val image: ImageView = view.findViewById(R.id.image)
    private val smallImage: ImageView = view.findViewById(R.id.small_image)
    private val title: TextView = view.findViewById(R.id.title)
    private val time: TextView = view.findViewById(R.id.time)
    private val message: TextView = view.findViewById(R.id.message)
    private val amount: TextView = view.findViewById(R.id.amount)
    private val lightning: ImageView = view.findViewById(R.id.lightning_boost)
    private val check: ImageView = view.findViewById(R.id.check)
    private val exclamation: ImageView = view.findViewById(R.id.exclamation)
    private val unitLogo: ImageView = view.findViewById(R.id.brinetia_logo)

    private fun onBindBadge(transaction: UnitTransaction.BadgeTransaction) {
        ImageHelper.displayImageFromUrl(transaction.image, image)
        // The rounded black background is set only here; onBind clears image.background on every
        // bind, so other transaction types do not inherit it.
        image.setBackgroundResource(R.drawable.background_black_very_round)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = transaction.badgeTitle
        message.text = transaction.gameTitle
    }

    /**
     * Unlike the other binders with a fixed image, contest entry also dims the amount and logo to
     * REWARD_DIM.
     */
    private fun onBindContestEntry() {
        amount.alpha = REWARD_DIM
        unitLogo.alpha = REWARD_DIM
        image.setImageResource(R.drawable.ledger_contest_entry)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.entry_fee)
        message.text = itemView.context.getString(R.string.ledger_contest_entry_subtitle)
    }

    private fun onBindContestWinner() {
        image.setImageResource(R.drawable.ledger_contest_winner)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.contest_congratulations_subtitle)
        message.text = itemView.context.getString(R.string.ledger_contest_won_subtitle)
    }

    private fun onBindDailyPlay(transaction: UnitTransaction.DailyPlayTransaction) {
        image.setImageResource(R.drawable.ledger_daily_play)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.daily_play_title)

        // A streak of exactly 1 picks the singular resource; for example, a streak of 5 selects
        // daily_play_message and inserts "5".
        val message = itemView.context.getString(if(transaction.streak == 1) R.string.daily_play_message_one_day else R.string.daily_play_message)
        val messageFilled = StringHelper.insertString(message, transaction.streak.toString())
        this.message.text = messageFilled
    }

    private fun onBindDailyPlayRestore(transaction: UnitTransaction.DailyPlayRestoreTransaction) {
        image.setImageResource(R.drawable.ledger_daily_play_restore)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.daily_play_restore_title)

        val message = itemView.context.getString(R.string.daily_play_restore_message)
        val messageFilled = StringHelper.insertString(message, transaction.streak.toString())
        this.message.text = messageFilled
    }

    private fun onBindGameLevelUp(transaction: UnitTransaction.GameLevelUpTransaction) {
        ImageHelper.displayImageFromUrl(transaction.image, image)

        // The lightning icon marks campaign level-ups; every other binder hides it.
        lightning.visibility = if (transaction.isCampaign) View.VISIBLE else View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = transaction.title

        // One level uses the singular template. Several levels are joined into the plural
        // template, so [3, 4, 5] becomes "3, 4, 5". An empty list leaves the message blank.
        message.text = if (transaction.gameLevels.size == 1) {
            val filled = itemView.context.getString(R.string.reached_game_level)
            StringHelper.insertString(filled, transaction.gameLevels[0].toString())
        } else if (transaction.gameLevels.size > 1) {
            // The loop starts at index 1 because index 0 already seeds the list without a leading
            // comma.
            var list = "${transaction.gameLevels[0]}"
            for (i in 1..transaction.gameLevels.lastIndex) {
                list += ", ${transaction.gameLevels[i]}"
            }
            StringHelper.insertString(itemView.context.getString(R.string.reached_game_levels), list)
        } else {
            ""
        }
    }

    private fun onBindGettingInvited(transaction: UnitTransaction.GettingInvitedTransaction) {
        image.setImageResource(R.drawable.ledger_getting_invited)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.invited_title)
        message.text = StringHelper.insertString(itemView.context.getString(R.string.invited_message),
                transaction.name)
    }

    private fun onBindInvitingFriend(transaction: UnitTransaction.InvitingFriendTransaction) {
        image.setImageResource(R.drawable.ledger_inviting_friend)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.invite_friend_title)

        // insertStrings receives the values in this order, name then level, to fill the template's
        // placeholders.
        val args = listOf(transaction.name, transaction.level.toString())
        val filled = StringHelper.insertStrings(itemView.context.getString(R.string.invite_friend_message), args)
        message.text = filled
    }

    private fun onBindLoyaltyUnits(transaction: UnitTransaction.LoyaltyUnitsTransaction) {
        image.setImageResource(R.drawable.ledger_loyalty_units)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.loyalty_units_title)

        // getCurrencyInstance formats with the device's default locale, so the currency symbol and
        // separators of spent follow the user's settings.
        val spentString = NumberFormat.getCurrencyInstance().format(transaction.spent)
        val args = listOf(spentString, transaction.gameTitle)
        val filled = StringHelper.insertStrings(itemView.context.getString(R.string.loyalty_units_ledger_message), args)
        message.text = filled
    }

    private fun onBindNewsletterBonus() {
        image.setImageResource(R.drawable.ledger_newsletter)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.newsletter_ledger_title)
        message.setText(R.string.newsletter_ledger_message)
    }

    private fun onBindPlayerLevelUp(transaction: UnitTransaction.PlayerLevelUpTransaction) {
        image.setImageResource(R.drawable.ledger_player_level_up)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.level_up_title)

        // Same shape as the game-level text: one level fills reached_player_level, several are
        // comma-joined into reached_player_levels, and none gives "".
        message.text = if (transaction.playerLevels.size == 1) {
            val filled = itemView.context.getString(R.string.reached_player_level)
            StringHelper.insertString(filled, transaction.playerLevels[0].toString())
        } else if (transaction.playerLevels.size > 1) {
            var list = "${transaction.playerLevels[0]}"
            for (i in 1..transaction.playerLevels.lastIndex) {
                list += ", ${transaction.playerLevels[i]}"
            }
            StringHelper.insertString(itemView.context.getString(R.string.reached_player_levels), list)
        } else {
            ""
        }
    }

    private fun onBindPromo(transaction: UnitTransaction.PromoTransaction) {
        image.setImageResource(R.drawable.ledger_promo)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.mistcode_title)

        // The promo code itself is shown as the message, without a template.
        message.text = transaction.code
    }

    /**
     * A non-empty color switches to a two-layer look: the reward image goes into smallImage, and
     * the main image becomes a blank background tinted with that color. Otherwise the reward image
     * fills the main view.
     */
    private fun onBindReward(transaction: UnitTransaction.RewardTransaction) {
        if (transaction.color.isNotEmpty()) {
            ImageHelper.displayImageFromUrl(transaction.image, smallImage)
            // In the light theme, lightColor is used only when it is set; an empty lightColor
            // falls back to color.
            val colorString = if (AppManager.isLightTheme() && transaction.lightColor.isNotEmpty()) transaction.lightColor else transaction.color
            // If the string cannot be parsed and parseColor gives null, the theme's colorPrimary
            // attribute tints the background instead.
            val color = colorString.parseColor() ?: itemView.context.getAttrColor(R.attr.colorPrimary)
            image.setImageDrawable(itemView.context.createTintedDrawable(R.drawable.reward_background_blank, color))
        } else {
            ImageHelper.displayImageFromUrl(transaction.image, image)
        }
        amount.alpha = REWARD_DIM
        unitLogo.alpha = REWARD_DIM

        // Reward state: 1 = redeemed, 2 = not approved, anything else = pending
        lightning.visibility = View.GONE
        check.visibility = if (transaction.rewardState == 1) View.VISIBLE else View.GONE
        exclamation.visibility = if (transaction.rewardState == 2) View.VISIBLE else View.GONE

        title.text = transaction.title

        // A not-approved reward (state 2) always shows the not-approved text, even when it has a
        // description. For the other states, an empty description falls back to the redeemed or
        // pending text.
        message.text = if (transaction.description.isNotEmpty() && transaction.rewardState != 2) {
            transaction.description
        } else {
            itemView.context.getString(
                when (transaction.rewardState) {
                    1 -> R.string.reward_redeemed
                    2 -> R.string.reward_not_approved
                    else -> R.string.reward_pending
                })
        }
    }

    private fun onBindSocialMediaBonus(transaction: UnitTransaction.SocialMediaBonusTransaction) {
        image.setImageResource(R.drawable.ledger_welcome_bonus)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        var imageId: Int
        var titleId: Int
        // Social messages default to the follow wording; only facebook (like) and youtube
        // (subscribe) replace it, while instagram and twitter keep follow.
        var messageId: Int = R.string.bonus_units_social_ledger_follow

        // An unrecognised socialType clears title and message and returns before setUpSocial, so
        // a recycled row shows none of its previous text; only the welcome bonus image and hidden
        // icons are set.
        when (transaction.socialType) {
            "facebook" -> {
                imageId = R.drawable.icon_ledger_facebook
                titleId = R.string.bonus_units_social_facebook
                messageId = R.string.bonus_units_social_ledger_like
            }
            "instagram" -> {
                imageId = R.drawable.icon_ledger_instant_grams
                titleId = R.string.bonus_units_social_instant_grams
            }
            "twitter" -> {
                imageId = R.drawable.icon_ledger_twitter
                titleId = R.string.bonus_units_social_twitter
            }
            "youtube" -> {
                imageId = R.drawable.icon_ledger_youtube
                titleId = R.string.bonus_units_social_youtube
                messageId = R.string.bonus_units_social_ledger_subscribe
            }
            else -> {
                title.text = ""
                message.text = ""
                return
            }
        }

        // imageId and titleId are assigned in every branch that reaches here, because the else
        // branch returns.
        setUpSocial(imageId, titleId, messageId)
    }

    private fun onBindWelcomeBonus() {
        image.setImageResource(R.drawable.ledger_welcome_bonus)

        lightning.visibility = View.GONE
        check.visibility = View.GONE
        exclamation.visibility = View.GONE

        title.text = itemView.context.getString(R.string.welcome_title)
        message.text = itemView.context.getString(R.string.welcome_message)
    }

    /**
     * Builds the title and message from two generic social templates, each filled with the
     * network-specific string, then swaps in the network icon.
     */
    private fun setUpSocial(@DrawableRes imageId: Int,
                            @StringRes titleId: Int,
                            @StringRes messageId: Int) {
        itemView.context?.run {
            val socialTitle = getString(R.string.bonus_units_social_ledger_title)
            val socialMessage = getString(R.string.bonus_units_social_ledger_message)

            title.text = StringHelper.insertString(socialTitle, getString(titleId))
            message.text = StringHelper.insertString(socialMessage, getString(messageId))
        }

        // This replaces the welcome bonus image that onBindSocialMediaBonus set first. It runs
        // outside the run block, so the icon is set even when that block is skipped.
        image.setImageResource(imageId)
    }

    /**
     * Entry point for each bind. A null transaction, or one that matches no branch, gets only the
     * time, the amount and the reset image state, and its title and message are left as they were.
     */
    override fun onBind(transaction: UnitTransaction?) {
        // A null transaction shows an empty time.
        time.text = if (short) transaction?.shortDate ?: "" else transaction?.time ?: ""
        // Zero and positive amounts go through plus_number, so 25 fills it with "25"; negative
        // amounts print as they are, so -10 shows "-10". A null transaction counts as 0.
        amount.text = if ((transaction?.amount ?: 0) >= 0) StringHelper.insertString(itemView.context.getString(R.string.plus_number), "${transaction?.amount ?: 0}") else "${transaction?.amount ?: 0}"
        // Restored on every bind because onBindContestEntry and onBindReward lower these to
        // REWARD_DIM.
        amount.alpha = 1F
        unitLogo.alpha = 1F
        // Clearing the background, the drawable and smallImage stops a badge's background or an
        // earlier reward's small image from showing on a reused row that does not set them.
        image.background = null
        image.setImageDrawable(null)
        smallImage.setImageDrawable(null)

        // The checks run in this order and the first matching subtype wins, so only one binder
        // runs per bind.
        if (transaction is UnitTransaction.PlayerLevelUpTransaction) {
            onBindPlayerLevelUp(transaction)
        } else if (transaction is UnitTransaction.GameLevelUpTransaction) {
            onBindGameLevelUp(transaction)
        } else if (transaction is UnitTransaction.PromoTransaction) {
            onBindPromo(transaction)
        } else if (transaction is UnitTransaction.InvitingFriendTransaction) {
            onBindInvitingFriend(transaction)
        } else if (transaction is UnitTransaction.GettingInvitedTransaction) {
            onBindGettingInvited(transaction)
        } else if (transaction is UnitTransaction.ContestEntryTransaction) {
            onBindContestEntry()
        } else if (transaction is UnitTransaction.ContestWinnerTransaction) {
            onBindContestWinner()
        } else if (transaction is UnitTransaction.WelcomeBonusTransaction) {
            onBindWelcomeBonus()
        } else if (transaction is UnitTransaction.RewardTransaction) {
            onBindReward(transaction)
        } else if (transaction is UnitTransaction.BadgeTransaction) {
            onBindBadge(transaction)
        } else if (transaction is UnitTransaction.SocialMediaBonusTransaction) {
            onBindSocialMediaBonus(transaction)
        } else if (transaction is UnitTransaction.DailyPlayTransaction) {
            onBindDailyPlay(transaction)
        } else if (transaction is UnitTransaction.DailyPlayRestoreTransaction) {
            onBindDailyPlayRestore(transaction)
        } else if (transaction is UnitTransaction.LoyaltyUnitsTransaction) {
            onBindLoyaltyUnits(transaction)
        } else if (transaction is UnitTransaction.NewsletterBonusTransaction) {
            onBindNewsletterBonus()
        }
    }
}
