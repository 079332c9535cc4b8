/*
 * Shows the details screen for one purchased reward, which is passed in the launching intent, and
 * closes at once if that extra is missing, is not a Purchase, or is an avatar. onCreate fills in
 * the title, description and image, then branches: a CustomPurchase gets a share button, and any
 * other purchase gets a redeem code or link panel. Each helper checks for CustomPurchase on its
 * own, so the two kinds show and hide different parts of the same layout. The lazily found
 * purchase_button is shared with the lifecycle hooks: the loading state set when sharing starts is
 * cleared again in onResume.
 */
package com.brinetia.brinetia.purchase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.bonus.invite.InviteHelper
import com.brinetia.brinetia.dialogs.SimpleScrollDialog
import com.brinetia.brinetia.extensions.copyTextToClipboard
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.extensions.fromHtml
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.parseColor
import com.brinetia.brinetia.extensions.setHtml
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton

class PurchaseDetails : BrinetiaActivity() {
    /**
     * Lazy so that the lookup runs on first use, which is after setContentView in onCreate or in a
     * lifecycle hook, never at construction.
     */
    private val button by lazy { findViewById<PressableButton>(R.id.purchase_button) }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-down exit animation in place of the default transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onResume() {
        super.onResume()
        // Clears the loading indicator added when the share chooser opens, so the button works
        // again when the user comes back.
        button.removeLoad(true)
    }

    override fun onPause() {
        super.onPause()
        button.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(
                this,
                R.attr.colorStatusBarDark
        )

        setContentView(R.layout.activity_purchases_details)

        // getSerializableExtra returns null when the extra is absent, and the type check below
        // then finishes the activity.
        val purchase = intent.getSerializableExtra("com.brinetia.brinetia.PURCHASE_DETAILS")
        // After this check the compiler smart-casts purchase to Purchase for the rest of onCreate.
        if(purchase !is Purchase || purchase.isAvatar) {
            finish()
            return
        }

        addTitle(purchase)
        addDescription(purchase)
        addImage(purchase)

        findViewById<View>(R.id.close_x).setOnClickListener { onBackPressed() }

        if(purchase is CustomPurchase) {
            showButton(purchase)
        } else {
            showCode(purchase)
        }
    }

    private fun addTitle(purchase: Purchase) {
        val title = findViewById<TextView>(R.id.purchase_title)

        // A custom purchase supplies its own title, while other purchases splice their title into
        // a shared template string.
        title.text = when {
            purchase is CustomPurchase -> purchase.detailsTitle
            else -> StringHelper.insertString(getString(R.string.purchase_details_title), purchase.title)
        }
    }

    private fun addDescription(purchase: Purchase) {
        val instructions = findViewById<TextView>(R.id.instructions)
        val legal = findViewById<TextView>(R.id.legal)
        val help = findViewById<TextView>(R.id.halp)

        if(purchase is CustomPurchase) {
            instructions.setHtml(purchase.detailsDescription)

            // The terms link appears only when legal text exists; otherwise the legal view keeps
            // the visibility set in the layout.
            if(purchase.legal.isNotEmpty()) {
                legal.visibility = View.VISIBLE
                legal.text = getString(R.string.rewards_terms_and_conditions_button)
                legal.gravity = Gravity.CENTER
                legal.setTextColor(ContextCompat.getColor(this, R.color.gameAccent))
                legal.setOnClickListener {
                    Analytics.logEvent("PURCHASE_DETAILS_TERMS_DIALOG")
                    // The message is the legal HTML converted to text, with an empty string used
                    // if fromHtml gives null.
                    SimpleScrollDialog(this@PurchaseDetails,
                            "PURCHASE_TERMS_AND_CONDITIONS",
                            getString(R.string.rewards_terms_and_conditions_title),
                            purchase.legal.fromHtml() ?: "",
                            getString(R.string.ok_button)).allowMessageLinks().show() }
            }

            // Custom purchases never show the support email line.
            help.visibility = View.GONE
        } else {
            // Both instructions and legal text are needed; if either is empty, the backup
            // instructions are shown and the legal view is left unchanged.
            if(purchase.instructions.isNotEmpty() && purchase.legal.isNotEmpty()) {
                // With an empty email the backup instructions replace the purchase's own
                // instructions, but the legal text below is still shown.
                val emailInUse = purchase.email != ""

                instructions.text = if(emailInUse) {
                    StringHelper.insertString(purchase.instructions, purchase.email)
                } else {
                    getString(R.string.purchase_instructions_backup)
                }

                legal.text = purchase.legal
            } else {
                instructions.text = getString(R.string.purchase_instructions_backup)
            }

            // Builds the support email help text from string resources for non-custom purchases
            // only.
            StringHelper.typesetEmail(
                this,
                help,
                R.string.purchase_details_help,
                R.string.support_email_address,
                R.string.support_email_subject_purchase,
                R.string.purchase_details_support_email_hint
            )
        }
    }

