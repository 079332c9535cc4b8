/*
 * Fills the base class's view fields from the inflated layout and pushes SearchGamesViewModel
 * values into those views. mDirtyFlags is a bitmask with these bits: 0x1 for the model reference,
 * 0x2 through 0x400 for one model property each, and 0x800 for a full refresh.
 * setSearchGamesViewModel, onFieldChange and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the mask, calls only the getters whose bits are dirty, and
 * applies each result to its view. Every access to the mask is synchronized, so a change flagged
 * while a pass runs is kept for the next pass.
 */
package com.brinetia.brinetia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinetia.brinetia.BR;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel;

public class ActivityGameSearchBindingImpl extends ActivityGameSearchBinding {

  /**
   * No included sub-layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression, mapped to fixed slots 11–16 of the bindings
   * array. Slots 0–10 belong to views that carry expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backButton, 11);
    sViewsWithIds.put(R.id.searchImage, 12);
    sViewsWithIds.put(R.id.topLine, 13);
    sViewsWithIds.put(R.id.guideStart, 14);
    sViewsWithIds.put(R.id.guideEnd, 15);
    sViewsWithIds.put(R.id.emptyImage, 16);
  }

  /**
   * The layout's root view, kept at slot 0; it receives no values but its tag is cleared like the
   * other bound views.
   */
  @NonNull
  private final com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityGameSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the length of the bindings array, slots 0 through 16, which must cover the highest
    // slot used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityGameSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow the base constructor's parameter order. For example, backButton comes
    // from slot 11 and searchRecycler from slot 9.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (com.brinetia.common.component.text.editText.BrinetiaEditText) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (com.brinetia.brinetia.component.image.imageView.LoaderView) bindings[10]
        , (com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler) bindings[9]
        , (android.view.View) bindings[13]
        );
    // Clears the tags on views that had binding expressions after mapBindings has used them. The
    // views from sViewsWithIds are found by id and are not touched.
    this.categoryImage.setTag(null);
    this.categorySearchText.setTag(null);
    this.categoryTitle.setTag(null);
    this.clearButton.setTag(null);
    this.emptyResults.setTag(null);
    this.emptyText.setTag(null);
    this.gameSearchBox.setTag(null);
    this.rootLayout = (com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.searchBox.setTag(null);
    this.searchLoad.setTag(null);
    this.searchRecycler.setTag(null);
    // Links this binding to the root view so the binding can later be retrieved from that view.
    setRootTag(root);
    // Forces the first binding pass to apply every value, even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2048 is 0x800, a bit that every mask in executeBindings includes, so the next pass sets
        // every view. It replaces the mask rather than adding to it, since all views are refreshed
        // anyway.
        mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.searchGamesViewModel == variableId) {
      setSearchGamesViewModel((SearchGamesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchGamesViewModel(@Nullable SearchGamesViewModel SearchGamesViewModel) {
    // Registers as a listener on the new model under local field 0 and drops the previous
    // registration. Later property changes arrive through onFieldChange with localFieldId 0.
    updateRegistration(0, SearchGamesViewModel);
    this.mSearchGamesViewModel = SearchGamesViewModel;
    synchronized(this) {
      // 0x1 is part of every read mask, so the next pass re-reads every property from the new
      // model. If the new model is null, the views get the defaults instead.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.searchGamesViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is registered, so any other id is ignored and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchGamesViewModel((SearchGamesViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSearchGamesViewModel(SearchGamesViewModel SearchGamesViewModel,
      int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // searchVisibility
    else if (fieldId == BR.searchVisibility) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // searchText
    else if (fieldId == BR.searchText) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // clearButtonVisibility
    else if (fieldId == BR.clearButtonVisibility) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // categoryVisibility
    else if (fieldId == BR.categoryVisibility) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // categoryImage
    else if (fieldId == BR.categoryImage) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // categoryText
    else if (fieldId == BR.categoryText) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // empty
    else if (fieldId == BR.empty) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // emptyText
    else if (fieldId == BR.emptyText) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    // adapter
    else if (fieldId == BR.adapter) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    // loader
    else if (fieldId == BR.loader) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    // An unknown property id returns false, which means no rebind is scheduled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the mask and zeroing it under one lock means a change flagged during this pass sets
    // fresh bits and is handled by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are applied when the model is null. The visibility ints stay 0, which is
    // View.VISIBLE, so the search box, clear button, category row and empty-results panel all
    // show.
    java.lang.String searchGamesViewModelCategoryText = null;
    int searchGamesViewModelSearchVisibility = 0;
    java.lang.String searchGamesViewModelCategoryImage = null;
    androidx.recyclerview.widget.RecyclerView.Adapter searchGamesViewModelAdapter = null;
    int searchGamesViewModelClearButtonVisibility = 0;
    java.lang.String searchGamesViewModelEmptyText = null;
    boolean searchGamesViewModelLoader = false;
    int searchGamesViewModelCategoryVisibility = 0;
    java.lang.String searchGamesViewModelSearchText = null;
    int searchGamesViewModelEmptyVisibility = 0;

    SearchGamesViewModel searchGamesViewModel = mSearchGamesViewModel;
    // 0xfff covers all twelve dirty bits; if none are set, no getter is called.
    if ((dirtyFlags & 0xfffL) != 0) {

        // The mask 0x841 is 0x800 | 0x40 | 0x1, so category text is re-read on a full refresh, a
        // model swap or a categoryText change. A searchText change alone sets 0x4, and 0x4 & 0x841
        // is 0, so this getter is skipped.
        if (((dirtyFlags & 0x841L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.categoryText
                searchGamesViewModelCategoryText = searchGamesViewModel.getCategoryText();
            }
        }
        // Every property follows the same pattern: its own bit, plus 0x800 and 0x1.
        if (((dirtyFlags & 0x803L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.searchVisibility
                searchGamesViewModelSearchVisibility = searchGamesViewModel.getSearchVisibility();
            }
        }
        if (((dirtyFlags & 0x821L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.categoryImage
                searchGamesViewModelCategoryImage = searchGamesViewModel.getCategoryImage();
            }
        }
        if (((dirtyFlags & 0x901L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.emptyText
                searchGamesViewModelEmptyText = searchGamesViewModel.getEmptyText();
            }
        }
        if (((dirtyFlags & 0xc01L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.loader
                searchGamesViewModelLoader = searchGamesViewModel.getLoader();
            }
        }
        if (((dirtyFlags & 0x809L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.clearButtonVisibility
                searchGamesViewModelClearButtonVisibility = searchGamesViewModel.getClearButtonVisibility();
            }
        }
        if (((dirtyFlags & 0x811L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.categoryVisibility
                searchGamesViewModelCategoryVisibility = searchGamesViewModel.getCategoryVisibility();
            }
        }
        if (((dirtyFlags & 0xa01L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.adapter
                searchGamesViewModelAdapter = searchGamesViewModel.getAdapter();
            }
        }
        if (((dirtyFlags & 0x805L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.searchText
                searchGamesViewModelSearchText = searchGamesViewModel.getSearchText();
            }
        }
        // getEmpty supplies a visibility int, which is later applied to the emptyResults
        // container.
        if (((dirtyFlags & 0x881L) != 0)) {
            if (searchGamesViewModel != null) {
                // read searchGamesViewModel.empty
                searchGamesViewModelEmptyVisibility = searchGamesViewModel.getEmpty();
            }
        }
    }
    // The apply step uses the same masks as the reads, so a view is only set when its value was
    // just read. This view goes through the imageUrl adapter with a URL that may be null.
    if ((dirtyFlags & 0x821L) != 0) {
        com.brinetia.brinetia.viewModel.databinding.BrinetiaViewBindingsKt.imageUrl(this.categoryImage, searchGamesViewModelCategoryImage);
    }
    if ((dirtyFlags & 0x811L) != 0) {
        this.categorySearchText.setVisibility(searchGamesViewModelCategoryVisibility);
    }
    // The text is set through TextViewBindingAdapter rather than setText directly.
    if ((dirtyFlags & 0x841L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, searchGamesViewModelCategoryText);
    }
    if ((dirtyFlags & 0x809L) != 0) {
        this.clearButton.setVisibility(searchGamesViewModelClearButtonVisibility);
    }
    if ((dirtyFlags & 0x881L) != 0) {
        this.emptyResults.setVisibility(searchGamesViewModelEmptyVisibility);
    }
    if ((dirtyFlags & 0x901L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, searchGamesViewModelEmptyText);
    }
    if ((dirtyFlags & 0x803L) != 0) {
        this.gameSearchBox.setVisibility(searchGamesViewModelSearchVisibility);
    }
    if ((dirtyFlags & 0x805L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBox, searchGamesViewModelSearchText);
    }
    // The loader flag goes through the show adapter rather than a visibility int.
    if ((dirtyFlags & 0xc01L) != 0) {
        com.brinetia.brinetia.viewModel.databinding.BrinetiaViewBindingsKt.show(this.searchLoad, searchGamesViewModelLoader);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
        // When the model is null, setAdapter receives null and the recycler is left without an
        // adapter.
        this.searchRecycler.setAdapter(searchGamesViewModelAdapter);
    }
  }
}
