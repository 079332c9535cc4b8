/*
 * Holds typed references to every view in R.layout.activity_game_search, plus the
 * SearchGamesViewModel that feeds them. The static inflate and bind overloads all pass that layout
 * id to ViewDataBinding and cast the result to this type. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setSearchGamesViewModel; it stores the model in mSearchGamesViewModel and schedules a rebind.
 * getSearchGamesViewModel returns that stored value, which is null until a model has been set.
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
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel;

public abstract class ActivityGameSearchBinding extends ViewDataBinding {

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
   * _localFieldCount is how many observable objects the subclass tracks; the implementation passes
   * 1, for the view model. The caller resolves every view before this runs, so each final field is
   * set exactly once here.
   */
  protected ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView categoryImage, ConstraintLayout categorySearchText,
      BrinetiaTextView categoryTitle, ImageView clearButton, ImageView emptyImage,
      ConstraintLayout emptyResults, BrinetiaTextView emptyText, ConstraintLayout gameSearchBox,
      Guideline guideEnd, Guideline guideStart, BrinetiaEditText searchBox, ImageView searchImage,
      LoaderView searchLoad, SmoothPaginatedRecycler searchRecycler, View topLine) {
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
    this.searchImage = searchImage;
    this.searchLoad = searchLoad;
    this.searchRecycler = searchRecycler;
    this.topLine = topLine;
  }

  /**
   * Implementations must also register for the model's property changes and mark the bindings
   * dirty, otherwise the views keep showing the old model's values.
   */
  public abstract void setSearchGamesViewModel(@Nullable SearchGamesViewModel searchGamesViewModel);

  @Nullable
  public SearchGamesViewModel getSearchGamesViewModel() {
    return mSearchGamesViewModel;
  }

  /**
   * With attachToRoot false, root is still used to resolve the layout's root layout params, but
   * the view is not added to it.
   */
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameSearchBinding>inflateInternal(inflater, R.layout.activity_game_search, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root view's XML layout params are not
   * resolved against any container.
   */
  @Deprecated
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameSearchBinding>inflateInternal(inflater, R.layout.activity_game_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_game_search layout, because bind looks up
   * the binding by that layout id.
   */
  public static ActivityGameSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class; a view from another layout
    // does not yield this type.
    return (ActivityGameSearchBinding)bind(component, view, R.layout.activity_game_search);
  }
}
