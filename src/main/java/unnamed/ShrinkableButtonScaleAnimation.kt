package unnamed

import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton

/**
 * The press/release step a ShrinkableBrinetiaButton posts on its handler: animates the button
 * toward [scale], clicking at the end when [withClick]. [caseId] 0 is the button.
 */
class ShrinkableButtonScaleAnimation(
    private val button: ShrinkableBrinetiaButton,
    private val scale: Float,
    private val withClick: Boolean,
    private val caseId: Int,
) : Runnable {
    override fun run() {
        button.animateScale(scale, withClick)
    }
}
