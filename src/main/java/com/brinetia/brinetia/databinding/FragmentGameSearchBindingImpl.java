/*
 * Connects a SearchGamesViewModel to the views of the game search layout. The view model is
 * observed as local field 0, and each of its property changes sets one bit in mDirtyFlags.
 * executeBindings later reads only the properties whose bits are set and pushes those values into
 * the matching views. The search box is bound both ways, so typed text flows back into the view
 * model through searchBoxListener. The setters and the change handler update mDirtyFlags under the
 * object's lock, and the views are touched only after the flags have been copied and cleared.
 * setSearchGamesViewModel, invalidateAll and the first construction all request a rebind, and that
 * rebind runs executeBindings.
 */
package com.brinetia.brinetia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinetia.brinetia.BR;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel;

public class FragmentGameSearchBindingImpl extends FragmentGameSearchBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views at binding slots 12 to 16 carry ids but no bound expression, so mapBindings
        // places them by id. The views in slots 0 to 11 are found through binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchImage, 12);
        sViewsWithIds.put(R.id.topLine, 13);
        sViewsWithIds.put(R.id.guideStart, 14);
        sViewsWithIds.put(R.id.guideEnd, 15);
        sViewsWithIds.put(R.id.emptyImage, 16);
    }
    /**
     * Inverse side of the two-way searchText binding. It copies the EditText contents into the
     * view model each time the text watcher reports a change. When no view model is set, the typed
     * text stays only in the EditText and reaches no model.
     */
    private androidx.databinding.InverseBindingListener searchBoxListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSearchGamesViewModel.searchText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchBox);
            // mSearchGamesViewModel
            SearchGamesViewModel mSearchGamesViewModel = FragmentGameSearchBindingImpl.this.mSearchGamesViewModel;

            if ((mSearchGamesViewModel != null)) {
                mSearchGamesViewModel.setSearchText(callbackArg_0);
            }
        }
    };

    /**
     * 17 is the size of the binding array, covering slots 0 through 16, which matches the highest
     * index used in the constructor below.
     */
    public FragmentGameSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument reads the array slot that the layout assigned to that view, in the order the
     * parent constructor lists them. The 1 is the number of observable fields, which is only the
     * view model at local field id 0.
     */
    private FragmentGameSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.brinetia.common.component.text.editText.BrinetiaEditText) bindings[3]
            , (com.brinetia.brinetia.view.views.game.SearchGamesView) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (com.brinetia.brinetia.component.image.imageView.LoaderView) bindings[11]
            , (com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler) bindings[10]
            , (android.view.View) bindings[13]
            );
        // mapBindings needed the binding tags only to locate these views. The tags are cleared
        // before the root is tagged with this binding.
        this.backButton.setTag(null);
        this.categoryImage.setTag(null);
        this.categorySearchText.setTag(null);
        this.categoryTitle.setTag(null);
        this.clearButton.setTag(null);
        this.emptyResults.setTag(null);
        this.emptyText.setTag(null);
        this.gameSearchBox.setTag(null);
        this.searchBox.setTag(null);
        this.searchGamesView.setTag(null);
        this.searchLoad.setTag(null);
        this.searchRecycler.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also attaches the text watcher to the search box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 12 rather than ORing it in. That bit alone is enough, because every
                // update mask in executeBindings includes 0x1000. On construction this also
                // replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this layout's one variable is accepted. Any other id returns false and leaves the
        // binding unchanged. A matching id with an object of another type throws
        // ClassCastException at the cast.
        if (BR.searchGamesViewModel == variableId) {
            setSearchGamesViewModel((com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchGamesViewModel(@Nullable com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel SearchGamesViewModel) {
        // Moves the observer on local field 0 from the previous view model to this one, so
        // property changes on the old object stop marking this binding dirty. Passing null leaves
        // nothing observed.
        updateRegistration(0, SearchGamesViewModel);
        this.mSearchGamesViewModel = SearchGamesViewModel;
        synchronized(this) {
            // Flag 0 is part of every view model mask in executeBindings, so replacing the view
            // model refreshes all bound views. The text watcher is not reattached, because it
            // depends only on flag 12.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchGamesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchGamesViewModel((com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchGamesViewModel(SearchGamesViewModel SearchGamesViewModel, int fieldId) {
        // Field id 0 is the data binding signal that all properties may have changed, so it maps
        // to flag 0, the same as a new view model. Each named property maps to its own bit; for
        // example, BR.categoryText sets 0x80. Returning true reports the change as relevant to
        // this layout. Unknown property ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.backButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.searchVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.searchText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.clearButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.categoryVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.categoryImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.categoryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.empty) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.emptyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.loader) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A property change that arrives while the
        // views are being updated then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when no view model is set. 0 equals View.VISIBLE, so every
        // view bound to a visibility property is shown; the texts and the image string are null,
        // the loader flag is false and the adapter is null.
        int androidxDatabindingViewDataBindingSafeUnboxSearchGamesBackButtonVisibility = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryText = null;
        float backButtonAndroidAlphaInt1Float1 = 0f;
        com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel searchGamesViewModel = mSearchGamesViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxBackButtonAndroidViewVisibility = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryImage = null;
        int androidxDatabindingViewDataBindingSafeUnboxSearchGamesSearchVisibility = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSearchGamesEmptyText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchGamesLoader = false;
        int androidxDatabindingViewDataBindingSafeUnboxSearchGamesClearButtonVisibility = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter androidxDatabindingViewDataBindingSafeUnboxSearchGamesAdapter = null;
        int androidxDatabindingViewDataBindingSafeUnboxSearchGamesEmpty = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSearchGamesSearchText = null;
        int androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryVisibility = 0;

        // 0x1fff covers flags 0 through 12, so the view model is read only when at least one of
        // them is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask joins the invalidate-all bit, the view-model bit and one property bit. For
            // example, 0x1081 is 0x1000 plus 0x80 for categoryText plus 0x1, so this getter runs
            // after invalidateAll, a new view model or a categoryText change, and after no other
            // change.
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.categoryText
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryText = searchGamesViewModel.getCategoryText();
                    }
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.searchVisibility
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesSearchVisibility = searchGamesViewModel.getSearchVisibility();
                    }
            }
            // The back button's visibility value only picks an alpha and is never applied as
            // visibility. View.INVISIBLE gives 0.2f and any other value gives 1.0f. With a null
            // view model the value stays 0 (View.VISIBLE), so the alpha is 1.0f.
            if ((dirtyFlags & 0x1003L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.backButtonVisibility
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesBackButtonVisibility = searchGamesViewModel.getBackButtonVisibility();
                    }


                    // read (searchGamesViewModel.backButtonVisibility) == (View.INVISIBLE)
                    androidxDatabindingViewDataBindingSafeUnboxBackButtonAndroidViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxSearchGamesBackButtonVisibility) == (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x1003L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxBackButtonAndroidViewVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read backButtonVisibility == View.INVISIBLE ? 0.2f : 1.0f
                backButtonAndroidAlphaInt1Float1 = ((androidxDatabindingViewDataBindingSafeUnboxBackButtonAndroidViewVisibility) ? (0.2f) : (1.0f));
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.categoryImage
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryImage = searchGamesViewModel.getCategoryImage();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.emptyText
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesEmptyText = searchGamesViewModel.getEmptyText();
                    }
            }
            // 0x1801 is 0x1000 plus 0x800 for loader plus 0x1, so only the loader property or a
            // full refresh re-reads it.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.loader
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesLoader = searchGamesViewModel.getLoader();
                    }
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.clearButtonVisibility
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesClearButtonVisibility = searchGamesViewModel.getClearButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.categoryVisibility
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryVisibility = searchGamesViewModel.getCategoryVisibility();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.adapter
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesAdapter = searchGamesViewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.searchText
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesSearchText = searchGamesViewModel.getSearchText();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (searchGamesViewModel != null) {
                        // read searchGamesViewModel.empty
                        androidxDatabindingViewDataBindingSafeUnboxSearchGamesEmpty = searchGamesViewModel.getEmpty();
                    }
            }
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // View.setAlpha exists from API level 11, so on older builds the back button keeps its
            // current alpha.
            if (getBuildSdkInt() >= 11) {

                backButton.setAlpha(backButtonAndroidAlphaInt1Float1);
            }
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // The category image arrives as a string and is handed to the app's imageUrl binding
            // adapter, null included when there is no view model.
            com.brinetia.brinetia.viewModel.databinding.BrinetiaViewBindingsKt.imageUrl(this.categoryImage, androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryImage);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // The category header takes its visibility straight from the integer
            // categoryVisibility, with no mapping.
            this.categorySearchText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, androidxDatabindingViewDataBindingSafeUnboxSearchGamesCategoryText);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.clearButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchGamesClearButtonVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // The empty property holds a visibility value, not a boolean, and it is applied
            // directly to the empty-results container.
            this.emptyResults.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchGamesEmpty);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, androidxDatabindingViewDataBindingSafeUnboxSearchGamesEmptyText);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            this.gameSearchBox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSearchGamesSearchVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches its
            // current contents. This keeps the round trip through searchBoxListener from rewriting
            // what the user just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBox, androidxDatabindingViewDataBindingSafeUnboxSearchGamesSearchText);
        }
        // The text watcher depends only on flag 12, so it is attached on the first pass and again
        // after each invalidateAll. searchBoxListener is the listener told of every text change,
        // and the other three callbacks are null.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBoxListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The load indicator's state is handed to the app's show adapter as the loader
            // boolean.
            com.brinetia.brinetia.viewModel.databinding.BrinetiaViewBindingsKt.show(this.searchLoad, androidxDatabindingViewDataBindingSafeUnboxSearchGamesLoader);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // Sets whatever adapter the view model holds. A null view model or a null adapter
            // detaches the list's adapter.
            this.searchRecycler.setAdapter(androidxDatabindingViewDataBindingSafeUnboxSearchGamesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchGamesViewModel
        flag 1 (0x2L): searchGamesViewModel.backButtonVisibility
        flag 2 (0x4L): searchGamesViewModel.searchVisibility
        flag 3 (0x8L): searchGamesViewModel.searchText
        flag 4 (0x10L): searchGamesViewModel.clearButtonVisibility
        flag 5 (0x20L): searchGamesViewModel.categoryVisibility
        flag 6 (0x40L): searchGamesViewModel.categoryImage
        flag 7 (0x80L): searchGamesViewModel.categoryText
        flag 8 (0x100L): searchGamesViewModel.empty
        flag 9 (0x200L): searchGamesViewModel.emptyText
        flag 10 (0x400L): searchGamesViewModel.adapter
        flag 11 (0x800L): searchGamesViewModel.loader
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): back button not invisible
        flag 14 (0x4000L): back button invisible
    flag mapping end*/
}
