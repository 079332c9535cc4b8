/*
 * Shows one reward's details and runs its order flow. onCreate reads the Reward from the intent,
 * fills in the price, image, description and terms, and wires the order button to showConfirmOrder
 * through a OneTimeClickListener. The confirm dialog's positive button calls onButtonUp, which
 * either orders at once or first refreshes profile stats to check email validation. orderReward
 * then posts the order and, on success, copies the returned credits and shows a success dialog or
 * opens LevelUp or ThankYouActivity. The lateinit reward is set only in onCreate, and the display
 * and order methods all read it, so they must run after that.
 */
package com.brinetia.brinetia.reward

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarActivity
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.dialogs.PredefinedDialogs
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.dialogs.SimpleScrollDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.extensions.fromHtml
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.brinetia.extensions.parseColor
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.levelups.LevelUp
import com.brinetia.brinetia.levelups.LevelUpBundle
import com.brinetia.brinetia.levelups.LevelUpList
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.profile.EditProfile
import com.brinetia.brinetia.profile.VerifyEmailDialog
import com.brinetia.brinetia.purchase.PurchaseManager
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.Translator
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.utils.UnitAwareActivity
import com.brinetia.brinetia.views.pressableviews.PressableButton

import org.json.JSONObject

/**
 * Screen for one reward, read from the intent extra "com.brinetia.brinetia.REWARD_DETAILS"; the
 * activity finishes at once if that extra is missing or not a Reward, and redirects if no local
 * user exists.
 */
class RewardDetails : BrinetiaActivity(), UnitAwareActivity {

    /**
     * Looked up lazily, so the first access must come after setContentView in onCreate. Its
     * loading state, set with addLoadDisableOnTest and cleared with removeLoadDisableOnTest, is
     * also what orderReward checks through isWaiting before it handles a success.
     */
    private val orderButton by lazy { findViewById<PressableButton>(R.id.reward_details_order_button) }

    /**
     * Assigned only when the intent extra casts to Reward. If the activity is redirected or
     * finished in onCreate, it stays unset, and any read of it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reward: Reward
    /**
     * Set to true by the VerifyEmailDialog callback. The next call to onButtonUp uses it up: it
     * shows the email-sent dialog instead of ordering and sets the flag back to false, so only the
     * press after that retries the order.
     */
    private var emailSent: Boolean = false

    private fun addDescription() {
        // With no local user it returns before touching either view, so the layout's own text
        // stays.
        val user = UserManager.localUser() ?: return
        val description = findViewById<TextView>(R.id.rewards_description)
        val subdescription = findViewById<TextView>(R.id.rewards_sub_description)

        // Custom and avatar rewards show the server's HTML description with clickable links. Every
        // other reward shows a note about the email: reward_suggestion with the user's email
        // inserted when one is set, otherwise the reward_set_email prompt.
        if (reward is CustomReward || reward.isAvatar) {
            description.text = reward.desc.fromHtml()
            description.movementMethod = LinkMovementMethod.getInstance()
            description.setLinksClickable(true)
        } else {
            val hasContents = user.email.hasContents()
            description.text = if (hasContents) {
                StringHelper.insertString(getString(R.string.reward_suggestion), user.email)
            } else {
                getString(R.string.reward_set_email)
            }
        }
        // An empty subdesc hides the view with GONE, so it also gives up its space in the layout.
        val subdescriptionFlag = reward.subdesc.isNotEmpty()
        if (subdescriptionFlag) {
            subdescription.text = reward.subdesc
        } else {
            subdescription.visibility = View.GONE
        }
    }

    private fun addImage() {
        val image = findViewById<ImageView>(R.id.reward_image)
        val customRewardLayout = findViewById<ConstraintLayout>(R.id.custom_reward_layout)
        val customRewardImage = findViewById<ImageView>(R.id.custom_reward_image)

        // Custom rewards hide the plain image with INVISIBLE, which keeps its space, and draw the
        // picture inside the tinted custom layout instead.
        if (reward is CustomReward) {
            image.visibility = View.INVISIBLE
            customRewardLayout.visibility = View.VISIBLE

            ImageHelper.displayImageFromUrl(reward.detailsImgUrl, customRewardImage)
            // lightColor is used only when the light theme is on and it is non-empty. Otherwise
            // color is used, and if parsing gives null the theme's colorPrimary is used. For
            // example, a light theme with an empty lightColor falls back to reward.color.
            val color = (if (AppManager.isLightTheme() && reward.lightColor.isNotEmpty()) {
                reward.lightColor
            } else {
                reward.color
            }).parseColor() ?: getAttrColor(R.attr.colorPrimary)
            customRewardLayout.background =
                this.createTintedDrawable(R.drawable.reward_background_blank, color)
        } else {
            image.visibility = View.VISIBLE
            customRewardLayout.visibility = View.INVISIBLE

            ImageHelper.displayImageFromUrl(reward.detailsImgUrl, image)

            // Avatar rewards get a fixed height of AVATAR_HEIGHT, converted by
            // ScreenUtils.getPixels. The cast requires the image's layout params to be
            // RelativeLayout.LayoutParams.
            if (reward.isAvatar) {
                val params = image.layoutParams as (RelativeLayout.LayoutParams)
                params.height = ScreenUtils.getPixels(this, AVATAR_HEIGHT)
                image.layoutParams = params
            }
        }
    }

