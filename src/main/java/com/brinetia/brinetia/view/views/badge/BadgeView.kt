package com.brinetia.brinetia.view.views.badge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import java.util.concurrent.atomic.AtomicReference
import com.brinetia.brinetia.model.models.badge.Badge
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.getAttrColor

@Keep
class BadgeView : ConstraintLayout {

    companion object {
        @JvmField
        var counter = AtomicReference(0)
    }

    lateinit var container: ShrinkableConstraintLayout
    lateinit var badgeImage: ImageView
    lateinit var alert: ImageView
    lateinit var badgeDescription: BrinetiaTextView
    lateinit var badge: Badge
    lateinit var unitsText: View
    lateinit var rewardValue: BrinetiaBoldTextView
    lateinit var collectReward: PressableButton
    lateinit var progressBar: ProgressBar
    lateinit var ownedTick: ImageView
    lateinit var tapToFix: BrinetiaBoldTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Gives every child its owned look. All lateinit views and badge must be assigned first, or
     * this throws.
     */
    fun markOwned() {
        ownedTick.visibility = View.VISIBLE
        rewardValue.setTextColor(context.getAttrColor(R.attr.colorSemiLightText))
        unitsText.alpha = 0.25f
        progressBar.visibility = View.GONE
        badgeImage.alpha = 1.0f
        alert.visibility = View.GONE
        tapToFix.visibility = View.GONE
        collectReward.visibility = View.GONE
        // The description is read after the views change, then the badge state is set to 2.
        badgeDescription.text = badge.getBadgeFullDesc(context)
        badge.badgeState = 2
    }
}
