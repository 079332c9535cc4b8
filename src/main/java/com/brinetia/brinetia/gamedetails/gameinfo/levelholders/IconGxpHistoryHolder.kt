/*
 * Binds a game-details row that shows the game's icon and title, its level and GXP progress, and
 * its unit multiplier. For a converted loyalty game it also shows a loyalty section, but only when
 * one of the two loyalty feature flags is on. The init block decides on that section, and the
 * overridden setup methods fill the level, unit and icon views for the base holder. Each tappable
 * area gets a one-time click listener that logs an analytics event and then opens a screen or a
 * dialog. The companion helper reads a per-multiplier rate and cap from a feature parameter, and
 * those same values feed both the section texts and the screen it launches.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.levelholders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.campaigns.Campaign
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.gamedetails.GameDetailsRenderer
import com.brinetia.brinetia.gamedetails.gameinfo.GameDetailsFragment
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryActivity
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsActivity
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.RoundCornerShrinkable
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import kotlin.math.floor

class IconGxpHistoryHolder(view: View, fragment: GameDetailsFragment, game: Game) : IconLevelHolder(view, fragment, game) {

    /**
     * Nothing happens here without a local user. The loyalty section is only ever made visible in
     * this block, so when any condition fails it keeps the visibility the layout gives it.
     */
    init {
        UserManager.localUser()?.let { localUser ->
            with(game) {
                // When both flags are on, the gems flag passed below is true, so gems take
                // precedence over units.
                if (isLoyalty && converted && (FeatureManager.checkEnabled("loyalty_units") || FeatureManager.checkEnabled("loyalty_gems")))
                    setUpLoyaltyUnits(game, localUser, FeatureManager.checkEnabled("loyalty_gems"))
            }
        }
    }

    private fun setUpLoyaltyUnits(game: Game, localUser: User, isGemsEnabled: Boolean) {
        val loyaltyUnitsSection: ViewGroup = itemView.findViewById(R.id.loyalty_units_section)
        loyaltyUnitsSection.visibility = View.VISIBLE

        // The rate and cap come from the feature parameter entry keyed by this game's base
        // multiplier, not by any campaign-adjusted value.
        val multiplierAndMax = getLoyaltyMultiplierAndMax(game.unitMultiplier, isGemsEnabled)
        val multiplier = multiplierAndMax.first
        val max = multiplierAndMax.second

        val renderer = GameDetailsRenderer(itemView.context, multiplier, max, game.title, isGemsEnabled)

        val loyaltyUnitsTitle: TextView = itemView.findViewById(R.id.loyalty_units_title)
        loyaltyUnitsTitle.text = renderer.getGameDetailsLoyaltyHolderTitle()

        val loyaltyUnitsDesc: TextView = itemView.findViewById(R.id.loyalty_units_desc)
        loyaltyUnitsDesc.text = renderer.getGameDetailsLoyaltyHolderDesc()

        // The extras carry the same multiplier and max that built the title and description above,
        // so the launched screen shows figures that match the row.
        itemView.findViewById<ShrinkableConstraintLayout>(R.id.loyalty_units_shrink)
            .setOnClickListener(OneTimeClickListener {
                Analytics.logEvent("LOYALTY_UNITS_LAUNCHED", game.gameBundle)
                val intent = Intent(it.context, LoyaltyUnitsActivity::class.java)
                intent.putExtra("game_name_extra", game.title)
                intent.putExtra("multiplier_extra", multiplier)
                intent.putExtra("max_extra", max)
                intent.putExtra("game_pid", game.packageNumber)
                it.context.startActivity(intent)
                (it.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            })
    }

    /**
     * The description first gets the game title inserted, then has the multiplier text inserted in
     * bold.
     */
    private fun showUnitMultiplierDialog(c: Context, unitMultiplierText: String){
        Analytics.logEvent("UNIT_MULTIPLIER_DIALOG_LAUNCHED", game.gameBundle)
        SimpleDialog(
            c,
            "UNIT_MULT_EXPLAIN",
            c.getString(R.string.units_mult_title),
            StringHelper.insertBoldString(
                c,
                StringHelper.insertString(
                    c.getString(R.string.units_mult_description),
                    game.title
                ),
                unitMultiplierText
            ),
            c.getString(R.string.got_it_caps)).show()
    }

    override fun setUpUnitText(campaign: Campaign?) {
        // An active campaign may adjust the base multiplier; without one the game's own value is
        // used. Whole values drop their decimals: 2.0 shows as "2", while 1.5 stays "1.5".
        val number: Double = campaign?.getAdjustedMultiplier(game.unitMultiplier) ?: game.unitMultiplier
        val unitMultiplierText: String = if (floor(number) == number)
            number.toInt().toString()
        else
            number.toString()

        val multText: CharSequence = StringHelper.insertFormattedString(
            itemView.context,
            itemView.context.getString(R.string.gxp_history_unit_text),
            StringHelper.insertString(itemView.context.getString(R.string.x_string),unitMultiplierText),
            R.attr.colorPrimaryText,
            true,
            0,
            1.2f
        )
        unitText.text = multText

        val originalString: String = StringHelper.insertString(itemView.context.getString(R.string.gxp_history_unit_text),
            unitMultiplierText)

        // One listener instance is shared by both views, so a tap on either opens the same dialog
        // with the same multiplier text.
        val onclick: View.OnClickListener = OneTimeClickListener {
            showUnitMultiplierDialog(it.context, unitMultiplierText)
        }
        itemView.findViewById<View>(R.id.unit_section).setOnClickListener(onclick)
        itemView.findViewById<View>(R.id.unit_mult_description).setOnClickListener(onclick)
    }

    override fun setUpProgressBar(game: Game, user: User) {
        super.setUpProgressBar(game, user)
        itemView.context.let { c ->
            gameLevel.text = StringHelper.insertString(c.getString(R.string.gxp_history_game_level),
                game.gameLevel.toString())
            // The max-level text is chosen when GXP exceeds the amount for the level, or when the
            // level has reached a positive hard cap. A hard cap of 0 or less never triggers it:
            // with a cap of 0 and level 99, only the GXP check decides.
            GXPDescription.text =
                if (game.gxp > game.gxpForLevel ||
                    (game.gameLevel >= user.hardCap && user.hardCap > 0)) {
                    c.getString(R.string.max_level)
                } else {
                    // Otherwise the text names the next level, so at level 4 it says 5, and the
                    // units icon is inserted at the sizes ScreenUtils.getPixels gives for 9 and
                    // 10.
                    StringHelper.insertDrawable(
                        StringHelper.insertString(c.getString(R.string.gxp_history_gxp_explanation),
                            (game.gameLevel + 1).toString()),
                        c.createDrawable(R.drawable.icon_units),
                        ScreenUtils.getPixels(c, 9), ScreenUtils.getPixels(c, 10))
                }
            itemView.findViewById<ShrinkableConstraintLayout>(R.id.gxp_history_shrink)
                .setOnClickListener(OneTimeClickListener {
                    Analytics.logEvent("GXP_HISTORY_LAUNCHED", game.gameBundle)
                    val intent = Intent(it.context, GxpHistoryActivity::class.java)
                    // The whole Game object goes to the history screen as a single extra.
                    intent.putExtra("game_extra", game)
                    it.context.startActivity(intent)
                    (it.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                })
        }
    }

    override fun setUpGameIcon() {
        itemView.findViewById<RoundCornerShrinkable>(R.id.round_game_icon)
            .apply {
                // The shadow is added in the load callback, so it appears only after the image has
                // loaded.
                ImageLoader.loadRecyclerImage(itemView.context, this, game.imgURL, null, {
                    this.addShadow()
                })
            }
        gameTitle.text = game.title
    }

    companion object {
        /**
         * The flag chooses both the parameter name and its sub-key, so gems and units
         * configurations are read separately.
         */
        fun getLoyaltyMultiplierAndMax(gameMultiplier: Double, showGems: Boolean): Pair<Double, Int> {
            val prefix: String = if (showGems) "loyalty_gems" else "loyalty_units"
            val suffix: String = if (showGems) "gems" else "silver"

            val loyaltyJson = FeatureManager.getObjectParam(prefix, suffix)
            // Entries are keyed by the multiplier, written without decimals when it is whole
            val multiplierKey = if (floor(gameMultiplier) == gameMultiplier) gameMultiplier.toInt().toString() else gameMultiplier.toString()
            // The rate and cap sit in a nested "nameValuePairs" object inside the multiplier's
            // entry.
            val unitsJson = JSONParser.parseJSONObject(
                JSONParser.parseJSONObject(loyaltyJson, multiplierKey),
                "nameValuePairs"
            )

            // Gems read "gemsPerDollar" and "maxGems", and units read "unitsPerDollar" and
            // "maxUnits"; the returned pair is (rate, cap).
            val multiplier = if (showGems) JSONParser.parseJSONDouble(unitsJson, "gemsPerDollar")
                              else JSONParser.parseJSONDouble(unitsJson, "unitsPerDollar")
            val max = if (showGems) JSONParser.parseJSONInteger(unitsJson, "maxGems")
                          else JSONParser.parseJSONInteger(unitsJson, "maxUnits")
            return Pair(multiplier, max)
        }
    }
}
