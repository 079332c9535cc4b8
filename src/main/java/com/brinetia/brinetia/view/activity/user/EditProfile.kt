/*
 * Lets the signed-in user edit their bio, username and gender, and shows their email without
 * letting them edit it. onCreate fills the fields from the local user and exits early if there is
 * none. Clicks go to EditProfileClickListener, with code 0 for the avatar section, 1 for back, 2
 * for the save tick and 3 for the gender field. GenderPickerListener callbacks write the choice
 * into the gender field. The avatar image and the "change" label open AvatarActivity, and onResume
 * reloads the avatar from UserManager each time the screen comes back to the foreground.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.app.AppManager

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.text.editText.EmailEditText
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.LoadSpinner
import com.brinetia.brinetia.util.image.getLoadSpinner
import unnamed.EditProfileClickListener
import unnamed.EmojiShortcodeMap
import com.brinetia.brinetia.util.strings.EmojiConverter
import com.brinetia.brinetia.view.interfaces.GenderPickerListener
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.extension.createDrawable
import unnamed.ThrottledClickListener

/**
 * Edit Profile Activity allows user to edit profile info
 */

class EditProfile : BaseActivity(), GenderPickerListener {
    /**
     * The setter's JVM name is changed so the property's generated setGender(int) does not clash
     * with the setGender override from GenderPickerListener.
     */
    @set:JvmName("assignGender") var gender: Int = defaultGender
    lateinit var localUser: User
    lateinit var bioField: EditText
    lateinit var usernameField: EditText
    lateinit var emailEditField: EmailEditText
    lateinit var genderEditField: EditText
    lateinit var tickImage: ImageView
    var tickDrawable: Drawable? = null
    /**
     * Small accent-coloured spinner drawable, paired with spinAnimation; resetTickImage puts the
     * tick back in its place.
     */
    var accentDrawable: Drawable? = null
    lateinit var spinAnimation: Animation

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarAction)
        tickImage = findViewById(R.id.tick_image)
        tickDrawable = this.createDrawable(R.attr.icon_edit_tick)
        tickImage.setImageDrawable(tickDrawable)
        accentDrawable = getLoadSpinner(R.attr.colorAccent, LoadSpinner.XS)
        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // One full rotation per second, at constant speed.
        spinAnimation.duration = 1000
        spinAnimation.interpolator = LinearInterpolator()
        // If there is no local user, the screen routes elsewhere and returns before the save tick
        // is wired.
        UserManager.getLocalUser()?.let { user ->
            localUser = user
            findViewById<ConstraintLayout>(R.id.avatar_section).setOnClickListener(EditProfileClickListener(this, 0))
            findViewById<View>(R.id.back_arrow_button).setOnClickListener(EditProfileClickListener(this, 1))
            val dataSet = EmojiShortcodeMap()
            bioField = findViewById(R.id.bio_edit_field)
            bioField.addTextChangedListener(EmojiConverter().getTextWatcher(bioField))
            val avatarImage = findViewById<ImageView>(R.id.profile_image)
            ImageLoader.load(avatarImage, localUser.avatarUrl, null)
            // Taps within 500 ms of each other are throttled so they don't open the picker twice.
            avatarImage.setOnClickListener(ThrottledClickListener(avatarImage, 500L) { openAvatarPicker() })
            findViewById<TextView>(R.id.changeProfile).let { it.setOnClickListener(ThrottledClickListener(it, 500L) { openAvatarPicker() }) }
            // An empty bio shows a prompt hint rather than real text.
            if (localUser.desc.isEmpty()) bioField.setHint(R.string.add_bio)
            else bioField.setText(localUser.desc)
            usernameField = findViewById(R.id.username_edit_field)
            usernameField.setText(localUser.username)
            emailEditField = findViewById(R.id.email_edit_field)
            emailEditField.setText(localUser.email)
            // The email is shown but locked; the touch listener returns false so touches are not
            // consumed here.
            emailEditField.backgroundLocked = true
            emailEditField.setOnTouchListener { _, _ -> false }
            genderEditField = findViewById(R.id.gender_edit_field)
            // Genders 1 to 3 only show as a hint and the field keeps its layout settings. Any
            // other value, such as defaultGender 0, makes the field clickable so the picker can
            // open.
            when (localUser.gender) {
                1 -> genderEditField.setHint(R.string.gender_male_caps)
                2 -> genderEditField.setHint(R.string.gender_female_caps)
                3 -> genderEditField.setHint(R.string.other)
                else -> {
                    genderEditField.isEnabled = true
                    genderEditField.isFocusable = true
                    genderEditField.setOnClickListener(EditProfileClickListener(this, 3))
                }
            }
        } ?: run {
            AppManager.goToAppropriateScreen(this)
            return
        }
        findViewById<View>(R.id.save_tick).setOnClickListener(EditProfileClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        UserManager.getLocalUser()?.let { user ->
            localUser = user
            ImageLoader.load(
                findViewById<ImageView>(R.id.profile_image),
                localUser.avatarUrl,
                null
            )
        } ?: run {
            AppManager.goToAppropriateScreen(this)
            return
        }
    }

    override fun cancelGender() {
    }

    /**
     * Unlike onCreate, this sets real text. Values outside 1 to 3 are logged and shown as an empty
     * string.
     */
    override fun setGender(selection: Int) {
        gender = selection
        val genderStringId = when (gender) {
            1 -> R.string.gender_male_caps
            2 -> R.string.gender_female_caps
            3 -> R.string.other
            else -> {
                Analytics.logEvent("GENDER_DIALOG_IMPOSSIBLE_CHOICE")
                R.string.empty_string
            }
        }
        genderEditField.setText(getString(genderStringId))
    }

    fun openAvatarPicker() {
        Analytics.logEvent("PROFILE_CHANGE_AVATAR", this)
        // The current avatar URL goes to AvatarActivity as the "to_avatar" extra.
        val intent = Intent(this, AvatarActivity::class.java)
            .putExtra("to_avatar", localUser.avatarUrl)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    // Restores the tick button after the loading spinner
    fun resetTickImage() {
        // Re-enables the save tick and stops its rotation before showing the tick icon again.
        findViewById<View>(R.id.save_tick).isClickable = true
        tickImage.animation = null
        tickImage.setImageDrawable(tickDrawable)
    }

    companion object {
        /**
         * 0 matches none of the known gender codes, so it counts as unset.
         */
        const val defaultGender = 0
    }
}
