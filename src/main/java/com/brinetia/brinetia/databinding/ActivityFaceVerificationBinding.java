/*
 * Declares the data-binding type for the face-verification layout. It holds final references to
 * that layout's buttons, images and text views, plus a bindable FaceViewModel slot. Instances come
 * from the static inflate and bind methods, which route to ViewDataBinding.inflateInternal or the
 * superclass bind with this layout's ID. Where no component is given, they use DataBindingUtil's
 * default component. The class is abstract: setFaceViewModel is left to a subclass, while
 * getFaceViewModel only reads the protected field.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.viewModel.viewModels.fraud.FaceViewModel;

public abstract class ActivityFaceVerificationBinding extends ViewDataBinding {
    @NonNull
    public final ShrinkableBrinetiaButton declineButton;

    @NonNull
    public final PressableButton faceButton;

    @NonNull
    public final View faceButtonBackground;

    @NonNull
    public final ImageView faceCircle;

    @NonNull
    public final View faceLine;

    @NonNull
    public final ImageView faceLockCircle;

    @NonNull
    public final ImageView faceLockImage;

    @NonNull
    public final ImageView faceMonkeyCircle;

    @NonNull
    public final ImageView faceMonkeyImage;

    @NonNull
    public final BrinetiaTextView facePrivacyPolicy;

    @NonNull
    public final ImageView faceRobotCircle;

    @NonNull
    public final ImageView faceRobotImage;

    @NonNull
    public final ImageView faceScanImage;

    @NonNull
    public final BrinetiaTextView faceSubtitle;

    @NonNull
    public final BrinetiaTextView faceTipOne;

    @NonNull
    public final BrinetiaTextView faceTipThree;

    @NonNull
    public final BrinetiaTextView faceTipTwo;

    @NonNull
    public final BrinetiaTextView faceTitle;

    /**
     * Protected so that the subclass implementing setFaceViewModel can assign it; getFaceViewModel
     * returns null until something stores a model here.
     */
    @Bindable
    protected FaceViewModel mFaceViewModel;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding, and the view
     * arguments are stored unchanged, so their order must match the field each one fills.
     */
    protected ActivityFaceVerificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShrinkableBrinetiaButton declineButton, PressableButton faceButton,
        View faceButtonBackground, ImageView faceCircle, View faceLine, ImageView faceLockCircle,
        ImageView faceLockImage, ImageView faceMonkeyCircle, ImageView faceMonkeyImage,
        BrinetiaTextView facePrivacyPolicy, ImageView faceRobotCircle, ImageView faceRobotImage,
        ImageView faceScanImage, BrinetiaTextView faceSubtitle, BrinetiaTextView faceTipOne,
        BrinetiaTextView faceTipThree, BrinetiaTextView faceTipTwo, BrinetiaTextView faceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.declineButton = declineButton;
        this.faceButton = faceButton;
        this.faceButtonBackground = faceButtonBackground;
        this.faceCircle = faceCircle;
        this.faceLine = faceLine;
        this.faceLockCircle = faceLockCircle;
        this.faceLockImage = faceLockImage;
        this.faceMonkeyCircle = faceMonkeyCircle;
        this.faceMonkeyImage = faceMonkeyImage;
        this.facePrivacyPolicy = facePrivacyPolicy;
        this.faceRobotCircle = faceRobotCircle;
        this.faceRobotImage = faceRobotImage;
        this.faceScanImage = faceScanImage;
        this.faceSubtitle = faceSubtitle;
        this.faceTipOne = faceTipOne;
        this.faceTipThree = faceTipThree;
        this.faceTipTwo = faceTipTwo;
        this.faceTitle = faceTitle;
    }

    /**
     * The annotation allows null, so callers may clear the model; how the layout reacts to a new
     * model is decided by the implementing subclass.
     */
    public abstract void setFaceViewModel(@Nullable FaceViewModel faceViewModel);

    @Nullable
    public FaceViewModel getFaceViewModel() {
        return mFaceViewModel;
    }

    @NonNull
    public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root supplies layout parameters, and attachToRoot
        // decides whether the inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned binding's
     * root itself.
     */
    @NonNull
    public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every parent-taking inflate overload ends here; inflateInternal inflates the
        // face-verification layout and returns its binding typed as this class.
        return ViewDataBinding.<ActivityFaceVerificationBinding>inflateInternal(inflater, R.layout.activity_face_verification, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and no attachment.
        return ViewDataBinding.<ActivityFaceVerificationBinding>inflateInternal(inflater, R.layout.activity_face_verification, null, false, component);
    }

    /**
     * view must be the root of a face-verification hierarchy, because bind is handed that layout's
     * ID; the default component is supplied here.
     */
    public static ActivityFaceVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaceVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns a ViewDataBinding, hence the cast to this type.
        return (ActivityFaceVerificationBinding)bind(component, view, R.layout.activity_face_verification);
    }
}
