/*
 * Implements RewardDelegate, Serializable and ProductDetails over one reward JSON object. Most
 * product fields come from a ProductInfo parsed from the same JSON, and shared rules come from
 * RewardBase. Only the button text, subtitle and unit count are read here. The display helpers
 * replace placeholder tokens: hex and gem tokens become inline drawables sized in dp, and a
 * loyalty token splits the private description. toCardModel picks a highlighted or default card
 * style.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import org.json.JSONObject
import java.io.Serializable
import java.util.Locale
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.reward.Reward

@Keep
class UnitsReward(jsonObject: JSONObject) : RewardDelegate, Serializable, ProductDetails {

    companion object {
        private const val GEMS_HEIGHT = 16
        private const val GEMS_WIDTH = 20
        private const val GEM_PLACEHOLDER = "~:GEM:~"
        private const val LOYALTY_STATUS_INDICATOR = "~:LS:~"
        private const val UNIT_HEX_HEIGHT = 14
        private const val UNIT_HEX_PLACEHOLDER = "~:HEX:~"
        private const val UNIT_HEX_WIDTH = 13
    }

    /**
     * Parsed from the same JSON; the one-line forwarding getters all read this object.
     */
    private val delegate = ProductInfo(jsonObject)

    override fun getTitle(): String = delegate.title
    override fun isHighlighted() = delegate.isHighlighted
    override fun isVisibleDelegate() = delegate.isVisible
    override fun hasCredits() = delegate.hasCredits()
    override fun getCategory() = delegate.category

    override fun getCredits() = delegate.credits

    override fun getCode() = delegate.code
    override fun getStatus() = delegate.status
    override fun getIconRes() = delegate.getIconRes()

    override fun getCategoryKey(): String = getCategory()

    override fun toBundle(): Bundle = RewardBase.toBundle(this)

    /**
     * Reorders the arguments, since RewardBase takes hasCredits last.
     */
    override fun isAffordable(
        hasCredits: Boolean,
        rewardCredits: Int,
        userCredits: Int,
        userGems: Int,
    ): Boolean = RewardBase.isAffordable(rewardCredits, userCredits, userGems, hasCredits)

    /**
     * Read once at construction; units falls back to 0 when its key is missing.
     */
    private val button: String = JsonUtils.getString(jsonObject = jsonObject, key = "reward_button")
    private val subtitle: String = JsonUtils.getString(jsonObject = jsonObject, key = "reward_sub_title")
    private val units: Int = JsonUtils.getInt(fallback = 0, key = "units", jsonObject = jsonObject)

    override fun getDescription(): String? = delegate.description
    override fun getImageUrl(): String? = delegate.imageUrl
    override fun getSlug(): String? = delegate.slug
    override fun getName(): String = delegate.name

    /**
     * Highlighted rewards are identified by their code, and all others by their name.
     */
    override fun getId(): String = if (isHighlighted()) {
        getCode()
    } else {
        getName()
    }

    override fun getSubtitle(): String = subtitle
    override fun getUnits(): Int = units
    override fun getBadge(): String? = RewardBase.getBadge(this)

    override fun getTagline(): String? = RewardBase.getTagline(this)

    override fun isVisible(): Boolean = RewardBase.isVisible(this)

    /**
     * Uses the device's default locale, so letters such as i may uppercase differently from one
     * locale to another.
     */
    override fun getSubtitleUpperCase(context: Context): String = subtitle.uppercase(Locale.getDefault())

    /**
     * If the code holds the hex token, the token becomes a space, and insertDrawable gets that
     * text with the units icon sized 13 by 14 dp, converted to pixels. Otherwise the code is
     * returned unchanged.
     */
    override fun getUnitHexText(context: Context): CharSequence = if (getCode().contains(UNIT_HEX_PLACEHOLDER)) {
        SpannableTextUtils.insertDrawable(
            source = getCode().replace(UNIT_HEX_PLACEHOLDER, " "),
            d = ThemeResources.resolveDrawable(R.drawable.icon_units_white_border, context),
            width = DisplayUtils.dpToPx(UNIT_HEX_WIDTH, context),
            height = DisplayUtils.dpToPx(UNIT_HEX_HEIGHT, context),
        )
    } else {
        getCode()
    }

    /**
     * Without the indicator, the private description is returned whole. With segments A, B and C
     * around two indicators, the result is "A C" without loyalty and "A B C" with it. With one
     * indicator, it is "A" or "A B". Any other segment count keeps only the first one or two
     * segments.
     */
    override fun formatLoyaltyStatus(hasLoyalty: Boolean): String {
        var loyaltyStatusString = ""
        if (!delegate.privateDesc.contains(LOYALTY_STATUS_INDICATOR)) {
            loyaltyStatusString = delegate.privateDesc
        } else {
            val segments = delegate.privateDesc.split(LOYALTY_STATUS_INDICATOR)
            loyaltyStatusString = if (!hasLoyalty) {
                if (segments.size == 3) {
                    segments[0] + " " + segments[2]
                } else {
                    segments[0]
                }
            } else {
                if (segments.size == 3) {
                    segments[0] + " " + segments[1] + " " + segments[2]
                } else {
                    segments[0] + " " + segments[1]
                }
            }
        }

        return loyaltyStatusString
    }

    /**
     * In a filter context the rank is 3; otherwise highlighted rewards rank 1 and others 2.
     */
    override fun getPriority(isFilter: Boolean): Int = if (isFilter) {
        3
    } else if (isHighlighted()) {
        1
    } else {
        2
    }

    /**
     * A missing local user counts as 0 credits and 0 gems. Unaffordable rewards get RewardBase's
     * default text. Affordable ones with the gem token have the token swapped for a space, the
     * default placeholder filled with the credit count, and a 20 by 16 dp gem icon inserted.
     * Otherwise the raw button text is returned.
     */
    override fun getButtonText(context: Context): CharSequence {
        val localUser: BaseUser? = UserManager.getLocalUser()
        val finalButton = if (!RewardBase.isAffordable(
                getCredits(),
                localUser?.credits ?: 0,
                localUser?.gems ?: 0,
                hasCredits())
        ) {
            RewardBase.getButtonTextDefault(context, hasCredits())
        } else if (button.contains(GEM_PLACEHOLDER)) {
            SpannableTextUtils.insertDrawable(
                source = SpannableTextUtils.replaceDefaultPlaceholder(
                    string = button.replace(GEM_PLACEHOLDER, " "),
                    placeholderReplacementString = getCredits().toString(),
                ),
                d = ThemeResources.resolveDrawable(R.attr.icon_loyalty_gems_primary_border, context),
                width = DisplayUtils.dpToPx(GEMS_WIDTH, context),
                height = DisplayUtils.dpToPx(GEMS_HEIGHT, context),
            )
        } else {
            button
        }

        return finalButton
    }

    /**
     * Units count only when the reward also has credits.
     */
    override fun hasUnits(): Boolean = hasCredits() && getUnits() > 0

    /**
     * The highlighted check reads this object, but the header, price, badge and tag choices read
     * the passed rewardProvider.
     */
    override fun toCardModel(rewardProvider: Reward): ComposeRewardCardModel =
        if (isHighlighted()) {
            ComposeRewardCardModel(
                reward = rewardProvider,
                border = HighlightedBorder,
                background = HighlightedBackground,
                effect = HighlightedEffect,
            )
        } else {
            ComposeRewardCardModel(
                reward = rewardProvider,
                header = if (rewardProvider.hasCredits()) CreditsHeader else PlainHeader,
                price = if (rewardProvider.hasCredits()) CreditsPrice else PlainPrice,
                badge = if (rewardProvider.hasUnits()) UnitsBadge else PlainBadge,
                border = DefaultBorder,
                background = DefaultBackground,
                tag = if (rewardProvider.hasUnits()) UnitsTag(rewardProvider) else PlainTag(rewardProvider),
            )
        }
}
