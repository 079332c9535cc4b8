/*
 * Shows a notification popup built from an inflated top-image layout: title and body text are
 * passed with the "::1" and "::2" tokens and unit icons to StringHelper.insertCenteredDrawables,
 * an optional picture is loaded from a URL, and the only button just dismisses. Construction binds
 * text, then the image, then the button, and only then hands the finished view to the builder.
 * Before the dialog appears, show() tells NotificationDialogManager to remove its pending dialog.
 */
package com.brinetia.brinetia.component.dialog.notification

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.notification.singleton.dialog.NotificationDialogManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.StringHelper

class NotificationDialog(context: Context,
                         private val titleString: String,
                         private val bodyString: String,
                         private val buttonString: String,
                         private val imageUrl: String,
) : GenericDialog(context, "NOTIFICATION_TRIGGERED") {

  private val contentView: View                        = View.inflate(context, R.layout.dialog_top_image, null)
  private val titleView: BrinetiaTextView              = contentView.findViewById(R.id.title)
  private val titleExtraSpace: Space                   = contentView.findViewById(R.id.title_extra_space)
  private val messageView: BrinetiaTextView            = contentView.findViewById(R.id.message)
  private val positiveButton: BrinetiaTextView         = contentView.findViewById(R.id.positive)
  private val mainImageView: ImageView                 = contentView.findViewById(R.id.mainImage)
  private val mainImageHolder: ConstraintLayout        = contentView.findViewById(R.id.mainImageHolder)
  /**
   * Parallel lists: the token at index i goes with the drawable and the sizes at index i in
   * unitDrawables and the four size lists, so all of them must keep the same length.
   */
  private val placeholderTokens            = listOf("::1", "::2")
  private val unitDrawables                = listOf(
    ContextCompat.getDrawable(context, R.drawable.icon_units),
    ContextCompat.getDrawable(context, R.drawable.icon_units)
  )

    /**
     * Sized from unitDrawables so each token gets a width and height; every entry holds the same
     * dimension, for example two copies of unit_icon_width.
     */
    private val iconWidthList      = List(unitDrawables.size) { context.resources.getDimensionPixelSize(R.dimen.unit_icon_width) }
    private val iconHeightList     = List(unitDrawables.size) { context.resources.getDimensionPixelSize(R.dimen.unit_icon_height) }
    private val largeIconWidthList = List(unitDrawables.size) { context.resources.getDimensionPixelSize(R.dimen.unit_icon_width_large) }
    private val largeIconHeightList= List(unitDrawables.size) { context.resources.getDimensionPixelSize(R.dimen.unit_icon_height_large) }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the drawable and size lists that bindText reads.
     */
    init{
        bindText()
        setupMainImage()
        setupPositiveButton()
        builder.setView(contentView)
    }

    private fun buildSpannableText(
      text: String,
      useLargeSize: Boolean = false
    ): SpannableStringBuilder {
        // The title is built with the large icon sizes and the body with the normal ones; see
        // bindText.
        return StringHelper.insertCenteredDrawables(
            tryString = text,
            drawables = unitDrawables,
            widths = if (useLargeSize) largeIconWidthList else iconWidthList,
            heights = if (useLargeSize) largeIconHeightList else iconHeightList,
            placeholders = placeholderTokens
        )
    }

  /*
   * Set listener for positive/continue button
   */
  private fun setupPositiveButton() {
    this.setPositiveButton(positiveButton) { onPositiveClick(it) }
  }

  /*
   * positive click function
   */
  private fun onPositiveClick(v: View?) {
    dismiss()
  }

  /*
   * setup chosen main image for dialog
   */
  private fun setupMainImage(){
      // With an empty URL the image holder and the extra title space keep whatever visibility the
      // layout gives them.
      if (imageUrl.isNotEmpty()) {
          mainImageHolder.visibility = View.VISIBLE
          // The extra title spacer is hidden only when an image is shown.
          titleExtraSpace.visibility = View.GONE
          ImageHelper.displayImageFromUrl(imageUrl, mainImageView)
      }
  }

  /*
   * Set title, message, and button text
   */
  private fun bindText() {
      titleView.text = buildSpannableText(titleString, true)
      messageView.text = buildSpannableText(bodyString, false)
      positiveButton.text = buttonString
  }

  override fun show(): Boolean {
      // The pending entry is removed before super.show(), even if showing then returns false.
      NotificationDialogManager.removePendingDialog()
    return super.show()
  }
}
