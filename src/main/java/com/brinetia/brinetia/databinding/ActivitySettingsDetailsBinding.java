/*
 * Wraps the view tree of the activity_settings_details layout and keeps a typed reference to each
 * of its 38 named child views, so callers reach them without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which then pass the new root to bind,
 * or call bind directly on a tree they already have. bind looks up every child by resource id in a
 * fixed order, and it builds the binding only when all of them are found. The first id that cannot
 * be found stops the lookup, and bind throws a NullPointerException naming that resource. A
 * binding never changes after it is built, and getRoot returns the same root the lookups ran
 * against.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.toggle.ToggleView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.text.editText.EmailEditText;

/**
 * Holds one final reference per view and nothing else. It has no listeners or logic of its own, so
 * any behaviour for these views lives in whichever class holds the binding.
 */
public final class ActivitySettingsDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to TouchCaptureConstraintLayout there. It is private so that
     * callers go through getRoot, which gives back this narrower type.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    /**
     * Like every public field below, this is set once by the constructor from a bind lookup.
     * Because bind returns a binding only after every lookup succeeds, none of these fields is
     * ever null on a binding that was returned.
     */
    @NonNull
    public final BrinetiaTextView anonymousDescription;

    @NonNull
    public final View anonymousDescriptionLine;

    @NonNull
    public final ConstraintLayout anonymousSettings;

    @NonNull
    public final ToggleView anonymousSwitch;

    @NonNull
    public final BrinetiaTextView anonymousTitle;

    @NonNull
    public final View anonymousTitleLine;

    @NonNull
    public final BrinetiaTextView descriptionBody;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final BrinetiaTextView hideLoyaltyDescription;

    @NonNull
    public final View hideLoyaltyDescriptionLine;

    @NonNull
    public final ConstraintLayout hideLoyaltySettings;

    @NonNull
    public final ToggleView hideLoyaltySwitch;

    @NonNull
    public final BrinetiaTextView hideLoyaltyTitle;

    @NonNull
    public final View hideLoyaltyTitleLine;

    /**
     * One of two RadioButton fields, the other being publicButton. This class does not group them
     * or link their checked states; only the layout or the caller can do that.
     */
    @NonNull
    public final RadioButton onlyMeButton;

    @NonNull
    public final BrinetiaTextView onlyMeDescription;

    @NonNull
    public final BrinetiaTextView onlyMeTitle;

    @NonNull
    public final ConstraintLayout privacySettings;

    @NonNull
    public final BrinetiaTextView privacyTitle;

    @NonNull
    public final View privacyTitleLine;

    @NonNull
    public final ConstraintLayout profileSettings;

    @NonNull
    public final RadioButton publicButton;

    @NonNull
    public final BrinetiaTextView publicTitle;

    /**
     * The only PressableButton in the binding. Its click handling has to be set by the code that
     * owns the binding.
     */
    @NonNull
    public final PressableButton settingsDetailsSaveButton;

    /**
     * Typed as EmailEditText, while settingsUsername is a BrinetiaEditText. A view found under the
     * settings_email id that is not an EmailEditText fails with a ClassCastException in bind, not
     * here.
     */
    @NonNull
    public final EmailEditText settingsEmail;

    @NonNull
    public final BrinetiaEditText settingsUsername;

    @NonNull
    public final BrinetiaTextView themeDescription;

    @NonNull
    public final ConstraintLayout themeSettings;

    @NonNull
    public final ToggleView themeSwitch;

    @NonNull
    public final BrinetiaTextView themeTitle;

    @NonNull
    public final View themeTitleLine;

    @NonNull
    public final BrinetiaTextView timeServiceDescription;

    @NonNull
    public final View timeServiceDescriptionLine;

    @NonNull
    public final BrinetiaTextView timeServiceTitle;

    @NonNull
    public final View timeServiceTitleLine;

    @NonNull
    public final ConstraintLayout timeSettings;

    @NonNull
    public final ToggleView timeSwitch;

    @NonNull
    public final TextInputLayout usernameInput;

    /**
     * Private, so bind is the only way to create a binding, and no binding can exist with a
     * missing view. The constructor runs no checks of its own. It relies on the order of arguments
     * at the bind call site, and because several parameters share a type, a swapped pair would
     * compile silently.
     */
    private ActivitySettingsDetailsBinding(@NonNull TouchCaptureConstraintLayout rootView,
        @NonNull BrinetiaTextView anonymousDescription, @NonNull View anonymousDescriptionLine,
        @NonNull ConstraintLayout anonymousSettings, @NonNull ToggleView anonymousSwitch,
        @NonNull BrinetiaTextView anonymousTitle, @NonNull View anonymousTitleLine,
        @NonNull BrinetiaTextView descriptionBody, @NonNull TextInputLayout emailInput,
        @NonNull BrinetiaTextView hideLoyaltyDescription, @NonNull View hideLoyaltyDescriptionLine,
        @NonNull ConstraintLayout hideLoyaltySettings, @NonNull ToggleView hideLoyaltySwitch,
        @NonNull BrinetiaTextView hideLoyaltyTitle, @NonNull View hideLoyaltyTitleLine,
        @NonNull RadioButton onlyMeButton, @NonNull BrinetiaTextView onlyMeDescription,
        @NonNull BrinetiaTextView onlyMeTitle, @NonNull ConstraintLayout privacySettings,
        @NonNull BrinetiaTextView privacyTitle, @NonNull View privacyTitleLine,
        @NonNull ConstraintLayout profileSettings, @NonNull RadioButton publicButton,
        @NonNull BrinetiaTextView publicTitle, @NonNull PressableButton settingsDetailsSaveButton,
        @NonNull EmailEditText settingsEmail, @NonNull BrinetiaEditText settingsUsername,
        @NonNull BrinetiaTextView themeDescription, @NonNull ConstraintLayout themeSettings,
        @NonNull ToggleView themeSwitch, @NonNull BrinetiaTextView themeTitle,
        @NonNull View themeTitleLine, @NonNull BrinetiaTextView timeServiceDescription,
        @NonNull View timeServiceDescriptionLine, @NonNull BrinetiaTextView timeServiceTitle,
        @NonNull View timeServiceTitleLine, @NonNull ConstraintLayout timeSettings,
        @NonNull ToggleView timeSwitch, @NonNull TextInputLayout usernameInput) {
        this.rootView = rootView;
        this.anonymousDescription = anonymousDescription;
        this.anonymousDescriptionLine = anonymousDescriptionLine;
        this.anonymousSettings = anonymousSettings;
        this.anonymousSwitch = anonymousSwitch;
        this.anonymousTitle = anonymousTitle;
        this.anonymousTitleLine = anonymousTitleLine;
        this.descriptionBody = descriptionBody;
        this.emailInput = emailInput;
        this.hideLoyaltyDescription = hideLoyaltyDescription;
        this.hideLoyaltyDescriptionLine = hideLoyaltyDescriptionLine;
        this.hideLoyaltySettings = hideLoyaltySettings;
        this.hideLoyaltySwitch = hideLoyaltySwitch;
        this.hideLoyaltyTitle = hideLoyaltyTitle;
        this.hideLoyaltyTitleLine = hideLoyaltyTitleLine;
        this.onlyMeButton = onlyMeButton;
        this.onlyMeDescription = onlyMeDescription;
        this.onlyMeTitle = onlyMeTitle;
        this.privacySettings = privacySettings;
        this.privacyTitle = privacyTitle;
        this.privacyTitleLine = privacyTitleLine;
        this.profileSettings = profileSettings;
        this.publicButton = publicButton;
        this.publicTitle = publicTitle;
        this.settingsDetailsSaveButton = settingsDetailsSaveButton;
        this.settingsEmail = settingsEmail;
        this.settingsUsername = settingsUsername;
        this.themeDescription = themeDescription;
        this.themeSettings = themeSettings;
        this.themeSwitch = themeSwitch;
        this.themeTitle = themeTitle;
        this.themeTitleLine = themeTitleLine;
        this.timeServiceDescription = timeServiceDescription;
        this.timeServiceDescriptionLine = timeServiceDescriptionLine;
        this.timeServiceTitle = timeServiceTitle;
        this.timeServiceTitleLine = timeServiceTitleLine;
        this.timeSettings = timeSettings;
        this.timeSwitch = timeSwitch;
        this.usernameInput = usernameInput;
    }

    /**
     * Narrows the View return type of ViewBinding to TouchCaptureConstraintLayout, so callers can
     * use that class's methods without a cast.
     */
    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and attachToParent false. No
     * parent layout params are applied, and the root is left detached for the caller to attach,
     * for example through setContentView.
     */
    @NonNull
    public static ActivitySettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, or the addView call
     * below throws a NullPointerException. A null parent with false is valid.
     */
    @NonNull
    public static ActivitySettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument always stops the inflater from attaching the view itself. A non-null
        // parent is still passed so that the inflater builds the root's layout params from it.
        // Attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.activity_settings_details, parent, false);
        // Attaching happens before bind. If bind then throws for a missing view, the root has
        // already been added to parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups happen only in bind, so inflating and binding an existing tree validate the
        // views the same way.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a TouchCaptureConstraintLayout that contains every required
     * id somewhere beneath it. Otherwise bind throws, and it never returns a partial binding or
     * null.
     */
    @NonNull
    public static ActivitySettingsDetailsBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress. After a break, it still names the view
        // that was not found, which the error message below uses.
        int id;
        // Labelled block: any failed check breaks out of it, skipping the return inside and
        // falling through to the throw. The method leaves the block normally only by returning a
        // full binding.
        missingId: {
            // The lookups run in alphabetical order of the field names, and the first one that
            // fails is the one reported. For example, if both theme_switch and time_switch were
            // missing, the check for theme_switch comes first, so the message names only that id.
            id = R.id.anonymous_description;
            // findChildViewById searches the descendants of rootView, not rootView itself. Its
            // generic result is cast to the declared type at this assignment, so a view of the
            // wrong class under this id throws a ClassCastException rather than reaching the null
            // check.
            BrinetiaTextView anonymousDescription = ViewBindings.findChildViewById(rootView, id);
            if (anonymousDescription == null) {
                break missingId;
            }

            id = R.id.anonymous_description_line;
            View anonymousDescriptionLine = ViewBindings.findChildViewById(rootView, id);
            if (anonymousDescriptionLine == null) {
                break missingId;
            }

            id = R.id.anonymous_settings;
            ConstraintLayout anonymousSettings = ViewBindings.findChildViewById(rootView, id);
            if (anonymousSettings == null) {
                break missingId;
            }

            id = R.id.anonymous_switch;
            ToggleView anonymousSwitch = ViewBindings.findChildViewById(rootView, id);
            if (anonymousSwitch == null) {
                break missingId;
            }

            id = R.id.anonymous_title;
            BrinetiaTextView anonymousTitle = ViewBindings.findChildViewById(rootView, id);
            if (anonymousTitle == null) {
                break missingId;
            }

            id = R.id.anonymous_title_line;
            View anonymousTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (anonymousTitleLine == null) {
                break missingId;
            }

            id = R.id.descriptionBody;
            BrinetiaTextView descriptionBody = ViewBindings.findChildViewById(rootView, id);
            if (descriptionBody == null) {
                break missingId;
            }

            id = R.id.email_input;
            TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.hide_loyalty_description;
            BrinetiaTextView hideLoyaltyDescription = ViewBindings.findChildViewById(rootView, id);
            if (hideLoyaltyDescription == null) {
                break missingId;
            }

            id = R.id.hide_loyalty_description_line;
            View hideLoyaltyDescriptionLine = ViewBindings.findChildViewById(rootView, id);
            if (hideLoyaltyDescriptionLine == null) {
                break missingId;
            }

            id = R.id.hide_loyalty_settings;
            ConstraintLayout hideLoyaltySettings = ViewBindings.findChildViewById(rootView, id);
            if (hideLoyaltySettings == null) {
                break missingId;
            }

            id = R.id.hide_loyalty_switch;
            ToggleView hideLoyaltySwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideLoyaltySwitch == null) {
                break missingId;
            }

            id = R.id.hide_loyalty_title;
            BrinetiaTextView hideLoyaltyTitle = ViewBindings.findChildViewById(rootView, id);
            if (hideLoyaltyTitle == null) {
                break missingId;
            }

            id = R.id.hide_loyalty_title_line;
            View hideLoyaltyTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (hideLoyaltyTitleLine == null) {
                break missingId;
            }

            // These are the first of the two radio buttons. The second, public_button, is checked
            // further down in the same alphabetical order.
            id = R.id.only_me_button;
            RadioButton onlyMeButton = ViewBindings.findChildViewById(rootView, id);
            if (onlyMeButton == null) {
                break missingId;
            }

            id = R.id.only_me_description;
            BrinetiaTextView onlyMeDescription = ViewBindings.findChildViewById(rootView, id);
            if (onlyMeDescription == null) {
                break missingId;
            }

            id = R.id.only_me_title;
            BrinetiaTextView onlyMeTitle = ViewBindings.findChildViewById(rootView, id);
            if (onlyMeTitle == null) {
                break missingId;
            }

            id = R.id.privacy_settings;
            ConstraintLayout privacySettings = ViewBindings.findChildViewById(rootView, id);
            if (privacySettings == null) {
                break missingId;
            }

            id = R.id.privacy_title;
            BrinetiaTextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitle == null) {
                break missingId;
            }

            id = R.id.privacy_title_line;
            View privacyTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitleLine == null) {
                break missingId;
            }

            id = R.id.profile_settings;
            ConstraintLayout profileSettings = ViewBindings.findChildViewById(rootView, id);
            if (profileSettings == null) {
                break missingId;
            }

            id = R.id.public_button;
            RadioButton publicButton = ViewBindings.findChildViewById(rootView, id);
            if (publicButton == null) {
                break missingId;
            }

            id = R.id.public_title;
            BrinetiaTextView publicTitle = ViewBindings.findChildViewById(rootView, id);
            if (publicTitle == null) {
                break missingId;
            }

            // The save button is required like every other view. A layout variant without it makes
            // bind throw rather than leave the field null.
            id = R.id.settings_details_save_button;
            PressableButton settingsDetailsSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsDetailsSaveButton == null) {
                break missingId;
            }

            // The email field is required too, and it must be the EmailEditText subclass for the
            // cast at this assignment to pass.
            id = R.id.settings_email;
            EmailEditText settingsEmail = ViewBindings.findChildViewById(rootView, id);
            if (settingsEmail == null) {
                break missingId;
            }

            id = R.id.settings_username;
            BrinetiaEditText settingsUsername = ViewBindings.findChildViewById(rootView, id);
            if (settingsUsername == null) {
                break missingId;
            }

            id = R.id.theme_description;
            BrinetiaTextView themeDescription = ViewBindings.findChildViewById(rootView, id);
            if (themeDescription == null) {
                break missingId;
            }

            id = R.id.theme_settings;
            ConstraintLayout themeSettings = ViewBindings.findChildViewById(rootView, id);
            if (themeSettings == null) {
                break missingId;
            }

            id = R.id.theme_switch;
            ToggleView themeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (themeSwitch == null) {
                break missingId;
            }

            id = R.id.theme_title;
            BrinetiaTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
            if (themeTitle == null) {
                break missingId;
            }

            id = R.id.theme_title_line;
            View themeTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (themeTitleLine == null) {
                break missingId;
            }

            id = R.id.time_service_description;
            BrinetiaTextView timeServiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (timeServiceDescription == null) {
                break missingId;
            }

            id = R.id.time_service_description_line;
            View timeServiceDescriptionLine = ViewBindings.findChildViewById(rootView, id);
            if (timeServiceDescriptionLine == null) {
                break missingId;
            }

            id = R.id.time_service_title;
            BrinetiaTextView timeServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (timeServiceTitle == null) {
                break missingId;
            }

            id = R.id.time_service_title_line;
            View timeServiceTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (timeServiceTitleLine == null) {
                break missingId;
            }

            id = R.id.time_settings;
            ConstraintLayout timeSettings = ViewBindings.findChildViewById(rootView, id);
            if (timeSettings == null) {
                break missingId;
            }

            id = R.id.time_switch;
            ToggleView timeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (timeSwitch == null) {
                break missingId;
            }

            // This is the last of the 38 checks. Reaching the return below means every local
            // variable is non-null.
            id = R.id.username_input;
            TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }

            // rootView is never looked up itself; it is only cast here. If a view of another class
            // is passed, this cast throws a ClassCastException after all the child lookups have
            // already succeeded.
            return new ActivitySettingsDetailsBinding((TouchCaptureConstraintLayout) rootView,
                anonymousDescription, anonymousDescriptionLine, anonymousSettings,
                anonymousSwitch, anonymousTitle, anonymousTitleLine, descriptionBody,
                emailInput, hideLoyaltyDescription, hideLoyaltyDescriptionLine,
                hideLoyaltySettings, hideLoyaltySwitch, hideLoyaltyTitle,
                hideLoyaltyTitleLine, onlyMeButton, onlyMeDescription, onlyMeTitle,
                privacySettings, privacyTitle, privacyTitleLine, profileSettings,
                publicButton, publicTitle, settingsDetailsSaveButton, settingsEmail,
                settingsUsername, themeDescription, themeSettings, themeSwitch,
                themeTitle, themeTitleLine, timeServiceDescription,
                timeServiceDescriptionLine, timeServiceTitle, timeServiceTitleLine,
                timeSettings, timeSwitch, usernameInput);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // package:type/entry form, so the message names the missing resource rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps callers' use of the fields free of null checks.
        // A layout that lacks any required id fails as soon as it is bound, not later on first
        // use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
