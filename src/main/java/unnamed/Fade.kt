package unnamed

import androidx.compose.runtime.Immutable

/**
 * 渐变
 *
 * @property alpha 透明度
 * @property animationSpec 动画详情
 */
@Immutable
public data class Fade(
    val alpha: Float,
    val animationSpec: TypedSource,
)
