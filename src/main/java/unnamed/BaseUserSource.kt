/*
 * Turns a JSON-backed avatar product into a store item. Every AvatarProduct query is passed to an
 * AvatarProductData built from the same JSON. The store methods reuse those fields: title,
 * subtitle and image come straight from the product, the button text depends on the current user's
 * balance, and premium status picks the view type, layout and id.
 */
package unnamed

import android.content.Context
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import java.io.Serializable
import org.json.JSONObject
import com.brinetia.brinetia.model.models.user.Avatar

class BaseUserSource(json: JSONObject): StoreItem, Serializable, AvatarProduct by AvatarProductData(json) {
	
	override fun getTitle(context: Context): CharSequence = getName()
	
	override fun getSubtitle(): String = getDescription()
	
	/**
	 * A missing user counts as zero credits and zero gems, so the result rests on canAfford with
	 * zero balances.
	 */
	override fun getButtonText(context: Context): CharSequence {
		val user: BaseUser? = UserManager.getUser()
		return if (StoreItem.canAfford(getPrice(), user?.credits ?: 0, user?.gems ?: 0, usesGems())) {
			context.getString(R.string.buy_button)
		} else {
			StoreItem.insufficientFundsText(context, usesGems())
		}
	}
	
	override fun getSizedImageUrl(isLargeSize: Boolean): String = getImageUrl()
	
	/**
	 * Large size is checked first, so a large premium item gets 3.
	 */
	override fun getViewType(isLargeSize: Boolean): Int {
		return when {
			isLargeSize -> 3
			isPremium() -> 1
			else -> 2
		}
	}
	
	override fun hasGemBonus(): Boolean = usesGems() && getGemBonus() > 0
	
	override fun createLayout(avatar: Avatar): AvatarLayout {
		return if (isPremium()) {
			AvatarLayout(avatar, frame = PremiumFrame, border = PremiumBorder, shape = PremiumShape)
		} else {
			val color = if (avatar.isAnimated()) {
				AnimatedColor(avatar)
			} else {
				SolidColor(avatar)
			}
			AvatarLayout(avatar, color = color)
		}
	}
	
	override fun getId(): String {
		return if (isPremium()) {
			getName()
		} else {
			getProductId()
		}
	}
}
