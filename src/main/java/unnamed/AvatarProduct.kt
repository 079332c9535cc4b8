package unnamed

import android.content.Context
import com.brinetia.brinetia.model.models.user.Avatar

/**
 * Supertype of BaseUserSource, with the members BaseUserSource overrides.
 */
interface AvatarProduct {
    fun getTitle(context: Context): CharSequence
    fun getSubtitle(): String
    fun getButtonText(context: Context): CharSequence
    fun getSizedImageUrl(isLargeSize: Boolean): String
    fun getViewType(isLargeSize: Boolean): Int
    fun hasGemBonus(): Boolean
    fun createLayout(avatar: Avatar): AvatarLayout
    fun getId(): String
}
