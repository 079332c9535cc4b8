/*
 * Builds the user settings screen: it reads the local user from UserManager, fills the email and
 * username fields, and sets up toggles for theme, the time-tracking service, anonymity and, when
 * that feature is on, hiding loyalty status, plus public/only-me privacy radio buttons. Clicks are
 * handed to listener objects built with this activity and a numeric code or a toggle. The save
 * button and the radio buttons are drawn from localUser, so they show the saved state until
 * localUser itself changes. privacySetting carries a pending privacy choice into onResume. Both
 * onCreate and onResume send the user elsewhere when no local user exists.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.controller.toggle.ToggleView
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.text.editText.EmailEditText
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.timetracking.scheduler.service.TimeService
import com.brinetia.timetracking.util.TimeTrackingUtil
import unnamed.AnonCallback
import unnamed.ApiClient
import androidx.core.widget.doOnTextChanged
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import unnamed.HideLoyaltyCallback
import androidx.annotation.Keep
import androidx.annotation.NonNull
import unnamed.PrivacyChangeAction
import unnamed.PrivacyDialogAction
import unnamed.SettingsToggleListener
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.user.User

@Keep
class SettingsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the local-user check, so these stay usable in onPause and
     * onResume even when onCreate returns early.
     */
    lateinit var emailBox: EmailEditText
    lateinit var usernameBox: EditText
    lateinit var saveButton: PressableButton
    lateinit var publicButton: RadioButton
    lateinit var onlyMeButton: RadioButton
    /**
     * A copy of UserManager.localUser taken in onCreate and again in each onResume. The
     * save-button logic and the radio buttons compare against it.
     */
    lateinit var localUser: User

    /**
     * Holds the last value passed to setPrivacy. It is empty until then, and empty matches neither
     * "onlyMe" nor any other check in onResume.
     */
    var privacySetting: String = ""
    val handler = Handler(Looper.getMainLooper())

    /**
     * Holds only the most recent privacy confirm dialog; each showPrivacyConfirmDialog call
     * replaces it.
     */
    var privacyDialog: SimpleDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_details)

        val profileSettings = findViewById<ConstraintLayout>(R.id.profile_settings)
        val timeSettings = findViewById<ConstraintLayout>(R.id.time_settings)
        val anonSettings = findViewById<View>(R.id.anonymous_settings)
        val hideLoyaltySettings = findViewById<View>(R.id.hide_loyalty_settings)
        val privacySettings = findViewById<View>(R.id.privacy_settings)

        emailBox = findViewById(R.id.settings_email)
        usernameBox = findViewById(R.id.settings_username)
        publicButton = findViewById(R.id.public_button)
        onlyMeButton = findViewById(R.id.only_me_button)
        saveButton = findViewById(R.id.settings_details_save_button)
        saveButton.setSpinnerSize(35)
        saveButton.setOnClickListener(SettingsClickListener(this, 3))

        val um = UserManager
        // With no local user, the screen hands off navigation and stops, so none of the toggles or
        // texts below are set up.
        localUser = um.localUser ?: run {
            AppManager.goToAppropriateScreen(this)
            return
        }

        emailBox.setText(localUser.email ?: "")
        // A null stored value becomes an empty string here, and the save button compares it as
        // an empty string.
        usernameBox.setText(localUser.username ?: "")
        // At this point both fields equal the stored values, so this first call always leaves the
        // save button disabled.
        updateSaveButton(saveButton, emailBox.text.toString(), usernameBox.text.toString())
        saveButton.setMainString(getString(R.string.action_save))

        // Returning false leaves the touch to the field's normal handling.
        emailBox.setOnTouchListener { _, _ -> false }
        publicButton.setOnClickListener(SettingsClickListener(this, 4))
        onlyMeButton.setOnClickListener(SettingsClickListener(this, 5))
        // Each edit re-checks both fields, taking the changed one from the callback and the other
        // from its box, so editing either field back to its stored value disables save again.
        emailBox.doOnTextChanged { s, _, _, _ -> updateSaveButton(saveButton, s.toString(), usernameBox.text.toString()) }
        usernameBox.doOnTextChanged { s, _, _, _ -> updateSaveButton(saveButton, emailBox.text.toString(), s.toString()) }

        findViewById<View>(R.id.back_button)
            .setOnClickListener(SettingsClickListener(this, 6))
        findViewById<TextView>(R.id.action_title).setText(R.string.title_activity_settings)

        // Every toggle gets the same duration, theme-attribute colors and geometry, then its
        // starting state and listener, and initDrawable comes last, after the state is set.
        val themeSwitch = findViewById<ToggleView>(R.id.theme_switch)
        themeSwitch.duration = 300
        themeSwitch.circleOnColor = this.getAttrColor(R.attr.toggleCircleOn)
        themeSwitch.circleOffColor = this.getAttrColor(R.attr.toggleCircleOff)
        themeSwitch.rectOffColor = this.getAttrColor(R.attr.toggleBackgroundOff)
        themeSwitch.rectOnColor = this.getAttrColor(R.attr.toggleBackgroundOn)
        themeSwitch.radius = 13f
        themeSwitch.rectLength = 30f
        themeSwitch.rectWidth = 17.5f
        // On means dark mode (the listener stores dark when it turns on): light mode shows this switch off.
        if (AppState.isLightMode) { themeSwitch.switchOff() } else { themeSwitch.switchOn() }
        themeSwitch.setOnClickListener(SettingsToggleListener(0, themeSwitch, this))
        themeSwitch.initDrawable()

        // Time settings are shown and the profile section is hidden on this screen.
        timeSettings.setVisibility(View.VISIBLE)
        profileSettings.setVisibility(View.GONE)

        val timeServiceTitle = findViewById<TextView>(R.id.time_service_title)
        // A remote string replaces the layout text only when it is non-empty; an empty value keeps
        // the text from the layout.
        val timeServiceTitleText = FeatureManager.getStringParam("time_service_notification", "title")
        if (timeServiceTitleText.isNotEmpty()) { timeServiceTitle.text = timeServiceTitleText }
        val timeServiceDescription = findViewById<TextView>(R.id.time_service_description)
        val timeServiceDescriptionText = FeatureManager.getStringParam("time_service_notification", "description")
        if (timeServiceDescriptionText.isNotEmpty()) { timeServiceDescription.text = timeServiceDescriptionText }

        val timeSwitch = findViewById<ToggleView>(R.id.time_switch)
        timeSwitch.duration = 300
        timeSwitch.circleOnColor = this.getAttrColor(R.attr.toggleCircleOn)
        timeSwitch.circleOffColor = this.getAttrColor(R.attr.toggleCircleOff)
        timeSwitch.rectOffColor = this.getAttrColor(R.attr.toggleBackgroundOff)
        timeSwitch.rectOnColor = this.getAttrColor(R.attr.toggleBackgroundOn)
        timeSwitch.radius = 13f
        timeSwitch.rectLength = 30f
        timeSwitch.rectWidth = 17.5f
        // This switch mirrors whether TimeService is running right now, not a stored preference.
        if (TimeTrackingUtil.isServiceRunning(this, TimeService::class.java)) { timeSwitch.switchOn() } else { timeSwitch.switchOff() }
        timeSwitch.setOnClickListener(SettingsToggleListener(this, timeSwitch))
        timeSwitch.initDrawable()

        anonSettings.setVisibility(View.VISIBLE)

        val anonSwitch = findViewById<ToggleView>(R.id.anonymous_switch)
        anonSwitch.duration = 300
        anonSwitch.circleOnColor = this.getAttrColor(R.attr.toggleCircleOn)
        anonSwitch.circleOffColor = this.getAttrColor(R.attr.toggleCircleOff)
        anonSwitch.rectOffColor = this.getAttrColor(R.attr.toggleBackgroundOff)
        anonSwitch.rectOnColor = this.getAttrColor(R.attr.toggleBackgroundOn)
        anonSwitch.radius = 13f
        anonSwitch.rectLength = 30f
        anonSwitch.rectWidth = 17.5f
        // The mapping is inverted: an anonymous user sees this switch off, a non-anonymous user
        // sees it on.
        if (localUser.anon) { anonSwitch.switchOff() } else { anonSwitch.switchOn() }
        anonSwitch.setOnClickListener(SettingsToggleListener(2, anonSwitch, this))
        anonSwitch.initDrawable()

        privacySettings.setVisibility(View.VISIBLE)
        // Checks the radio buttons from the stored privacy flag, not from privacySetting.
        updateRadioButtons()

        // Initialize Hide Loyalty Status Toggle Switch
        if (FeatureManager.checkEnabled("loyalty_status")) {
            hideLoyaltySettings.setVisibility(View.VISIBLE)
            val hideLoyaltySwitch = findViewById<ToggleView>(R.id.hide_loyalty_switch)
            hideLoyaltySwitch.duration = 300
            hideLoyaltySwitch.circleOnColor = hideLoyaltySwitch.context.getAttrColor(R.attr.toggleCircleOn)
            hideLoyaltySwitch.circleOffColor = hideLoyaltySwitch.context.getAttrColor(R.attr.toggleCircleOff)
            hideLoyaltySwitch.rectOffColor = hideLoyaltySwitch.context.getAttrColor(R.attr.toggleBackgroundOff)
            hideLoyaltySwitch.rectOnColor = hideLoyaltySwitch.context.getAttrColor(R.attr.toggleBackgroundOn)
            hideLoyaltySwitch.radius = 13f
            hideLoyaltySwitch.rectLength = 30f
            hideLoyaltySwitch.rectWidth = 17.5f
            // Also inverted: a hidden loyalty status shows the switch off.
            if (localUser.hideLoyaltyStatus) {
                hideLoyaltySwitch.switchOff()
            } else {
                hideLoyaltySwitch.switchOn()
            }

            hideLoyaltySwitch.setOnClickListener(SettingsToggleListener(3, hideLoyaltySwitch, this))
            hideLoyaltySwitch.initDrawable()
        }

        val privacyTitle = findViewById<TextView>(R.id.privacy_title)
        val publicTitle = findViewById<TextView>(R.id.public_title)
        val privacyOnlyMeTitle = findViewById<TextView>(R.id.only_me_title)
        val privacyOnlyMeDescription = findViewById<TextView>(R.id.only_me_description)
        // These four texts are overridden only when the "privacy_only_me" feature is enabled, and
        // only by non-empty parameters.
        val privacyOnlyMeConfig = FeatureManager.getFeature("privacy_only_me")
        if (privacyOnlyMeConfig.enabled) {
            if (privacyOnlyMeConfig.getStringParam("privacy_title").isNotEmpty()) { privacyTitle.text = privacyOnlyMeConfig.getStringParam("privacy_title") }
            if (privacyOnlyMeConfig.getStringParam("public_title").isNotEmpty()) { publicTitle.text = privacyOnlyMeConfig.getStringParam("public_title") }
            if (privacyOnlyMeConfig.getStringParam("only_me_title").isNotEmpty()) { privacyOnlyMeTitle.text = privacyOnlyMeConfig.getStringParam("only_me_title") }
            if (privacyOnlyMeConfig.getStringParam("only_me_description").isNotEmpty()) { privacyOnlyMeDescription.text = privacyOnlyMeConfig.getStringParam("only_me_description") }
        }

    }

    /**
     * The home (up) action closes the screen and returns true to mark the item as handled;
     * anything else goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * isInitialized is checked because reading a lateinit property before it is assigned throws.
     */
    override fun onPause() {
        super.onPause()
        if (::saveButton.isInitialized) {
            saveButton.stopRequested = false
        }
    }

    /**
     * The choice is forwarded only when its button ends up checked. updateRadioButtons then resets
     * both buttons to the stored setting, so the new choice shows only once localUser reflects it.
     */
    fun onPrivacyButtonClicked(@NonNull view: View) {
        val checked = (view as RadioButton).isChecked
        when (view.getId()) {
            R.id.only_me_button ->
                if (checked) {
                    setPrivacy("onlyMe")
                }
            R.id.public_button ->
                if (checked) {
                    setPrivacy("public")
                }
        }
        updateRadioButtons()
    }

    /**
     * Re-reads the local user on every resume so that changes made elsewhere reach the comparisons
     * below.
     */
    override fun onResume() {
        super.onResume()
        val um = UserManager
        localUser = um.localUser ?: run {
            AppManager.goToAppropriateScreen(this)
            return
        }

        // If "onlyMe" was picked earlier but is not saved yet, and the user now has a non-blank
        // username, the confirm dialog is shown again. With a blank username nothing is shown.
        if (privacySetting == "onlyMe" && !localUser.isPrivacyOnlyMe) {
            if (!localUser.username.isNullOrBlank()) {
                showPrivacyConfirmDialog(privacySetting)
            }
        }

        updateRadioButtons()
        // Recomputes from the current field text, so edits that survive a pause are still
        // reflected.
        saveButton.postState(hasChanges())
    }

    /**
     * Stores the choice first, so that onResume can pick it up if the username dialog takes the
     * user away. The username dialog appears only for "onlyMe" with a null or blank username;
     * every other case goes straight to confirmation.
     */
    fun setPrivacy(setting: String) {
        privacySetting = setting
        // "Only me" needs a username, so ask the user to create one first
        if (setting == "onlyMe" && localUser.username.isNullOrBlank()) {
            val confirmListener = SettingsClickListener(this, 1)
            val cancelListener = SettingsClickListener(this, 2)
            val privacyDialogAction: PrivacyDialogAction = PrivacyDialogAction(this, 1)

            var constTitle = getString(R.string.change_privacy_username_required_title)
            var constBody = getString(R.string.change_privacy_username_required_body)
            var constPositive = getString(R.string.edit_profile_caps)
            var constNegative = getString(R.string.reward_purchase_confirm_negative)
            // Same rule as the screen texts: the feature must be enabled and a parameter must be
            // non-empty to replace the default string.
            val onlyMeConfig = FeatureManager.getFeature("privacy_only_me")
            if (onlyMeConfig.enabled) {
                if (onlyMeConfig.getStringParam("username_required_title").isNotEmpty()) { constTitle = onlyMeConfig.getStringParam("username_required_title") }
                if (onlyMeConfig.getStringParam("username_required_body").isNotEmpty()) { constBody = onlyMeConfig.getStringParam("username_required_body") }
                if (onlyMeConfig.getStringParam("username_required_positive").isNotEmpty()) { constPositive = onlyMeConfig.getStringParam("username_required_positive") }
                if (onlyMeConfig.getStringParam("username_required_negative").isNotEmpty()) { constNegative = onlyMeConfig.getStringParam("username_required_negative") }
            }

            val createUsernameDialog = SimpleDialog(
                this,
                "PRIVACY_CHANGE_USERNAME_REQUIRED",
                constTitle,
                constBody,
                constPositive,
                constNegative,
                confirmListener,
                cancelListener,
                privacyDialogAction
            )
            createUsernameDialog.show()
        }
        else {
            showPrivacyConfirmDialog(privacySetting)
        }
    }

    /**
     * The parameter shadows the field of the same name. "onlyMe" picks the only-me body; any other
     * value, including "public", picks the public body.
     */
    fun showPrivacyConfirmDialog(privacySetting: String) {
        var constTitle = getString(R.string.change_privacy_title)
        val constBody = if (privacySetting == "onlyMe") {
            getString(R.string.change_privacy_only_me)
        } else {
            getString(R.string.change_privacy_public)
        }

        // The confirm action receives the chosen setting itself, while cancel goes through the
        // shared click listener.
        val confirmListener = PrivacyChangeAction(this, privacySetting, 2)
        val cancelListener = SettingsClickListener(this, 0)
        val privacyDialogAction: PrivacyDialogAction = PrivacyDialogAction(this, 0)
        val constPositive = getString(R.string.reward_purchase_confirm_positive)
        val constNegative = getString(R.string.reward_purchase_confirm_negative)

        privacyDialog = SimpleDialog(
            this,
            "PRIVACY_CHANGE_CONFIRM",
            constTitle,
            constBody,
            constPositive,
            constNegative,
            confirmListener,
            cancelListener,
            privacyDialogAction,
            null,
            0,
            false
        )

        privacyDialog!!.show()
    }

    /**
     * Disabled means not clickable, shown pressed and at half opacity. A null stored value
     * compares as "": with username null and the box empty the button is disabled, and typing "a"
     * enables it.
     */
    fun updateSaveButton(button: PressableButton, email: String, username: String) {
        if ((username == (localUser.username ?: "")) && (email == (localUser.email ?: ""))) {
            button.isClickable = false
            button.isPressed = true
            button.alpha = 0.5f
        } else {
            button.isClickable = true
            button.isPressed = false
            button.alpha = 1f
        }
    }

    /**
     * Exactly one button ends up checked, decided only by localUser.isPrivacyOnlyMe.
     */
    fun updateRadioButtons() {
        if (localUser.isPrivacyOnlyMe) {
            publicButton.isChecked = false
            onlyMeButton.isChecked = true
        } else {
            publicButton.isChecked = true
            onlyMeButton.isChecked = false
        }
    }

    /**
     * Uses the same rule as updateSaveButton but reads both values from the boxes. It returns true
     * when either field differs from the stored value, with null treated as "".
     */
    fun hasChanges(): Boolean {
        val email = emailBox.text.toString()
        val username = usernameBox.text.toString()
        return !((username == (localUser.username ?: "")) && (email == (localUser.email ?: "")))
    }

    /**
     * Sends the flag as the string "true" or "false" under "anon"; the result goes to
     * AnonCallback, which gets this activity.
     */
    fun setAnonymous(isAnon: Boolean) {
        val requestContext = this
        val callback = AnonCallback(this)
        val params = BrinetiaParams()
        params.add("anon", isAnon.toString())
        ApiClient.post("user/anon", requestContext, params, callback)
    }

    /**
     * The flag goes as "true" or "false" under "hideLoyaltyFrames", and HideLoyaltyCallback
     * receives the same value.
     */
    fun setLoyaltyHidden(isHidden: Boolean) {
        val requestContext = this
        val callback = HideLoyaltyCallback(this, isHidden)
        val params = BrinetiaParams()
        params.add("hideLoyaltyFrames", isHidden.toString())
        ApiClient.post("user/hideloyaltyframe", requestContext, params, callback)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