    /**
     * Runs from the positive button of the confirm dialog built in showConfirmOrder.
     */
    private fun onButtonUp() {
        if (emailSent) {
            emailSent = false
            VerifyEmailDialog.showEmailSentDialog(this)
        } else {
            // Puts the button into its loading, disabled state before any network call. Each
            // failure path, and the path that stops for email verification, takes it out again.
            orderButton.addLoadDisableOnTest()
            // The order goes ahead at once for avatar rewards, custom rewards, or users not
            // flagged needsEmailValidation. Only other rewards for flagged users go through the
            // profile refresh below.
            UserManager.localUser()?.let { user ->
                if (reward.isAvatar || (!user.needsEmailValidation || reward is CustomReward)) {
                    orderReward(user)
                } else {
                    // Fetches the profile again, so the decision uses the server's
                    // needsEmailValidation value and not the cached local one.
                    CommunicationManager.getInstance().profileStats(
                        this,
                        object : BrinetiaHttpResponseHandler() {
                            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                                // On failure the button is restored before the error dialog, so
                                // the user can try again.
                                orderButton.removeLoadDisableOnTest(true)
                                BrinetiaErrorDialog.createBrinetiaErrorDialog(
                                    this@RewardDetails,
                                    errorDomain,
                                    errorMessage,
                                    errCode
                                )
                            }

                            override fun onSuccess(brinetiaServerResponse: BrinetiaServerResponse) {
                                super.onSuccess(brinetiaServerResponse)

                                // Only email and needsEmailValidation are copied from the fetched
                                // "user" object onto the local user. Its other fields are kept,
                                // and then it is saved.
                                val userData = JSONParser.parseJSONObject(
                                    brinetiaServerResponse.data,
                                    "user"
                                )
                                val tempUser = User(userData)

                                user.email = tempUser.email
                                user.needsEmailValidation = tempUser.needsEmailValidation

                                UserManager.saveLocalUser(user)
                                // If the user is now validated, the order proceeds. If not,
                                // loading stops, the reward's sku is stored under the pref key
                                // "email_validation_pending_for_reward", and the verify-email
                                // dialog is shown.
                                if (!user.needsEmailValidation) {
                                    orderReward(user)
                                } else {
                                    orderButton.removeLoadDisableOnTest(true)
                                    PrefUtils.saveToPrefs(
                                        "email_validation_pending_for_reward",
                                        reward.sku
                                    )
                                    VerifyEmailDialog(
                                        this@RewardDetails,
                                        user.email,
                                        user.invalidEmail,
                                        {
                                            // Makes the next press of the confirm button show the
                                            // email-sent dialog instead of starting another order.
                                            emailSent = true
                                            VerifyEmailDialog.showEmailSentDialog(this@RewardDetails)
                                        }).show()
                                }
                            }
                        })
                }
            }
        }
    }

    private fun orderReward(user: User) {
        // Avatar rewards log REWARD_ORDER_AVATAR. All others, custom rewards included, log
        // REWARD_ORDER_TANGO.
        val event = if (reward.isAvatar) {
            "REWARD_ORDER_AVATAR"
        } else {
            "REWARD_ORDER_TANGO"
        }
        Analytics.logEvent(event, reward.analyticsBundle)
        CommunicationManager.getInstance().orderReward(this, reward,
            object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                    // Restores the button first, then reports the error domain, message and code.
                    orderButton.removeLoadDisableOnTest(true)
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        this@RewardDetails,
                        errDomain,
                        errMessage,
                        errCode
                    )
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    // A success is handled only while the button still reports that it is waiting.
                    // If something has cleared that state, the response is dropped: no credit
                    // update and no dialog.
                    if (!orderButton.isWaiting()) return
                    orderButton.removeLoadDisableOnTest(true)

                    // Sets the shared PurchaseManager.dirty flag after every handled successful
                    // order.
                    PurchaseManager.dirty = true

                    val data = response.data
                    Analytics.logEvent("ORDER_SUCCESS", reward.analyticsBundle)

                    val userJSON = JSONParser.parseJSONObject(response.data, "user")
                    // Everything below depends on the response carrying a "user" object. Without
                    // one, the order is logged but there is no credit update, dialog or
                    // navigation. Only credits are copied onto the local user before it is saved.
                    if (userJSON != null) {
                        val tempUser = User(userJSON)
                        ScreenUtils.updateUnitsView(this@RewardDetails, tempUser)
                        user.credits = tempUser.credits
                        UserManager.saveLocalUser(user)

                        // Custom rewards hand the whole response to customRewardSuccess. Other
                        // rewards get the built-in success dialog.
                        val customReward = reward as? CustomReward
                        if (customReward != null) {
                            customRewardSuccess(data)
                        } else {
                            var description: String =
                                JSONParser.parseJSONString(data, "msg")
                            // For non-avatar rewards an empty "msg" is replaced by
                            // reward_view_gift with the user's email. Avatar rewards keep the
                            // server message even when it is empty.
                            if (!reward.isAvatar && description == "") {
                                description = StringHelper.insertString(
                                    getString(R.string.reward_view_gift),
                                    user.email
                                )
                            }
                            var builder = PredefinedDialogs.getSuccessDialog(this@RewardDetails)
                                .setTitle(getString(R.string.order_completed))
                                .setDescription(description)
                                .setPositiveText(getString(R.string.awesome_confirm))

                            // The avatar list is parsed again from the response before the dialog
                            // appears. This lets AvatarActivity, opened from the negative button,
                            // find the new avatar by its detailsImgUrl.
                            if (reward.isAvatar) {
                                AvatarManager.parseAvatars(data)
                                builder = builder.setNegativeText(getString(R.string.profile_word))
                                    .onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                                        val bundle = Bundle()
                                        bundle.putString("AVATAR_NAME", reward.title)
                                        Analytics.logEvent(
                                            "PROFILE_FROM_AVATAR_BUY", bundle
                                        )

                                        this@RewardDetails.startActivity(
                                            Intent(
                                                this@RewardDetails,
                                                AvatarActivity::class.java
                                            ).putExtra("to_avatar", reward.detailsImgUrl)
                                                .putExtra(
                                                    "to_profile", true
                                                )
                                        )
                                        this@RewardDetails.overridePendingTransition(
                                            R.anim.slide_from_bottom,
                                            R.anim.nothing
                                        )
                                        // After 200 ms this screen runs its own back handling, so
                                        // it closes behind the avatar screen with the slide-down
                                        // animation.
                                        Handler().postDelayed({
                                            this@RewardDetails.onBackPressed()
                                        }, 200)
                                    })
                            }
                            builder.show()
                        }
                    }
                }
            })
    }

    /**
     * Entered from the order button's OneTimeClickListener. Each early return resets that
     * listener, or the button would stay dead.
     */
    private fun showConfirmOrder() {
        val user = UserManager.localUser()
        // A missing user or too few credits stops here. For example, 40 credits against a
        // listPrice of 50 shows PURCHASE_UNITS_ERROR.
        if (user == null || user.credits < reward.listPrice) {
            BrinetiaErrorDialog.createBrinetiaErrorDialog(this, ErrorResponses.PURCHASE_UNITS_ERROR)
            OneTimeClickListener.reset(this)
            return
        }
        // Without an email, the user is sent to set one before any confirmation.
        if (!user.email.hasContents()) {
            showSetEmailDialog()
            return
        }
        Analytics.logEvent("REWARD_DETAILS_PURCHASE_CONFIRM ", reward.analyticsBundle)
        val textSize = resources.getDimension(R.dimen.text_size_normal)
        var title = getString(R.string.reward_purchase_confirm_title)
        val listPrice = reward.listPrice.toString()
        val message =
            StringHelper.insertStrings(
                getString(R.string.reward_purchase_confirm_message),
                listOf(reward.title, reward.brand, listPrice)
            )
        // The units icon is inserted into the message at the text's height and slightly wider. For
        // a textSize of 40 px it is 40 px high and (40 × 1.0714285).toInt() = 42 px wide.
        var description = StringHelper.insertDrawable(
            message,
            createDrawable(R.drawable.icon_units), textSize.toInt(),
            (textSize * UNITS_WIDTH_FACTOR).toInt()
        )

        // A custom reward's confirmationDialog can replace the title and the description, each
        // only when it is non-empty. A custom description gets the price inserted first, then the
        // units icon.
        val customReward = reward as? CustomReward
        if (customReward != null) {
            val confirmationDialog = customReward.confirmationDialog
            if (confirmationDialog != null) {
                if (confirmationDialog.title.isNotEmpty()) title = confirmationDialog.title
                if (confirmationDialog.description.isNotEmpty()) {
                    val customDescription = confirmationDialog.description

                    description = StringHelper.insertDrawable(
                        StringHelper.insertString(customDescription, listPrice),
                        createDrawable(R.drawable.icon_units), textSize.toInt(),
                        (textSize * UNITS_WIDTH_FACTOR).toInt()
                    )
                }
            }
        }

        val positiveText = getString(R.string.reward_purchase_confirm_positive)
        val negativeText = getString(R.string.reward_purchase_confirm_negative)
        // Dismissing or cancelling the dialog resets the one-time click listener so the order
        // button can be pressed again. The positive action hands off to onButtonUp.
        val dialog =
            SimpleDialog(
                this,
                "REWARD_PURCHASE_CONFIRM",
                title,
                description,
                positiveText,
                negativeText,
                View.OnClickListener {
                    onButtonUp()
                    orderButton.showLoad()
                }, null, DialogInterface.OnDismissListener {
                    OneTimeClickListener.reset(this)
                },
                DialogInterface.OnCancelListener
                {
                    OneTimeClickListener.reset(this)
                })
        dialog.show()
    }

    /**
    call this only when the user doesn't have email set
     */
    private fun showSetEmailDialog() {
        // These are resource ids passed straight to SimpleDialog. The confirm button opens
        // EditProfile, and any way of closing the dialog resets the order button's listener.
        val positiveText = R.string.settings_email
        val description = R.string.reward_set_email
        val confirmText = R.string.edit_profile_caps
        val cancelText = R.string.reward_purchase_confirm_negative
        val dialog =
            SimpleDialog(
                this,
                "REWARD_PURCHASE_EMAIL",
                positiveText,
                description,
                confirmText,
                cancelText,
                View.OnClickListener {
                    this.startActivity(Intent(this, EditProfile::class.java))
                    this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }, null,
                DialogInterface.OnDismissListener
                {
                    OneTimeClickListener.reset(this)
                },
                DialogInterface.OnCancelListener {
                    OneTimeClickListener.reset(this)
                })
        dialog.show()
    }

    private fun showTermsAndConditions() {
        Analytics.logEvent("REWARD_DETAILS_TERMS_DIALOG", reward.analyticsBundle)
        val title = getString(R.string.rewards_terms_and_conditions_title)
        // If fromHtml gives null, the dialog body is empty rather than failing.
        val description: CharSequence = reward.terms.fromHtml() ?: ""
        val confirmText = getString(R.string.ok_button)
        // allowMessageLinks lets links inside the terms HTML be tapped.
        SimpleScrollDialog(this, "REWARD_TERMS_AND_CONDITIONS", title, description, confirmText)
            .allowMessageLinks().show()
    }

    /**
     * Shows the level up screen when the purchase unlocked exactly one new avatar;
     * otherwise (e.g. the avatar was already owned) goes to the thank you screen.
     * */
    fun customRewardSuccess(json: JSONObject) {
        // Only custom rewards with a non-empty avatarId check for a new avatar. Every other case
        // skips straight to the thank-you screen below.
        reward.let { reward ->
            val customReward = reward as? CustomReward
            if (customReward != null && customReward.avatarId?.isNotEmpty() == true) {
                // The avatar URL lists from before and after re-parsing the response are compared
                // by count only. For example, 5 before and 6 after counts as one new avatar, while
                // 6 and 6 falls through.
                val previousAvatars = AvatarManager.avatars.map {
                    it.url
                }
                AvatarManager.parseAvatars(json)
                val newAvatars = AvatarManager.avatars.map {
                    it.url
                }
                if (newAvatars.size == previousAvatars.size + 1) {
                    // The new avatar is the first URL missing from the earlier list. If
                    // getAvatarByURL finds no avatar for it, control also falls through to the
                    // thank-you screen.
                    val newAvatarURL = newAvatars.firstOrNull {
                        !previousAvatars.contains(it)
                    }.orEmpty()
                    AvatarManager.getAvatarByURL(newAvatarURL)?.let { avatar ->
                        val intent = Intent(this, LevelUp::class.java)

                        // The reward is passed on under the same extra key this screen reads.
                        intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)

                        val levelUpList = LevelUpList()

                        levelUpList.addBundle(
                            LevelUpBundle(
                                avatar.name,
                                avatar.desc,
                                avatar.url
                            )
                        )
                        intent.putExtra("levelUps", levelUpList)

                        this.startActivity(intent)
                        this.overridePendingTransition(
                            R.anim.slide_from_bottom,
                            R.anim.nothing
                        )

                        // Returning here skips the ThankYouActivity fallback after the level-up
                        // screen has started.
                        return
                    }
                }
            }
            val intent = Intent(this, ThankYouActivity::class.java)
            intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
            this.startActivity(intent)
            this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-down exit matches the slide_from_bottom entry used when screens are opened
        // from here.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_reward_details)

        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        val user =
            UserManager.localUser()

        // With no local user the activity redirects and returns before reading the extra, so
        // reward is never set.
        if (user == null) {
            AppManager.goToAppropriateScreen(this)
            return
        }

        // A safe cast: a missing extra, or one that is not a Reward, leads to finish() below.
        val reward = intent.getSerializableExtra("com.brinetia.brinetia.REWARD_DETAILS") as? Reward
        if (reward != null) {
            this.reward = reward

            val unitsLayout = findViewById<ViewGroup>(R.id.units_layout_price)
            val unitsView = unitsLayout.findViewById<TextView>(R.id.units_view)
            val params = unitsLayout.layoutParams
            // The price container is widened according to the reward's list price.
            params.width = ScreenUtils.getUnitsViewSize(this, reward.listPrice)
            unitsLayout.layoutParams = params

            unitsView.text = Translator.getFormattedNumber(reward.listPrice.toLong())
            // Shows the user's current balance next to the price.
            ScreenUtils.updateUnitsView(this, user)

            val brand = findViewById<TextView>(R.id.reward_name)
            val title = findViewById<TextView>(R.id.rewards_price)
            val termsAndConditionsButton = findViewById<View>(R.id.terms_and_conditions)

            addImage()
            addDescription()

            brand.text = reward.brand
            title.text = reward.title

            // With empty terms the terms button is hidden, so showTermsAndConditions cannot be
            // reached.
            if (reward.terms.isNotEmpty()) {
                termsAndConditionsButton.setOnClickListener {
                    showTermsAndConditions()
                }
            } else {
                termsAndConditionsButton.visibility = View.GONE
            }

            orderButton.setSpinnerSize(35)
            // The OneTimeClickListener is reset by the dialog dismiss and cancel handlers and by
            // the error paths in showConfirmOrder.
            orderButton.setOnClickListener(OneTimeClickListener { showConfirmOrder() })
            // The label is the CustomReward's button text when it is non-null and non-empty.
            // Otherwise it is buy_button.
            var callToAction =
                (reward as? CustomReward)?.button ?: getString(R.string.buy_button)

            if (callToAction.isEmpty()) callToAction = getString(R.string.buy_button)
            orderButton.setMainString(callToAction)
            val closeButton = findViewById<View>(R.id.x_button)
            closeButton.setOnClickListener { onBackPressed() }
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home item finishes directly and does not go through onBackPressed, so the slide-down
        // animation is not used here.
        if (menuItem.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        // Forwards the pause to the button before the activity pauses.
        orderButton.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the button's loading state each time the screen comes back to the foreground.
        orderButton.removeLoad(true)
    }

    override fun onUpdateGems(i: Int) {
        // The qualified super call picks UnitAwareActivity's implementation of onUpdateGems.
        super<UnitAwareActivity>.onUpdateGems(i)
    }

    /**
     * Units updates are ignored here. The units view is refreshed through
     * ScreenUtils.updateUnitsView in onCreate and after a successful order.
     */
    override fun onUpdateUnits(credits: Int) {
    }

    companion object {
        /**
         * UNITS_WIDTH_FACTOR sets the units icon's width relative to the text size. AVATAR_HEIGHT
         * is the avatar image height passed to ScreenUtils.getPixels.
         */
        private const val UNITS_WIDTH_FACTOR: Float = 1.0714285f
        private const val AVATAR_HEIGHT = 194
    }
}
