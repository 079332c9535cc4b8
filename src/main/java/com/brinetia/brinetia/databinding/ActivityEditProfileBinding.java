/*
 * Holds typed references to the views of the edit-profile layout, so callers reach each field,
 * label and button without their own lookups. Both inflate overloads inflate the layout detached,
 * add it to a parent if asked, and hand the root to bind. bind resolves twenty-seven children by
 * ID and builds the instance through the private constructor. An instance therefore exists only
 * when every public field holds a found view; otherwise bind throws an exception naming the first
 * missing ID. The root itself is reached only through getRoot.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.text.editText.EmailEditText;

/**
 * Every reference is final and the constructor is private, so the view set is fixed once bind
 * returns and cannot be swapped afterwards.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    /**
     * Kept private and typed as TouchCaptureConstraintLayout; bind casts the given root to this
     * type, so a root of any other type fails with ClassCastException after the lookups succeed.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout avatarSection;

    @NonNull
    public final ImageView backArrow;

    /**
     * Typed as plain View, as is saveTick, so callers get only View methods such as click
     * listeners without a cast of their own.
     */
    @NonNull
    public final View backArrowButton;

    /**
     * Each TextInputLayout wrapper is looked up separately from its inner edit field, so the
     * container and the edit text must each carry their own ID in the layout.
     */
    @NonNull
    public final TextInputLayout bioEdit;

    @NonNull
    public final BrinetiaEditText bioEditField;

    @NonNull
    public final BrinetiaTextView bioLabel;

    @NonNull
    public final TextInputLayout birthdayEdit;

    @NonNull
    public final BrinetiaEditText birthdayEditField;

    @NonNull
    public final BrinetiaTextView birthdayLabel;

    @NonNull
    public final BrinetiaTextView changeProfile;

    @NonNull
    public final TextInputLayout emailEdit;

    /**
     * Typed EmailEditText rather than BrinetiaEditText; the assignment in bind narrows the generic
     * lookup result, so a view of another type under email_edit_field fails with
     * ClassCastException.
     */
    @NonNull
    public final EmailEditText emailEditField;

    @NonNull
    public final ImageView emailEditVerified;

    @NonNull
    public final BrinetiaTextView emailLabel;

    @NonNull
    public final TextInputLayout genderEdit;

    @NonNull
    public final BrinetiaEditText genderEditField;

    @NonNull
    public final BrinetiaTextView genderLabel;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final BrinetiaTextView privateInfoLabel;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final View saveTick;

    @NonNull
    public final ScrollView scrollProfileView;

    @NonNull
    public final ImageView tickImage;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextInputLayout usernameEdit;

    @NonNull
    public final BrinetiaEditText usernameEditField;

    @NonNull
    public final BrinetiaTextView usernameLabel;

    /**
     * Only bind calls this, after all lookups returned non-null, so no argument is null here. Many
     * parameters share a type, so the argument order in bind must match this list exactly: a swap
     * would still compile but wire the wrong view to a field.
     */
    private ActivityEditProfileBinding(@NonNull
    TouchCaptureConstraintLayout rootView, @NonNull
    ConstraintLayout avatarSection, @NonNull
    ImageView backArrow, @NonNull
    View backArrowButton, @NonNull
    TextInputLayout bioEdit, @NonNull
    BrinetiaEditText bioEditField, @NonNull
    BrinetiaTextView bioLabel, @NonNull
    TextInputLayout birthdayEdit, @NonNull
    BrinetiaEditText birthdayEditField, @NonNull
    BrinetiaTextView birthdayLabel, @NonNull
    BrinetiaTextView changeProfile, @NonNull
    TextInputLayout emailEdit, @NonNull
    EmailEditText emailEditField, @NonNull
    ImageView emailEditVerified, @NonNull
    BrinetiaTextView emailLabel, @NonNull
    TextInputLayout genderEdit, @NonNull
    BrinetiaEditText genderEditField, @NonNull
    BrinetiaTextView genderLabel, @NonNull
    ImageView imageView2, @NonNull
    BrinetiaTextView privateInfoLabel, @NonNull
    ImageView profileImage, @NonNull
    View saveTick, @NonNull
    ScrollView scrollProfileView, @NonNull
    ImageView tickImage, @NonNull
    ConstraintLayout topBar, @NonNull
    TextInputLayout usernameEdit, @NonNull
    BrinetiaEditText usernameEditField, @NonNull
    BrinetiaTextView usernameLabel) {
        this.rootView = rootView;
        this.avatarSection = avatarSection;
        this.backArrow = backArrow;
        this.backArrowButton = backArrowButton;
        this.bioEdit = bioEdit;
        this.bioEditField = bioEditField;
        this.bioLabel = bioLabel;
        this.birthdayEdit = birthdayEdit;
        this.birthdayEditField = birthdayEditField;
        this.birthdayLabel = birthdayLabel;
        this.changeProfile = changeProfile;
        this.emailEdit = emailEdit;
        this.emailEditField = emailEditField;
        this.emailEditVerified = emailEditVerified;
        this.emailLabel = emailLabel;
        this.genderEdit = genderEdit;
        this.genderEditField = genderEditField;
        this.genderLabel = genderLabel;
        this.imageView2 = imageView2;
        this.privateInfoLabel = privateInfoLabel;
        this.profileImage = profileImage;
        this.saveTick = saveTick;
        this.scrollProfileView = scrollProfileView;
        this.tickImage = tickImage;
        this.topBar = topBar;
        this.usernameEdit = usernameEdit;
        this.usernameEditField = usernameEditField;
        this.usernameLabel = usernameLabel;
    }

    /**
     * Returns the root that was passed to bind, already narrowed to TouchCaptureConstraintLayout,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and stays
     * unattached; the caller decides where it goes.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is forced off in the inflate call so that it returns the layout's own root rather
     * than the parent, and bind always receives that root. The parent, if given, only supplies
     * layout parameters. If attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the top view of the edit-profile layout, since every lookup searches
     * beneath it.
     */
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull
    View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is declared
        // outside the block so that after the break it still holds the ID that failed, which is
        // why it is reassigned before every lookup.
        missingId: {
            // The lookup order decides which ID is reported when several are absent. For example,
            // with both backArrow and topBar missing, the message names backArrow because it is
            // checked first.
            id = R.id.avatar_section;
            ConstraintLayout avatarSection = ViewBindings.findChildViewById(rootView, id);
            if (avatarSection == null) {
                break missingId;
            }
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }
            id = R.id.back_arrow_button;
            View backArrowButton = ViewBindings.findChildViewById(rootView, id);
            if (backArrowButton == null) {
                break missingId;
            }
            id = R.id.bioEdit;
            TextInputLayout bioEdit = ViewBindings.findChildViewById(rootView, id);
            if (bioEdit == null) {
                break missingId;
            }
            id = R.id.bio_edit_field;
            BrinetiaEditText bioEditField = ViewBindings.findChildViewById(rootView, id);
            if (bioEditField == null) {
                break missingId;
            }
            id = R.id.bioLabel;
            BrinetiaTextView bioLabel = ViewBindings.findChildViewById(rootView, id);
            if (bioLabel == null) {
                break missingId;
            }
            id = R.id.birthdayEdit;
            TextInputLayout birthdayEdit = ViewBindings.findChildViewById(rootView, id);
            if (birthdayEdit == null) {
                break missingId;
            }
            id = R.id.birthday_edit_field;
            BrinetiaEditText birthdayEditField = ViewBindings.findChildViewById(rootView, id);
            if (birthdayEditField == null) {
                break missingId;
            }
            id = R.id.birthdayLabel;
            BrinetiaTextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
            if (birthdayLabel == null) {
                break missingId;
            }
            id = R.id.changeProfile;
            BrinetiaTextView changeProfile = ViewBindings.findChildViewById(rootView, id);
            if (changeProfile == null) {
                break missingId;
            }
            id = R.id.emailEdit;
            TextInputLayout emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }
            id = R.id.email_edit_field;
            EmailEditText emailEditField = ViewBindings.findChildViewById(rootView, id);
            if (emailEditField == null) {
                break missingId;
            }
            id = R.id.email_edit_verified;
            ImageView emailEditVerified = ViewBindings.findChildViewById(rootView, id);
            if (emailEditVerified == null) {
                break missingId;
            }
            id = R.id.emailLabel;
            BrinetiaTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }
            id = R.id.genderEdit;
            TextInputLayout genderEdit = ViewBindings.findChildViewById(rootView, id);
            if (genderEdit == null) {
                break missingId;
            }
            id = R.id.gender_edit_field;
            BrinetiaEditText genderEditField = ViewBindings.findChildViewById(rootView, id);
            if (genderEditField == null) {
                break missingId;
            }
            id = R.id.genderLabel;
            BrinetiaTextView genderLabel = ViewBindings.findChildViewById(rootView, id);
            if (genderLabel == null) {
                break missingId;
            }
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.privateInfoLabel;
            BrinetiaTextView privateInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (privateInfoLabel == null) {
                break missingId;
            }
            id = R.id.profile_image;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }
            id = R.id.save_tick;
            View saveTick = ViewBindings.findChildViewById(rootView, id);
            if (saveTick == null) {
                break missingId;
            }
            id = R.id.scrollProfileView;
            ScrollView scrollProfileView = ViewBindings.findChildViewById(rootView, id);
            if (scrollProfileView == null) {
                break missingId;
            }
            id = R.id.tick_image;
            ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
            if (tickImage == null) {
                break missingId;
            }
            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.usernameEdit;
            TextInputLayout usernameEdit = ViewBindings.findChildViewById(rootView, id);
            if (usernameEdit == null) {
                break missingId;
            }
            id = R.id.username_edit_field;
            BrinetiaEditText usernameEditField = ViewBindings.findChildViewById(rootView, id);
            if (usernameEditField == null) {
                break missingId;
            }
            id = R.id.usernameLabel;
            BrinetiaTextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
            if (usernameLabel == null) {
                break missingId;
            }
            // Reached only when all twenty-seven lookups succeeded. The root cast happens only
            // here, so a wrong root type surfaces as ClassCastException rather than as the
            // missing-view error.
            return new ActivityEditProfileBinding((TouchCaptureConstraintLayout) rootView, avatarSection, backArrow, backArrowButton, bioEdit, bioEditField, bioLabel, birthdayEdit, birthdayEditField, birthdayLabel, changeProfile, emailEdit, emailEditField, emailEditVerified, emailLabel, genderEdit, genderEditField, genderLabel, imageView2, privateInfoLabel, profileImage, saveTick, scrollProfileView, tickImage, topBar, usernameEdit, usernameEditField, usernameLabel);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
        // back_arrow_button is reported with a name ending in id/back_arrow_button and can be
        // found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
