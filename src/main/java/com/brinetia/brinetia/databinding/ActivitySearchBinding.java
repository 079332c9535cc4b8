/*
 * Binds the search screen layout to typed fields. inflate turns the activity_search layout into a
 * view tree and passes its root to bind. bind looks up seventeen child views by resource id and
 * hands them, with the root, to the private constructor. Lookups run in a fixed order and stop at
 * the first id that is not found, which throws a NullPointerException naming that id, so any
 * binding that is returned has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;

/**
 * Holds only view references, all final, so each instance stays tied to the one view tree it was
 * bound from.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as its concrete layout type rather
   * than as a plain View.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BrinetiaTextView backgroundText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView cornerButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyResults;

  @NonNull
  public final BrinetiaTextView emptyText;

  /**
   * Guidelines are invisible layout anchors, so these two fields are there for positioning
   * constraints rather than for display.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final PressableButton inviteButton;

  @NonNull
  public final BrinetiaEditText searchBox;

  @NonNull
  public final BrinetiaTextView searchHint;

  @NonNull
  public final LoaderView searchLoad;

  @NonNull
  public final SmoothPaginatedRecycler searchResults;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances are created only by bind, and only after every lookup has succeeded.
   */
  private ActivitySearchBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView backgroundImage,
      @NonNull BrinetiaTextView backgroundText, @NonNull ImageView clearButton,
      @NonNull ImageView cornerButton, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyResults, @NonNull BrinetiaTextView emptyText,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull PressableButton inviteButton, @NonNull BrinetiaEditText searchBox,
      @NonNull BrinetiaTextView searchHint, @NonNull LoaderView searchLoad,
      @NonNull SmoothPaginatedRecycler searchResults, @NonNull RecyclerView suggestions,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.clearButton = clearButton;
    this.cornerButton = cornerButton;
    this.emptyImage = emptyImage;
    this.emptyResults = emptyResults;
    this.emptyText = emptyText;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.inviteButton = inviteButton;
    this.searchBox = searchBox;
    this.searchHint = searchHint;
    this.searchLoad = searchLoad;
    this.searchResults = searchResults;
    this.suggestions = suggestions;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root's own layout_ attributes get no
    // parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params, and adding is done separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any break from this block skips the constructor and falls through to the error at its end.
    // Only the return inside the block leaves without throwing.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches. The null check turns that into an early exit.
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_text;
      BrinetiaTextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.corner_button;
      ImageView cornerButton = ViewBindings.findChildViewById(rootView, id);
      if (cornerButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_results;
      ConstraintLayout emptyResults = ViewBindings.findChildViewById(rootView, id);
      if (emptyResults == null) {
        break missingId;
      }

      id = R.id.empty_text;
      BrinetiaTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.invite_button;
      PressableButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.search_box;
      BrinetiaEditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_hint;
      BrinetiaTextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.search_load;
      LoaderView searchLoad = ViewBindings.findChildViewById(rootView, id);
      if (searchLoad == null) {
        break missingId;
      }

      id = R.id.search_results;
      SmoothPaginatedRecycler searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a TouchCaptureConstraintLayout. Any other root type
      // makes bind throw ClassCastException after all lookups have passed.
      return new ActivitySearchBinding((TouchCaptureConstraintLayout) rootView, background,
          backgroundImage, backgroundText, clearButton, cornerButton, emptyImage, emptyResults,
          emptyText, guideEnd, guideStart, inviteButton, searchBox, searchHint, searchLoad,
          searchResults, suggestions, topBar);
    }
    // Turns the failed id into its resource name for the message. For example, if clear_button is
    // absent, the lookups for background, background_image and background_text pass. id is then
    // left as R.id.clear_button, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller sees a layout missing a required view as a
    // failure from bind, never as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
