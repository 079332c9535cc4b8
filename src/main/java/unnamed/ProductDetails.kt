package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.model.models.reward.Reward

/**
 * Supertype of UnitsReward, with the members UnitsReward overrides.
 */
interface ProductDetails {
    fun getTitle(): String
    fun isHighlighted(): Unit
    fun isVisibleDelegate(): Unit
    fun hasCredits(): Unit
    fun getCategory(): Unit
    fun getCredits(): Unit
    fun getCode(): Unit
    fun getStatus(): Unit
    fun getIconRes(): Unit
    fun getCategoryKey(): String
    fun toBundle(): Bundle
    fun isAffordable(hasCredits: Boolean,
        rewardCredits: Int,
        userCredits: Int,
        userGems: Int,): Boolean
    fun getDescription(): String?
    fun getImageUrl(): String?
    fun getSlug(): String?
    fun getName(): String
    fun getId(): String
    fun getSubtitle(): String
    fun getUnits(): Int
    fun getBadge(): String?
    fun getTagline(): String?
    fun isVisible(): Boolean
    fun getSubtitleUpperCase(context: Context): String
    fun getUnitHexText(context: Context): CharSequence
    fun formatLoyaltyStatus(hasLoyalty: Boolean): String
    fun getPriority(isFilter: Boolean): Int
    fun getButtonText(context: Context): CharSequence
    fun hasUnits(): Boolean
    fun toCardModel(rewardProvider: Reward): ComposeRewardCardModel
}
