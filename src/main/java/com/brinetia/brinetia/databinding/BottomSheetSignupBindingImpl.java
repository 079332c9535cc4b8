/*
 * Concrete signup sheet binding: it maps the layout's views into the base fields, routes four
 * button clicks to the view model and keeps the description text in step with it. Two dirty bits
 * drive updates: 0x1 is raised when a view model is assigned, 0x2 by invalidateAll. A scheduled
 * executeBindings pass reads and clears them, refreshing the description when either bit is set
 * but attaching listeners only on a full invalidation. Clicks reach _internalCallbackOnClick with
 * a numeric source id that picks the view model method.
 */
package com.brinetia.brinetia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinetia.brinetia.BR;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.generated.callback.OnClickListener;

public class BottomSheetSignupBindingImpl extends BottomSheetSignupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 of the 11-entry array filled by mapBindings hold these id-only views; the
        // constructor reads slots 0 to 6 for the rest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signupWallTitle, 7);
        sViewsWithIds.put(R.id.signupWallImage, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.invisibleFacebookButton, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public BottomSheetSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root inviteView and slot 6 the included drag bar; if a view type in the
        // layout changes, the matching cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (com.brinetia.brinetia.component.controller.button.PressableButton) bindings[4]
            , (com.brinetia.brinetia.component.controller.button.PressableButton) bindings[3]
            , (com.facebook.login.widget.LoginButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.brinetia.brinetia.component.controller.button.PressableButton) bindings[2]
            , (com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton) bindings[5]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.brinetia.common.component.text.textView.BrinetiaBoldTextView) bindings[7]
            );
        // Clears the binding tags the library uses to find these views, now that they are held in
        // fields.
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.inviteView.setTag(null);
        this.kakaoButton.setTag(null);
        this.loginButton.setTag(null);
        // included drag bar layout
        if (bindings[6] != null) {
            // The drag bar binding is created only to bind its views and is not kept in a field.
            ComponentDragBarBinding.bind((View) bindings[6]);
        }
        this.signupWallDescription.setTag(null);
        // Tags the root with this binding so DataBindingUtil lookups on the root return it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 2);
        // Starts with a full invalidation so the first pass both attaches listeners and sets the
        // description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just the
                // full-refresh bit.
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
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 22 is the id of the signupViewModel variable
        if (BR.signupViewModel == variableId) {
            setSignupViewModel((com.brinetia.brinetia.viewModel.viewModels.signUp.SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignupViewModel(@Nullable com.brinetia.brinetia.viewModel.viewModels.signUp.SignupViewModel SignupViewModel) {
        this.mSignupViewModel = SignupViewModel;
        synchronized(this) {
            // Only bit 0x1 is raised, so a new view model refreshes the text without reattaching
            // listeners; the listeners read mSignupViewModel at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signupViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change made while views update
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence signupViewModelDescriptionSignupWallProviderSignupWallDescription2 = null;
        com.brinetia.brinetia.viewModel.viewModels.signUp.SignupViewModel signupViewModel = mSignupViewModel;

        // Example: after only setSignupViewModel the flags are 0x1; 0x1 & 0x3 is nonzero so the
        // text is read, while 0x1 & 0x2 is zero so the listeners are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the text stays null, so the description is cleared rather
                // than left stale.
                if (signupViewModel != null) {
                    // read signupViewModel.getDescriptionText(getRoot().getContext())
                    signupViewModelDescriptionSignupWallProviderSignupWallDescription2 = signupViewModel.getDescriptionText(getRoot().getContext());
                }
        }
        // The listeners are fixed objects, so attaching them once per full invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.facebookButton.setOnClickListener(mCallback2);
            this.googleButton.setOnClickListener(mCallback5);
            this.kakaoButton.setOnClickListener(mCallback4);
            this.loginButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupWallDescription, signupViewModelDescriptionSignupWallProviderSignupWallDescription2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // signupViewModel != null
        boolean signupViewModelJavaLangObjectNull = false;
        // signupViewModel
        com.brinetia.brinetia.viewModel.viewModels.signUp.SignupViewModel signupViewModel = mSignupViewModel;



        // Every case checks the local copy for null, so a click with no view model set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // signupViewModel != null
                signupViewModelJavaLangObjectNull = (signupViewModel) != (null);
                if (signupViewModelJavaLangObjectNull) {



                    signupViewModel.kakaoClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // signupViewModel != null
                signupViewModelJavaLangObjectNull = (signupViewModel) != (null);
                if (signupViewModelJavaLangObjectNull) {



                    signupViewModel.googleClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // signupViewModel != null
                signupViewModelJavaLangObjectNull = (signupViewModel) != (null);
                if (signupViewModelJavaLangObjectNull) {



                    signupViewModel.facebookClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // signupViewModel != null
                signupViewModelJavaLangObjectNull = (signupViewModel) != (null);
                if (signupViewModelJavaLangObjectNull) {



                    signupViewModel.loginClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signupViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
