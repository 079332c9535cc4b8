/*
 * Fills a recycled ledger row with one LedgerItem. The views are looked up once, when the holder
 * is built. bind, the LedgerBindable entry point, first writes the time and the signed amount and
 * resets the view state that any earlier item may have changed. It then picks a branch by the
 * item's subtype, and each branch sets the main icon, the three badge icons, the title and the
 * message. Some branches hand off to bindBasic, bindSocialBonus or bindBonusUnits, which write
 * into the same views and so depend on bind's reset having run first. The showPrimaryText flag is
 * fixed for each holder and chooses which of the item's two time texts is shown.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholders
import com.brinetia.brinetia.util.strings.toSpannableString

import java.text.NumberFormat
import androidx.annotation.Keep

/**
 * Keep tells code shrinking to leave this class and its name in place.
 */
@Keep
class LedgerItemViewHolder(view: View, val showPrimaryText: Boolean) :
    RecyclerView.ViewHolder(view), LedgerBindable {
    /**
     * Each view is found once when the holder is built and is reused for every item later bound to
     * it. The image, title, time and message ids come from a different R class than the rest.
     */
    val icon = view.findViewById<ImageView>(com.appsflyer.R.id.image)
    val smallIcon = view.findViewById<ImageView>(R.id.small_image)
    val titleView = view.findViewById<TextView>(com.appsflyer.R.id.title)
    val timeView = view.findViewById<TextView>(com.appsflyer.R.id.time)
    val messageView = view.findViewById<TextView>(com.appsflyer.R.id.message)
    val amountView = view.findViewById<TextView>(R.id.amount)
    val lightningBoostIcon = view.findViewById<ImageView>(R.id.lightning_boost)
    val checkIcon = view.findViewById<ImageView>(R.id.check)
    val exclamationIcon = view.findViewById<ImageView>(R.id.exclamation)
    val logoView = view.findViewById<ImageView>(R.id.brinetia_logo)
    /**
     * The bonus row stays hidden unless bindBonusUnits gets a positive unit count, and bind hides
     * it again on every call.
     */
    val bonusUnitsHolder = view.findViewById<ConstraintLayout>(R.id.unit_ledger_bonus_units_holder)
    val bonusUnitsAmountView = view.findViewById<TextView>(R.id.unit_ledger_bonus_units_amount)
    val bonusUnitsTierIcon = view.findViewById<ImageView>(R.id.unit_ledger_bonus_units_tier_hex)

    /**
     * Fallback binding, used for HexLedger and for any subtype without its own branch. The item's
     * image goes into the small icon, not the main one, so the main icon stays empty after bind's
     * reset. The title and message come straight from the item.
     */
    fun bindBasic(item: LedgerItem) {
        smallIcon.loadImage(item.imageUrl())
        lightningBoostIcon.visibility = View.GONE
        checkIcon.visibility = View.GONE
        exclamationIcon.visibility = View.GONE
        titleView.text = item.title()
        messageView.text = item.message()
    }

    /**
     * Shows the extra units row for the subtypes that carry bonus units: GameLevel, Bonus and
     * DailyPlay. With zero or fewer units it returns before touching anything, so the row stays
     * hidden and the amount keeps bind's text. Otherwise it rewrites the amount with bind's sign
     * rule: 25 fills plus_number with 25, while -3 is shown as -3.
     */
    fun bindBonusUnits(amount: Int, units: Int, tier: String) {
        if (units <= 0) return
        amountView.text =  if (amount >= 0) {
            itemView.context.getString(R.string.plus_number).replaceDefaultPlaceholder(amount.toString())
        } else {
            amount.toString()
        }
        bonusUnitsHolder.visibility = View.VISIBLE
        // The unit count is always shown in plus form; for example, 10 fills plus_number with 10.
        bonusUnitsAmountView.text = itemView.context.getString(R.string.plus_number).replaceDefaultPlaceholder(units.toString())
        // Tier names other than platinum and gold, including empty or unknown ones, fall back to
        // the silver icon. The ids are theme attributes, resolved against the row's context.
        bonusUnitsTierIcon.setImageDrawable(resolveDrawable(when(tier) {
            "platinum" -> R.attr.icon_loyalty_platinum_hex
            "gold" -> R.attr.icon_loyalty_gold_hex
            else -> R.attr.icon_loyalty_silver_hex
        }, itemView.context))
    }

    /**
     * Used for social bonus rows whose network is known. The title string takes the network's name
     * string into its placeholder, and the message string takes the action string (subscribe,
     * follow or like).
     */
    fun bindSocialBonus(imageResource: Int, subtitleResource: Int, messageResource: Int) {
        itemView.context?.let { context ->
            titleView.text = context.getString(R.string.bonus_units_social_ledger_title)
                .replaceDefaultPlaceholder(context.getString(subtitleResource))
            messageView.text =
                context.getString(R.string.bonus_units_social_ledger_message)
                    .replaceDefaultPlaceholder(context.getString(messageResource))
        }
        // The icon is set outside the context block, so it changes even when the texts are
        // skipped.
        icon.setImageResource(imageResource)
    }

    /**
     * Called for each item the row shows. The same holder serves many items, so the alphas, the
     * icon background and drawables, and the bonus row are put back first. The badges and texts
     * are left to each branch to set.
     */
    override fun bind(item: LedgerItem?) {
        // A null item shows an empty time.
        timeView.text = (if (showPrimaryText) {
            item?.primaryTimeText()
        } else {
            item?.secondaryTimeText()
        }) ?: ""
        // A null item counts as amount 0. Zero and positive amounts go into plus_number, so 7
        // fills it with 7. Negative amounts are printed as they are, for example -40, because
        // toString already carries the minus sign.
        amountView.text = (item?.amount() ?: 0).let {
            if (it >= 0) {
                itemView.context.getString(R.string.plus_number).replaceDefaultPlaceholder(it.toString())
            } else {
                it.toString()
            }
        }
        // Contest entries and negative rewards dim these two views, so full opacity is restored
        // here before every item.
        amountView.alpha = 1F
        logoView.alpha = 1F
        // Only the Bonus branch sets a background on the icon; clearing it here keeps that
        // background from carrying over to the next item.
        icon.background = null
        // Both images are cleared so that a branch which sets no image, such as bindBasic for the
        // main icon, does not show the previous item's picture.
        icon.setImageDrawable(null)
        smallIcon.setImageDrawable(null)
        bonusUnitsHolder.visibility = View.GONE

        // Branches are tested in order, so the plain LedgerItem case must stay last or it would
        // catch every subtype. A null item matches no branch, so only the reset above is applied
        // to it.
        when (item) {
            is LedgerItem.LevelUp -> {
                icon.setImageResource(R.drawable.ledger_player_level_up)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.level_up_title)
                // A single level uses the singular string. Several levels are joined with commas:
                // levels 3, 4 and 5 put "3, 4, 5" into the plural string's placeholder. An empty
                // list leaves the message empty.
                messageView.text = if (item.levels().size == 1) {
                    itemView.context.getString(R.string.reached_player_level).replaceDefaultPlaceholder(item.levels().first().toString())
                } else if (item.levels().size > 1) {
                    var msg = "${item.levels().first()}"
                    // The loop starts at index 1 because the first level is already in msg. This
                    // branch runs only when the list has at least two entries.
                    for (i in 1..item.levels().lastIndex) {
                        msg += ", ${item.levels()[i]}"
                    }
                    itemView.context.getString(R.string.reached_player_levels).replaceDefaultPlaceholder(msg)
                } else {
                    ""
                }
            }
            is LedgerItem.GameLevel -> {
                icon.loadImage(item.imageUrl())
                // The lightning badge is the only badge a game-level row can show, and only when
                // the item reports a boost.
                lightningBoostIcon.visibility = if (item.hasLightningBoost()) View.VISIBLE else View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = item.title()
                // Same joining rule as the level-up message, but the game-level strings are taken
                // through StringProvider.
                messageView.text = if (item.levels().size == 1) {
                    StringProvider.getString(R.string.reached_game_level, itemView.context).replaceDefaultPlaceholder(item.levels().first().toString())
                } else if (item.levels().size > 1) {
                    var msg = "${item.levels().first()}"
                    for (i in 1..item.levels().lastIndex) {
                        msg += ", ${item.levels()[i]}"
                    }
                    StringProvider.getString(R.string.reached_game_levels, itemView.context).replaceDefaultPlaceholder(msg)
                } else {
                    ""
                }
                // Called last so that, when it runs past its guard, its amount text replaces the
                // one written at the top of bind.
                bindBonusUnits(item.unitsAmount(), item.bonusUnits(), item.loyaltyTier())
            }
            is LedgerItem.Promo -> {
                icon.setImageResource(R.drawable.ledger_promo)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.mistcode_title)
                messageView.text = item.promoMessage()
            }
            is LedgerItem.InvitingFriend -> {
                icon.setImageResource(R.drawable.ledger_inviting_friend)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.invite_friend_title)
                // The source picks one of three message strings, and unknown sources get the
                // generic one. Each string receives the friend's name and then the reward units,
                // in that order.
                messageView.text = StringProvider.getString(
                    when (item.source()) {
                        "game" -> R.string.invite_friend_message_game
                        "gift_card_checkout" -> R.string.invite_friend_message_gift_card_checkout
                        else -> R.string.invite_friend_message
                    },
                    itemView.context
                ).replaceDefaultPlaceholders(listOf(item.friendName(), item.rewardUnits().toString()))
            }
            is LedgerItem.GettingInvited -> {
                icon.setImageResource(R.drawable.ledger_getting_invited)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.invited_title)
                messageView.text = itemView.context.getString(R.string.invited_message)
                    .replaceDefaultPlaceholder(item.inviterName())
            }
            is LedgerItem.ContestEntry -> {
                // Entry fees are shown at 40 percent opacity.
                amountView.alpha = .4F
                logoView.alpha = .4F
                icon.setImageResource(R.drawable.ledger_contest_entry)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.entry_fee)
                messageView.text = itemView.context.getString(R.string.ledger_contest_entry_subtitle)
            }
            is LedgerItem.ContestWinner -> {
                icon.setImageResource(R.drawable.ledger_contest_winner)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.contest_congratulations_subtitle)
                messageView.text = itemView.context.getString(R.string.ledger_contest_won_subtitle)
            }
            is LedgerItem.WelcomeBonus -> {
                icon.setImageResource(R.drawable.ledger_welcome_bonus)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.welcome_title)
                messageView.text = itemView.context.getString(R.string.welcome_message)
            }
            is LedgerItem.Reward -> {
                // With a non-empty background colour, the image goes into the small icon over a
                // tinted blank badge in the main icon. Otherwise the image fills the main icon
                // itself.
                if (item.backgroundColor().isNotEmpty()) {
                    smallIcon.loadImage(item.imageUrl())
                    // In dark mode the dark colour is used when it is non-empty; otherwise the
                    // normal colour is used. If toColor returns null for the chosen string, the
                    // theme's colorPrimary is used instead.
                    icon.setImageDrawable(
                        tintedDrawable(
                            itemView.context,
                            R.drawable.reward_background_blank,
                            (if (AppState.isDarkMode() && (item.darkBackgroundColor().isNotEmpty())) {
                                item.darkBackgroundColor()
                            } else {
                                item.backgroundColor()
                            }).toColor() ?: resolveColor(
                                com.appsflyer.R.attr.colorPrimary,
                                itemView.context
                            )
                        )
                    )
                } else {
                    icon.loadImage(item.imageUrl())
                }
                // Negative rewards are dimmed the same way as contest entries.
                if (item.amount() < 0) {
                    amountView.alpha = .4F
                    logoView.alpha = .4F
                }
                lightningBoostIcon.visibility = View.GONE
                // Status 1 shows the check and status 2 the exclamation; any other status shows
                // neither badge.
                checkIcon.visibility = if (item.status() == 1) View.VISIBLE else View.GONE
                exclamationIcon.visibility = if (item.status() == 2) View.VISIBLE else View.GONE
                // The hex placeholder in the title is shown as the units icon
                titleView.text = if (item.title().contains("~:HEX:~")) {
                    // The marker becomes a single space, and the units drawable, sized 14 by 15
                    // dp, is passed to toSpannableString. The trim then drops spaces left at
                    // either end, for example when the title starts with the marker.
                    item.title().replace("~:HEX:~", " ").toSpannableString(
                        resolveDrawable(R.drawable.icon_units, itemView.context),
                        dpToPx(14, itemView.context),
                        dpToPx(15, itemView.context)
                    ).trim(' ')
                } else {
                    item.title()
                }
                messageView.text = when {
                    // A non-empty status message wins unless the status is 2, which always shows
                    // the not-approved string. With an empty message, status 1 gives the redeemed
                    // string, and any status other than 1 or 2, such as 0, gives the pending
                    // string.
                    item.statusMessage().isNotEmpty() && item.status() != 2 -> item.statusMessage()
                    else -> itemView.context.getString(
                        when(item.status()) {
                            1 -> R.string.reward_redeemed
                            2 -> R.string.reward_not_approved
                            else -> R.string.reward_pending
                        }
                    )
                }
            }
            is LedgerItem.Bonus -> {
                icon.loadImage(item.imageUrl())
                icon.setBackgroundResource(R.drawable.background_black_very_round)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = item.bonusTitle()
                messageView.text = item.bonusMessage()
                // Bonus rows keep both the loaded image and the rounded background, and may also
                // show the units row.
                bindBonusUnits(item.unitsAmount(), item.bonusUnits(), item.loyaltyTier())
            }
            is LedgerItem.SocialBonus -> {
                icon.setImageResource(R.drawable.ledger_welcome_bonus)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                // A network not listed here shows the item's own title and message, with the
                // icon set above.
                when (item.network()) {
                    "youtube" -> bindSocialBonus(R.drawable.icon_ledger_youtube, R.string.bonus_units_social_youtube, R.string.bonus_units_social_ledger_subscribe)
                    "twitter" -> bindSocialBonus(R.drawable.icon_ledger_twitter, R.string.bonus_units_social_twitter, R.string.bonus_units_social_ledger_follow)
                    "instagram" -> bindSocialBonus(R.drawable.icon_ledger_instant_grams, R.string.bonus_units_social_instant_grams, R.string.bonus_units_social_ledger_follow)
                    "naver" -> bindSocialBonus(R.drawable.icon_ledger_naver, R.string.bonus_units_social_naver, R.string.bonus_units_social_ledger_follow)
                    "facebook" -> bindSocialBonus(R.drawable.icon_ledger_facebook, R.string.bonus_units_social_facebook, R.string.bonus_units_social_ledger_like)
                    else -> {
                        titleView.text = item.title()
                        messageView.text = item.message()
                    }
                }
            }
            is LedgerItem.DailyPlay -> {
                icon.setImageResource(R.drawable.ledger_daily_play)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.daily_play_title)
                messageView.text = itemView.context.getString(
                    if (item.streakDays() == 1) {
                        R.string.daily_play_message_one_day
                    } else {
                        R.string.daily_play_message
                    }
                ).replaceDefaultPlaceholder(item.streakDays().toString())
                // As with GameLevel, a positive bonus count here rewrites the amount and shows the
                // tier row.
                bindBonusUnits(item.unitsAmount(), item.bonusUnits(), item.loyaltyTier())
            }
            is LedgerItem.DailyPlayRestore -> {
                icon.setImageResource(R.drawable.ledger_daily_play_restore)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.daily_play_restore_title)
                messageView.text = itemView.context.getString(R.string.daily_play_restore_message)
                    .replaceDefaultPlaceholder(item.restoredDays().toString())
            }
            is LedgerItem.LoyaltyUnits -> {
                icon.setImageResource(R.drawable.ledger_loyalty_units)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.loyalty_units_title)
                // The cash value is formatted as currency for the device's default locale and
                // fills the first placeholder; the reward name fills the second.
                messageView.text = itemView.context.getString(R.string.loyalty_units_ledger_message)
                    .replaceDefaultPlaceholders(listOf(
                        NumberFormat.getCurrencyInstance().format(item.cashValue()),
                        item.rewardName()
                    ))
            }
            is LedgerItem.Newsletter -> {
                icon.setImageResource(R.drawable.ledger_newsletter)
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.newsletter_ledger_title)
                messageView.setText(R.string.newsletter_ledger_message)
            }
            is LedgerItem.LoyaltyContestBonus -> {
                // Only platinum gets its own contest icon; every other tier, including unknown
                // ones, gets the gold icon.
                icon.setImageDrawable(resolveDrawable(
                    when (item.loyaltyTier()) {
                        "platinum" -> R.attr.icon_loyalty_contest_bonus_platinum
                        else -> R.attr.icon_loyalty_contest_bonus_gold
                    },
                    itemView.context
                ))
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.loyalty_contest_bonus_title)
                messageView.setText(R.string.loyalty_contest_bonus_desc)
            }
            is LedgerItem.AccountReactivated -> {
                icon.setImageDrawable(resolveDrawable(R.attr.icon_heart_present, itemView.context))
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.account_reactivated)
                messageView.setText(R.string.sorry_for_inconvenience)
            }
            is LedgerItem.PurchaseRefund -> {
                icon.loadImage(item.imageUrl())
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.purchase_refund_ledger_title)
                // The item's own title is shown as the message, under a fixed refund title.
                messageView.text = item.title()
            }
            is LedgerItem.OrderDelay -> {
                // Reactivation and order-delay rows share the heart icon and the apology message,
                // and differ only in their title.
                icon.setImageDrawable(resolveDrawable(R.attr.icon_heart_present, itemView.context))
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = itemView.context.getString(R.string.order_delay_title)
                messageView.setText(R.string.sorry_for_inconvenience)
            }
            is LedgerItem.Gift -> {
                // Unlike the other resolveDrawable calls here, this one is passed a drawable id
                // rather than a theme attribute. The texts come from the item's gift fields.
                icon.setImageDrawable(resolveDrawable(R.drawable.icon_gift, itemView.context))
                lightningBoostIcon.visibility = View.GONE
                checkIcon.visibility = View.GONE
                exclamationIcon.visibility = View.GONE
                titleView.text = item.giftTitle()
                messageView.text = item.giftMessage()
            }
            is LedgerItem.HexLedger -> {
                // Starts from the basic binding and then replaces only the message. The title is
                // passed to getString as a format argument rather than through placeholder
                // replacement.
                bindBasic(item)
                messageView.text = itemView.context.getString(R.string.hex_ledger_message, item.title())
            }
            is LedgerItem -> {
                // Any other subtype shows its own image (in the small icon), title and message
                // through bindBasic.
                bindBasic(item)
            }
        }
    }
}
