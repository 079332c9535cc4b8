/*
 * Connects the search-games layout to a GameSearchViewModel: the constructor finds the layout's
 * views, executeBindings copies model values into them, and the search field's text watcher writes
 * typed text back through setSearchText. Change tracking lives in the mDirtyFlags bit set. Bit
 * 0x1000 forces a full first pass, and bit 0x1 marks a new or wholly changed model. Each bit from
 * 0x2 to 0x800 stands for one model property, as mapped in onFieldChange. Callers attach the model
 * with setViewModel, and each executeBindings pass takes and clears the pending bits.
 */
package com.brinetia.brinetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.view.views.game.SearchGamesView;
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel;

import com.brinetia.brinetia.util.image.ImageLoader;
import unnamed.LayoutBinding;
import unnamed.VoidCallback;

public class SearchGamesBinding extends LayoutBinding {

    /**
     * Maps the ids of layout views that have no binding field (search image, top line, guides,
     * empty image) to slots 12 to 16 of the array filled in collectBindings; slot 13 is then
     * passed to the superclass as a plain View.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // pushes the typed search text back into the view model
    public VoidCallback searchQueryListener = new VoidCallback() {
        @Override
        public final void onComplete() {
            // Reads the field's current text each time the watcher fires; with no model set, the
            // typed text is dropped.
            String text = searchInput.getText().toString();
            GameSearchViewModel vm = viewModel;
            boolean viewModelJavaLangObjectNull = vm != null;
            if (viewModelJavaLangObjectNull) {
                vm.setSearchText(text);
            }
        }
    };

    /**
     * Starts with every bit set; the constructor replaces it with 0x1000 before the first rebind
     * is requested.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.searchImage, 12);
        sViewsWithIds.put(R.id.topLine, 13);
        sViewsWithIds.put(R.id.guideStart, 14);
        sViewsWithIds.put(R.id.guideEnd, 15);
        sViewsWithIds.put(R.id.emptyImage, 16);
    }

    public SearchGamesBinding(View root) {
        this(root, collectBindings(root));
    }

    private SearchGamesBinding(View root, Object[] bindings) {
        // The order of these casts must match the slot numbers assigned to the views, or the casts
        // throw ClassCastException.
        super(root, (ImageView) bindings[1], (ImageView) bindings[6], (ConstraintLayout) bindings[5], (BrinetiaTextView) bindings[7], (ImageView) bindings[4], (ConstraintLayout) bindings[8], (BrinetiaTextView) bindings[9], (ConstraintLayout) bindings[2], (BrinetiaEditText) bindings[3], (SearchGamesView) bindings[0], (LoaderView) bindings[11], (SmoothPaginatedRecycler) bindings[10], (View) bindings[13]);
        ImageView emptyImage = (ImageView) bindings[16];
        Guideline guideEnd = (Guideline) bindings[15];
        Guideline guideStart = (Guideline) bindings[14];
        ImageView searchImage = (ImageView) bindings[12];
        // Tags only serve to find the views while mapping, so they are cleared once every slot is
        // filled.
        this.imageBack.setTag(null);
        this.categoryImage.setTag(null);
        this.categoryContainer.setTag(null);
        this.categoryText.setTag(null);
        this.clearButton.setTag(null);
        this.emptyContainer.setTag(null);
        this.emptyText.setTag(null);
        this.searchContainer.setTag(null);
        this.searchInput.setTag(null);
        this.searchGamesView.setTag(null);
        this.loaderView.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so code holding only the root
        // view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x1000 is the full-refresh bit: it matches every mask in executeBindings, so the
            // first pass sets all views and is the only pass that installs the text watcher.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    private static Object[] collectBindings(View root) {
        // Seventeen slots cover indices 0 to 16, the highest being emptyImage at 16.
        Object[] bindings = new Object[17];
        ViewDataBinding.mapBindings(root, bindings, sViewsWithIds, true);
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change flagged while views are
        // being updated stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GameSearchViewModel viewModel = this.viewModel;
        // These defaults apply when the model is null: visibility 0 (View.VISIBLE), null texts and
        // image URL, loader off and no adapter.
        boolean backButtonInvisible = false;
        float floatBackButtonAlpha = 0.0f;
        int backButtonVisibility = 0;
        String categoryTextText = null;
        int categoryVisible = 0;
        int clearButtonVisible = 0;
        String categoryImageUrl = null;
        int emptyVisible = 0;
        String emptyTextText = null;
        boolean loader = false;
        RecyclerView.Adapter<?> adapter = null;
        String searchTextText = null;
        int searchVisible = 0;

        // 0x1fff is the union of all change bits. Each test below reads one model value only when
        // its own bit, the model bit 0x1 or the full bit 0x1000 is set. Example: a change to
        // property 2 sets 0x2, which matches only 0x1003, so only the back button alpha is
        // recomputed.
        if ((dirtyFlags & 0x1fffL) != 0) {

                if ((dirtyFlags & 0x1081L) != 0) {
                    if(viewModel != null) {
                        // Delegated values are read by their index in the model's property table
                        // and cast, so a delegate holding another type throws ClassCastException
                        // here.
                        categoryTextText = (String) viewModel.categoryTextDelegate.getValue(GameSearchViewModel.$$delegatedProperties[9]);
                    }
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if(viewModel != null) {
                        // Number.intValue() turns the delegate's value into the int later passed
                        // to setVisibility.
                        searchVisible = ((Number) viewModel.searchVisibilityDelegate.getValue(GameSearchViewModel.$$delegatedProperties[4])).intValue();
                    }
                }
                if ((dirtyFlags & 0x1003L) != 0) {

                    if(viewModel != null) {
                        backButtonVisibility = viewModel.getBackButtonVisibility();
                    }

                            // 4 == View.INVISIBLE
                            backButtonInvisible = (backButtonVisibility) == (4);
                    if((dirtyFlags & 0x1003L) != 0) {
                        if(backButtonInvisible) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // The back button is dimmed rather than hidden: INVISIBLE gives alpha 0.2,
                        // and any other visibility, including the null-model default 0, gives 1.0.
                        floatBackButtonAlpha = (backButtonInvisible) ? (0.2f) : (1.0f);
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if(viewModel != null) {
                        categoryImageUrl = (String) viewModel.categoryImageUrlDelegate.getValue(GameSearchViewModel.$$delegatedProperties[8]);
                    }
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if(viewModel != null) {
                        emptyTextText = (String) viewModel.emptyTextDelegate.getValue(GameSearchViewModel.$$delegatedProperties[1]);
                    }
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    if(viewModel != null) {
                        loader = viewModel.isLoading();
                    }
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if(viewModel != null) {
                        clearButtonVisible = ((Number) viewModel.clearButtonVisibilityDelegate.getValue(GameSearchViewModel.$$delegatedProperties[6])).intValue();
                    }
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if(viewModel != null) {
                        categoryVisible = ((Number) viewModel.categoryVisibilityDelegate.getValue(GameSearchViewModel.$$delegatedProperties[7])).intValue();
                    }
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if(viewModel != null) {
                        adapter = viewModel.getAdapter();
                    }
                }
                if ((dirtyFlags & 0x1009L) != 0) {
                    if(viewModel != null) {
                        searchTextText = (String) viewModel.searchTextDelegate.getValue(GameSearchViewModel.$$delegatedProperties[10]);
                    }
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    if(viewModel != null) {
                        emptyVisible = ((Number) viewModel.emptyVisibilityDelegate.getValue(GameSearchViewModel.$$delegatedProperties[0])).intValue();
                    }
                }
        }
        // The write phase uses the same masks as the read phase, so each view is touched only when
        // its value was just read.
        if ((dirtyFlags & 0x1003L) != 0) {
            // View.setAlpha exists from API level 11, hence the guard.
            if(ViewDataBinding.SDK_INT >= 11)
                this.imageBack.setAlpha(floatBackButtonAlpha);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            // When no model is set, a null URL is passed on to ImageLoader.
            ImageLoader.loadImage(this.categoryImage, categoryImageUrl, null);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.categoryContainer.setVisibility(categoryVisible);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, categoryTextText);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.clearButton.setVisibility(clearButtonVisible);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.emptyContainer.setVisibility(emptyVisible);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyTextText);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.searchContainer.setVisibility(searchVisible);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, searchTextText);
        }
        // Only the full-refresh bit installs the watcher, so it is attached once and not again on
        // each model change.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, searchQueryListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Loading state decides between starting and stopping the loader on every pass that
            // reads it, so the loader always follows the latest value.
            if (loader) {
                this.loaderView.startLoading();
            } else {
                this.loaderView.stopLoading();
            }
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // A null adapter, the null-model default, detaches the list's adapter.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Any remaining bit, including the initial 0x1000, counts as pending.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int propertyNum, Object mObj) {
        // Only field 0, the one holding the view model, is handled; changes from any other field
        // report no change.
        if (localFieldId != 0) {
            return false;
        }
        GameSearchViewModel viewModel = (GameSearchViewModel) mObj;
        // Each property number sets the single bit whose masks in executeBindings read that
        // property. For example, 10 sets 0x800, which matches 0x1801 (the loader). Property 0 sets
        // 0x1 and so refreshes every view. True reports the change as handled; numbers not listed
        // return false.
        switch(propertyNum) { 
                case 0: {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                case 2: {
                    synchronized (this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                case 20: {
                    synchronized (this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                case 19: {
                    synchronized (this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                case 6: {
                    synchronized (this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                case 5: {
                    synchronized (this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                case 3: {
                    synchronized (this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                case 4: {
                    synchronized (this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                case 8: {
                    synchronized (this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                case 9: {
                    synchronized (this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                case 1: {
                    synchronized (this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                case 10: {
                    synchronized (this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setViewModel(GameSearchViewModel viewModel) {
        updateRegistration(viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, or null, refreshes all views; the text
            // watcher is not installed again.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told about the model swap before the rebind is scheduled.
        notifyPropertyChanged(18);
        requestRebind();
    }
}