    private fun addImage(purchase: Purchase) {
        val image = findViewById<ImageView>(R.id.reward_image)
        val customLayout = findViewById<ConstraintLayout>(R.id.custom_purchase_layout)
        val customImage = findViewById<ImageView>(R.id.custom_purchase_image)

        if(purchase is CustomPurchase) {
            // INVISIBLE rather than GONE keeps the layout space, so the custom image panel takes
            // its place without shifting other views.
            image.visibility = View.INVISIBLE

            customLayout.visibility = View.VISIBLE
            ImageHelper.displayImageFromUrl(purchase.detailsImgUrl, customImage)

            // Example: on a light theme with lightColor "" the check fails and color is used; with
            // lightColor set, lightColor wins.
            val hex: String? = when(AppManager.isLightTheme() && (purchase.lightColor.isNotEmpty())) {
                true -> purchase.lightColor
                else -> purchase.color
            }

            // Falls back to the theme's colorPrimary when hex is null or parseColor yields null.
            val color = hex?.parseColor() ?: getAttrColor(R.attr.colorPrimary)

            val background = createTintedDrawable(R.drawable.reward_background_blank, color)

            customLayout.background = background
        } else {
            image.visibility = View.VISIBLE
            customLayout.visibility = View.INVISIBLE

            ImageHelper.displayImageFromUrl(purchase.detailsImgUrl, image)
        }
    }

    private fun showCode(purchase: Purchase) {
        // Non-custom purchases never use the share button.
        button.visibility = View.GONE

        val codeContainer = findViewById<View>(R.id.redeem_code_container)

        // The whole panel is hidden while the email_validation feature is enabled, or when there
        // is neither a code nor a URL to show.
        if(FeatureManager.checkEnabled("email_validation") || (purchase.redeemCode.isEmpty() && purchase.redeemUrl.isEmpty())) {
            codeContainer.visibility = View.GONE
            return
        }

        // The emoji value is loaded as an image URL into the reward icon.
        if(purchase.emoji.isNotEmpty()) {
            val icon = findViewById<ImageView>(R.id.reward_icon)
            icon.visibility = View.VISIBLE
            ImageHelper.displayImageFromUrl(purchase.emoji, icon)
        }

        // Nullable lookups, so each use below goes through a safe call.
        val codeTitle: TextView? = findViewById(R.id.redeem_code_title)
        val code: TextView? = findViewById(R.id.copy_code)
        val copyButton: View? = findViewById(R.id.copy_button)

        when {
            // When both are set, the URL takes priority over the code.
            purchase.redeemUrl.isNotEmpty() -> {
                codeTitle?.setText(R.string.purchase_details_redeem_url)
                code?.text = purchase.redeemUrl

                copyButton?.setOnClickListener {
                    // The tapped button opens the redeem URL in whatever app handles ACTION_VIEW.
                    val url = Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(purchase.redeemUrl))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                      Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);

                    try {
                        startActivity(url)
                    } catch(e: ActivityNotFoundException) {
                        copyTextToClipboard(getString(R.string.purchase_details_redeem_url), purchase.redeemUrl)
                        Toast.makeText(this, R.string.purchase_details_link_copied, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            purchase.redeemCode.isNotEmpty() -> {
                codeTitle?.setText(R.string.purchase_details_redeem_code)
                code?.text = purchase.redeemCode

                copyButton?.setOnClickListener {
                    copyTextToClipboard(getString(R.string.purchase_details_redeem_code), purchase.redeemCode)
                    Toast.makeText(this, R.string.purchase_details_code_copied, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val codeContainer = findViewById<View>(R.id.redeem_code_container)
                codeContainer.visibility = View.INVISIBLE
            }
        }
    }

    private fun showButton(purchase: CustomPurchase) {
        val container = findViewById<View>(R.id.redeem_code_container)
        // The redeem panel is never used for custom purchases.
        container.visibility = View.INVISIBLE

        // An empty button label hides the share button entirely.
        when(purchase.detailsButton.isNotEmpty()) {
            true -> {
                button.setMainString(purchase.detailsButton)
                button.setOnClickListener {
                    Analytics.logEvent("PURCHASE_DETAILS_SHARE", purchase.analyticsBundle)

                    // The invite URL arrives as it in this callback, is spliced into shareMessage
                    // and sent as plain text through a chooser; the loading state added here is
                    // cleared in onResume.
                    InviteHelper.getInviteURLAsync(this) {
                        button.addLoad()
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(Intent.EXTRA_TEXT, StringHelper.insertString(purchase.shareMessage, it))
                        sendIntent.type = "text/plain"

                        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)))
                    }
                }
            }
            else -> button.visibility = View.GONE
        }
    }
}
