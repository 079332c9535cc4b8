/*
 * Data-binding implementation for the face verification layout that holds its views but binds no
 * expressions. The public constructor asks mapBindings to fill a 19-slot array, with slot 0 for
 * the root and slots 1 to 18 for the ids registered in sViewsWithIds. The private constructor then
 * passes those slots to the superclass's typed view fields. Dirty state lives in mDirtyFlags and
 * is read and written while synchronized on this: invalidateAll and a whole-object view-model
 * change set bits, hasPendingBindings reads them, and executeBindings clears them without touching
 * any view.
 */
package com.brinetia.brinetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinetia.brinetia.BR;
import com.brinetia.brinetia.R;

public class ActivityFaceVerificationBindingImpl extends ActivityFaceVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots must stay unique and
        // below the 19 given to mapBindings, because slot 0 is taken by the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.faceCircle, 1);
        sViewsWithIds.put(R.id.faceScanImage, 2);
        sViewsWithIds.put(R.id.faceTitle, 3);
        sViewsWithIds.put(R.id.faceSubtitle, 4);
        sViewsWithIds.put(R.id.faceRobotCircle, 5);
        sViewsWithIds.put(R.id.faceRobotImage, 6);
        sViewsWithIds.put(R.id.faceTipOne, 7);
        sViewsWithIds.put(R.id.faceMonkeyCircle, 8);
        sViewsWithIds.put(R.id.faceMonkeyImage, 9);
        sViewsWithIds.put(R.id.faceTipTwo, 10);
        sViewsWithIds.put(R.id.faceLockCircle, 11);
        sViewsWithIds.put(R.id.faceLockImage, 12);
        sViewsWithIds.put(R.id.faceTipThree, 13);
        sViewsWithIds.put(R.id.faceButtonBackground, 14);
        sViewsWithIds.put(R.id.faceLine, 15);
        sViewsWithIds.put(R.id.facePrivacyPolicy, 16);
        sViewsWithIds.put(R.id.faceButton, 17);
        sViewsWithIds.put(R.id.decline_button, 18);
    }
    @NonNull
    private final com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout mboundView0;

    public ActivityFaceVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFaceVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 in
        // onFieldChange. The casts follow the superclass's parameter order, not slot order, so
        // slot 18 comes first.
        super(bindingComponent, root, 1
            , (com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton) bindings[18]
            , (com.brinetia.brinetia.component.controller.button.PressableButton) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[4]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[7]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[13]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[10]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[3]
            );
        this.mboundView0 = (com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout) bindings[0];
        // Clearing the tag the layout left on the root lets setRootTag record this binding there
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Until then, mDirtyFlags keeps its all-ones start
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 view-model bit is replaced by the
                // single invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.faceViewModel is accepted. Any other id changes nothing and returns false, so
        // the caller learns the variable was not applied.
        boolean variableSet = true;
        if (BR.faceViewModel == variableId) {
            setFaceViewModel((com.brinetia.brinetia.viewModel.viewModels.fraud.FaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceViewModel(@Nullable com.brinetia.brinetia.viewModel.viewModels.fraud.FaceViewModel FaceViewModel) {
        // Only the reference is stored: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mFaceViewModel = FaceViewModel;

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaceViewModel((com.brinetia.brinetia.viewModel.viewModels.fraud.FaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaceViewModel(com.brinetia.brinetia.viewModel.viewModels.fraud.FaceViewModel FaceViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports the change as handled.
        // Single-property changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. No view is written, and
            // hasPendingBindings then returns false until the next invalidateAll or model change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
