/*
 * Renders a single purchase received as a serializable intent extra, in one of two modes. A
 * CustomPurchase fills the screen from its own details fields and a tinted custom image panel. Any
 * other Purchase gets server instructions, legal text, a support link, order status, delivery date
 * and email lines. Both modes then set up the bar code, the bottom action button and the redeem
 * URL or code row, wiring clicks to PurchaseDetailsClickListener with a different integer code per
 * control. The action button is a lazy property that onResume and onPause also touch.
 */
package com.brinetia.brinetia.view.activity.purchase

import com.brinetia.brinetia.extension.createTintedDrawable

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.reward.BarCodeView
import unnamed.ClickUtils
import com.brinetia.common.extension.fromHtml
import com.brinetia.common.extension.parseColor
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.models.purchase.CustomPurchase
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.annotation.Keep
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.model.models.purchase.Purchase
import unnamed.SupportLinkSpan
import com.brinetia.brinetia.extension.getAttrColor

@Keep
class PurchaseDetails(
) : BaseActivity() {
    /** Shown while the share link is built (see PurchaseDetailsClickListener.share). */
    val loadingDialog by lazy { SweetLoader(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_purchases_details)

        // The as? cast yields null both for a missing extra and for one of another type, and the
        // next check treats either like an absent purchase.
        val purchase = intent.getSerializableExtra("com.brinetia.brinetia.PURCHASE_DETAILS") as? Purchase
        // Avatar purchases and missing data close the screen at once; the return keeps the rest of
        // onCreate from running on a finishing activity.
        if (purchase == null || purchase.isAvatar) {
            finish()
            return
        }
        // Non-null only for the CustomPurchase subtype; every later branch keys off this value
        // instead of re-checking the type.
        val customPurchase = purchase as? CustomPurchase

        // A custom purchase supplies its own title; otherwise, or when detailsTitle is null, the
        // default placeholder in the title template is replaced with purchase.title.
        findViewById<TextView>(R.id.purchase_title).text = customPurchase?.detailsTitle
                ?: SpannableTextUtils.replaceDefaultPlaceholder(
                    getString(R.string.purchase_details_title),
                    purchase.title
                )

        val instructions = findViewById<TextView>(R.id.instructions)
        val legal = findViewById<TextView>(R.id.legal)
        val halp = findViewById<TextView>(R.id.halp)
        val status = findViewById<TextView>(R.id.purchase_details_status)
        val delivered = findViewById<TextView>(R.id.purchase_details_delivered)
        if (customPurchase != null) {
            // detailsDescription is HTML, and links inside it respond to taps only because
            // LinkMovementMethod is set on the next line.
            instructions.text = customPurchase.detailsDescription.fromHtml()
            instructions.movementMethod = LinkMovementMethod.getInstance()
            instructions.linksClickable = true
            // Terms appear as a centered, accent-colored button label rather than the legal text
            // itself, and only when legal text exists; otherwise the view keeps its layout
            // visibility.
            if (purchase.legal.isNotEmpty()) {
                legal.visibility = View.VISIBLE
                legal.text = getString(R.string.rewards_terms_and_conditions_button)
                legal.gravity = Gravity.CENTER
                legal.setTextColor(ContextCompat.getColor(this, R.color.gameAccent))
                legal.setOnClickListener(PurchaseDetailsClickListener(this, purchase, 2))
            }
            halp.visibility = View.GONE
        } else {
            // Populate purchase detail data
            if (purchase.instructions.isNotEmpty() && purchase.legal.isNotEmpty()) {
                // use applied purch/deal data
                if (purchase.email != "") {
                    // The email replaces the default placeholder in the instructions template;
                    // with no email the generic backup text is used, though the legal text is
                    // still set.
                    instructions.text = SpannableTextUtils.replaceDefaultPlaceholder(
                        purchase.instructions,
                        purchase.email
                    )
                } else {
                    instructions.text = getString(R.string.purchase_instructions_backup)
                }
                legal.text = purchase.legal
            }
            else {
                // use fallback purch/deal text options
                instructions.text = getString(R.string.purchase_instructions_backup)
            }

            // Only the support-link substring inside the help string gets this span, colored with
            // colorAccent; the movement method below makes it tappable.
            val supportLinkSpan = SupportLinkSpan(this)
            halp.text = SpannableTextUtils.applySpans(
                this,
                getString(R.string.purchase_details_help),
                listOf(getString(R.string.purchase_details_support_link_text)),
                listOf(supportLinkSpan),
                R.attr.colorAccent,
                false
            )
            halp.movementMethod = LinkMovementMethod.getInstance()

            status.text = SpannableTextUtils.replaceDefaultPlaceholder(
                getString(R.string.purchase_details_order_status),
                purchase.getApprovalStatus(this)
            )

            delivered.text = SpannableTextUtils.replaceDefaultPlaceholder(
                getString(R.string.purchase_details_order_delivery_date),
                purchase.date
            )

            val emailTv = findViewById<TextView>(R.id.purchase_details_email_reward)
            // With no email the line keeps whatever visibility the layout gives it.
            if (purchase.email.isNotEmpty()) {
                emailTv.visibility = View.VISIBLE
                emailTv.text = SpannableTextUtils.replaceDefaultPlaceholder(
                    getString(R.string.purchase_details_email_reward),
                    purchase.email
                )
            }
        }

        val rewardIamge = findViewById<ImageView>(R.id.reward_image)
        val customLayout = findViewById<ConstraintLayout>(R.id.custom_purchase_layout)
        val customImage = findViewById<ImageView>(R.id.custom_purchase_image)
        if (customPurchase != null) {
            // INVISIBLE rather than GONE keeps each hidden image view's space in the layout.
            rewardIamge.visibility = View.INVISIBLE
            customLayout.visibility = View.VISIBLE
            ImageLoader.load(customImage, purchase.detailsImgUrl, null)
            val lightColorHex = purchase.lightColor
            // Outside light mode a non-empty lightColor wins; in every other case color is used.
            // For example, with isLightMode false, lightColor "#FFFFFF" and color "#000000", the
            // panel is tinted white, while in light mode it is tinted black.
            val colorHex = if (!AppState.isLightMode && lightColorHex.isNotEmpty()) lightColorHex else purchase.color
            // When parseColor returns null, the theme's colorPrimary is used, so the panel is
            // always tinted.
            val colorInt = colorHex.parseColor()
                ?: this.getAttrColor(R.attr.colorPrimary)
            customLayout.background = this.createTintedDrawable(R.drawable.reward_background_blank, colorInt)
        } else {
            rewardIamge.visibility = View.VISIBLE
            customLayout.visibility = View.INVISIBLE
            ImageLoader.load(rewardIamge, purchase.detailsImgUrl, null)
        }

        // load if it has a bar code
        val barImg = findViewById<BarCodeView>(R.id.bar_code)
        val barLayout = findViewById<ConstraintLayout>(R.id.bar_code_holder)
        // The bar code holder is removed entirely when there is no code, so it takes no space.
        if (purchase.barCode.isNotEmpty()) {
            barLayout.visibility = View.VISIBLE
            barImg.barCode = purchase.barCode
        } else {
            barLayout.visibility = View.GONE
        }

        // close button
        findViewById<View>(R.id.close_x).setOnClickListener { onBackPressed() }

        // Hide redeem code container
        findViewById<View>(R.id.redeem_code_container).visibility = View.INVISIBLE

        // resend button
        if (customPurchase != null) {
            // For a custom purchase the button appears only when it has a label, and both the
            // label and the click code come from the custom data.
            if (customPurchase.detailsButton.isNotEmpty()) {
                button.setMainString(customPurchase.detailsButton)
                button.setOnClickListener(PurchaseDetailsClickListener(purchase, this, 1))
            } else {
                button.visibility = View.GONE
            }
        } else if (purchase.isPurchaseResendable) {
            // Resending asks for confirmation first. The dialog message fills its placeholders
            // with title, brand and email in that order, and the listener goes to the dialog
            // instead of the button.
            val buttonText = getString(R.string.resend_button)
            button.setMainString(buttonText)
            ClickUtils.setOnClick(button) {
                val listener = PurchaseDetailsClickListener(this@PurchaseDetails, purchase, 0)
                SimpleDialog(
                    this,
                    "REWARD_PURCHASE_CONFIRM",
                    getString(R.string.purchase_resend_order_title),
                    SpannableTextUtils.replacePlaceholders(
                        getString(R.string.purchase_resend_order_message),
                        arrayListOf(
                            purchase.title,
                            purchase.brand,
                            purchase.email
                        )
                    ),
                    getString(R.string.resend_button),
                    getString(R.string.reward_purchase_confirm_negative),
                    listener
                ).show()
            }
        } else {
            button.visibility = View.GONE
        }

        // show the redeem URL or code, if the purchase has one
        findViewById<View>(R.id.redeem_code_container).visibility = View.VISIBLE
        // With neither redeem field set, the whole row is removed. When both are set, the URL
        // branch below wins over the code.
        if (purchase.redeemCode.isEmpty() && purchase.redeemUrl.isEmpty()) {
            findViewById<View>(R.id.redeem_code_container).visibility = View.GONE
        } else {
            if (purchase.emoji.isNotEmpty()) {
                val iconImg = findViewById<ImageView>(R.id.reward_icon)
                iconImg.visibility = View.VISIBLE
                ImageLoader.load(iconImg, purchase.emoji, null)
            }

            val code = findViewById<TextView>(R.id.redeem_code_title)
            val name = findViewById<TextView>(R.id.copyCode)
            // This local button shadows the activity's purchase button property for the rest of
            // the block; here it is the copy control.
            val button = findViewById<View>(R.id.copyButton)
            if (purchase.redeemUrl.isNotEmpty()) {
                code?.setText(R.string.purchase_details_redeem_url)
                name?.text = purchase.redeemUrl
                button?.setOnClickListener(PurchaseDetailsClickListener(purchase, this, 3))
            } else if (purchase.redeemCode.isNotEmpty()) {
                code?.setText(R.string.purchase_details_redeem_code)
                name?.text = purchase.redeemCode
                button?.setOnClickListener(PurchaseDetailsClickListener(this, purchase, 4))
            } else {
                findViewById<View>(R.id.redeem_code_container).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Lazy, so onCreate can use it before this declaration. The first access must come after
     * setContentView, because the non-null type fails if the view is not found.
     */
    val button: PressableButton by lazy { findViewById<PressableButton>(R.id.purchase_button) }

    override fun onResume() {
        super.onResume()
        // The button's state is posted again every time the screen returns to the foreground.
        button.postState(true)
    }

    override fun onPause() {
        super.onPause()
        // Clears the button's stopRequested flag whenever the screen leaves the foreground.
        button.stopRequested = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so that leaving uses a slide-to-bottom animation;
        // the close button also routes through here.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    companion object {
        const val NONE = 0
    }
}
