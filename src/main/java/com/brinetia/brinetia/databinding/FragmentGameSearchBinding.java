/*
 * Holds typed references to the views of the fragment_game_search layout, together with the
 * SearchGamesViewModel that the layout displays. It creates instances by inflating or binding that
 * layout. Every inflate and bind overload ends in one of two ViewDataBinding entry points with the
 * same layout id, and uses the default binding component when none is given. A concrete subclass
 * supplies the view objects through the protected constructor. It also implements
 * setSearchGamesViewModel, which is the only path by which a view model reaches
 * mSearchGamesViewModel.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.view.views.game.SearchGamesView;
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel;

public abstract class FragmentGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ConstraintLayout categorySearchText;

  @NonNull
  public final BrinetiaTextView categoryTitle;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyResults;

  @NonNull
  public final BrinetiaTextView emptyText;

  @NonNull
  public final ConstraintLayout gameSearchBox;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final BrinetiaEditText searchBox;

  @NonNull
  public final SearchGamesView searchGamesView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LoaderView searchLoad;

  @NonNull
  public final SmoothPaginatedRecycler searchRecycler;

  @NonNull
  public final View topLine;

  @Bindable
  protected SearchGamesViewModel mSearchGamesViewModel;

  /**
   * The subclass has already resolved the view arguments from the inflated hierarchy. This
   * constructor only passes the component, the root and the count of observed fields to
   * ViewDataBinding, then stores each view once; the final fields never change afterwards.
   */
  protected FragmentGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView categoryImage, ConstraintLayout categorySearchText,
      BrinetiaTextView categoryTitle, ImageView clearButton, ImageView emptyImage,
      ConstraintLayout emptyResults, BrinetiaTextView emptyText, ConstraintLayout gameSearchBox,
      Guideline guideEnd, Guideline guideStart, BrinetiaEditText searchBox,
      SearchGamesView searchGamesView, ImageView searchImage, LoaderView searchLoad,
      SmoothPaginatedRecycler searchRecycler, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categoryImage = categoryImage;
    this.categorySearchText = categorySearchText;
    this.categoryTitle = categoryTitle;
    this.clearButton = clearButton;
    this.emptyImage = emptyImage;
    this.emptyResults = emptyResults;
    this.emptyText = emptyText;
    this.gameSearchBox = gameSearchBox;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.searchBox = searchBox;
    this.searchGamesView = searchGamesView;
    this.searchImage = searchImage;
    this.searchLoad = searchLoad;
    this.searchRecycler = searchRecycler;
    this.topLine = topLine;
  }

  /**
   * Implementations must store the value in mSearchGamesViewModel and schedule a rebind, because
   * the getter below reads that field and nothing else.
   */
  public abstract void setSearchGamesViewModel(@Nullable SearchGamesViewModel searchGamesViewModel);

  @Nullable
  public SearchGamesViewModel getSearchGamesViewModel() {
    // Returns the stored field directly, so it reflects the latest setter call and is null before
    // the first one.
    return mSearchGamesViewModel;
  }

  @NonNull
  public static FragmentGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated component overload with the default component, so the result has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new hierarchy stands alone until the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentGameSearchBinding>inflateInternal(inflater, R.layout.fragment_game_search, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal, so whether the view joins root is
    // up to the caller.
    return ViewDataBinding.<FragmentGameSearchBinding>inflateInternal(inflater, R.layout.fragment_game_search, root, attachToRoot, component);
  }

  public static FragmentGameSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the result is cast to
    // this binding.
    return (FragmentGameSearchBinding)bind(component, view, R.layout.fragment_game_search);
  }
}
