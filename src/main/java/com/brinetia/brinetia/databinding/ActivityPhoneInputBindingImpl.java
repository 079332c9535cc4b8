package com.brinetia.brinetia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinetia.brinetia.R;

/**
 * Maps views that carry an id but no binding expression to slots in the bound-view array.
 */
public class ActivityPhoneInputBindingImpl extends ActivityPhoneInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 3, so indexes 0 to 2 are presumably taken by views that do have
        // expressions; keep each index unique.
        sViewsWithIds.put(R.id.phoneInputBackArrow, 3);
        sViewsWithIds.put(R.id.phoneInputImage, 4);
        sViewsWithIds.put(R.id.phoneInputTitle, 5);
        sViewsWithIds.put(R.id.phoneInputSubtitle, 6);
        sViewsWithIds.put(R.id.phoneInputActionText, 7);
        sViewsWithIds.put(R.id.phoneInputNumber, 8);
    }
    @NonNull
    private final TouchCaptureConstraintLayoutHolder.Type mboundView0Placeholder = null;
}
