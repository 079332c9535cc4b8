/*
 * Supplies the data-binding lookups for seven layouts. The static tables map layout resource ids
 * to binder indices 1–7, root-view tag strings back to layout ids, and variable ids 0–22 to their
 * names. getDataBinder takes the index from layoutIds, checks that the root view carries that
 * layout's exact "layout/<name>_0" tag, and only then constructs the matching binding class.
 * getLayoutId and convertBrIdToString are plain reverse lookups over LayoutTags and VariableNames.
 * collectDependencies returns the base-adapters library mapper as the single dependency.
 */
package com.brinetia.brinetia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.brinetia.brinetia.databinding.ActivityFaceVerificationBindingImpl;
import com.brinetia.brinetia.databinding.ActivityGameSearchBindingImpl;
import com.brinetia.brinetia.databinding.ActivityPhoneInputBindingImpl;
import com.brinetia.brinetia.databinding.ActivityPhoneVerificationBindingImpl;
import com.brinetia.brinetia.databinding.ActivityTermsBindingImpl;
import com.brinetia.brinetia.databinding.BottomSheetSignupBindingImpl;
import com.brinetia.brinetia.databinding.FragmentGameSearchBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to binder indices 1 to 7; these must match the case labels in
     * getDataBinder.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    /**
     * Keys are the tag strings that getDataBinder compares against, and the values are the same
     * layout ids that layoutIds registers, so both tables must list the same seven layouts. The
     * raw HashMap holds boxed Integer values, which getLayoutId casts back.
     */
    public static class LayoutTags {
        public static final HashMap layoutTags = new HashMap(7);

        static {
            layoutTags.put("layout/activity_game_search_0", R.layout.activity_game_search);
            layoutTags.put("layout/activity_phone_input_0", R.layout.activity_phone_input);
            layoutTags.put("layout/activity_phone_verification_0", R.layout.activity_phone_verification);
            layoutTags.put("layout/fragment_game_search_0", R.layout.fragment_game_search);
            layoutTags.put("layout/activity_terms_0", R.layout.activity_terms);
            layoutTags.put("layout/bottom_sheet_signup_0", R.layout.bottom_sheet_signup);
            layoutTags.put("layout/activity_face_verification_0", R.layout.activity_face_verification);
        }
    }

    /**
     * Key 0 is "_all" and keys 1–22 hold the variable names in alphabetical order, so the capacity
     * 23 equals the highest key plus one.
     */
    public static class VariableNames {
        static final SparseArray<String> sKeys = new SparseArray<>(23);

        static {
            SparseArray<String> sparseArray = sKeys;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "adapter");
            sparseArray.put(2, "backButtonVisibility");
            sparseArray.put(3, "categoryImage");
            sparseArray.put(4, "categoryText");
            sparseArray.put(5, "categoryVisibility");
            sparseArray.put(6, "clearButtonVisibility");
            sparseArray.put(7, "countrySelection");
            sparseArray.put(8, "empty");
            sparseArray.put(9, "emptyText");
            sparseArray.put(10, "loader");
            sparseArray.put(11, "phoneInputButtonEnabled");
            sparseArray.put(12, "phoneInputText");
            sparseArray.put(13, "phoneViewModel");
            sparseArray.put(14, "remainingAttemptsText");
            sparseArray.put(15, "resendClickable");
            sparseArray.put(16, "resendColor");
            sparseArray.put(17, "resendText");
            sparseArray.put(18, "searchGamesViewModel");
            sparseArray.put(19, "searchText");
            sparseArray.put(20, "searchVisibility");
            sparseArray.put(21, "verificationSubtitleText");
            sparseArray.put(22, "verifyCodeClickable");
        }
    }

    static {
        // Example: R.layout.activity_terms maps to 5, so getDataBinder takes case 5 for that
        // layout and, given the tag "layout/activity_terms_0", builds ActivityTermsBindingImpl.
        layoutIds.put(R.layout.activity_game_search, 1);
        layoutIds.put(R.layout.activity_phone_input, 2);
        layoutIds.put(R.layout.activity_phone_verification, 3);
        layoutIds.put(R.layout.fragment_game_search, 4);
        layoutIds.put(R.layout.activity_terms, 5);
        layoutIds.put(R.layout.bottom_sheet_signup, 6);
        layoutIds.put(R.layout.activity_face_verification, 7);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 because exactly one dependency mapper is added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray returns 0 for an unknown layout id, so only the registered layouts
        // map to a positive binder index.
        int binderIndex = layoutIds.get(layoutId);
        // An unregistered layout returns null before the tag is read, so a view without a tag from
        // any other layout does not throw here.
        if (binderIndex <= 0) {
            return null;
        }
        // For a registered layout, a missing tag throws RuntimeException, while a tag that is
        // present but different throws IllegalArgumentException in the switch below.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own "_0" tag, matched with equals. For example, index 4 with
        // tag "layout/fragment_game_search_0" yields FragmentGameSearchBindingImpl, and any other
        // tag throws with the received value in the message.
        switch (binderIndex) {
            case 1:
                if ("layout/activity_game_search_0".equals(tag)) {
                    return new ActivityGameSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_phone_input_0".equals(tag)) {
                    return new ActivityPhoneInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_phone_input is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_phone_verification_0".equals(tag)) {
                    return new ActivityPhoneVerificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_game_search_0".equals(tag)) {
                    return new FragmentGameSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_search is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_terms_0".equals(tag)) {
                    return new ActivityTermsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
            case 6:
                if ("layout/bottom_sheet_signup_0".equals(tag)) {
                    return new BottomSheetSignupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_signup is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_face_verification_0".equals(tag)) {
                    return new ActivityFaceVerificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_verification is invalid. Received: " + tag);
            // Not reached for the seven registered indices; an index added to layoutIds without a
            // matching case would return null here.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int binderIndex;
        // For a non-empty array of a registered layout, only the first view's tag is checked.
        // After that, every path returns null, so this overload never builds a binding.
        if (views.length != 0 && (binderIndex = layoutIds.get(layoutId)) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0–22 gives null.
        return VariableNames.sKeys.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag or an unknown tag gives 0, the same value layoutIds reports for an
        // unregistered layout. For example, "layout/activity_terms_0" returns
        // R.layout.activity_terms.
        if (tag == null || (num = (Integer) LayoutTags.layoutTags.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
