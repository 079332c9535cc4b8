/*
 * Binds the fragment_search layout to typed fields. These cover a background panel with its image
 * and text, a corner button, the game recycler, four guidelines, the search box and the top bar.
 * inflate builds the view tree and passes its root to bind. bind resolves all eleven children by
 * id and creates one immutable binding holding them with the ConstraintLayout root. If any of the
 * eleven ids is absent, bind throws, so a returned binding has every field set.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BrinetiaTextView backgroundText;

  @NonNull
  public final ImageView cornerButton;

  /**
   * Typed as the plain RecyclerView, unlike the custom recycler classes held by the other bindings
   * here.
   */
  @NonNull
  public final RecyclerView gameRecycler;

  /**
   * The four Guideline fields are ConstraintLayout guides. These views take part in constraints
   * but draw nothing, and they are bound here like any other child.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideEndWide;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideStartWide;

  @NonNull
  public final BrinetiaTextView searchBox;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView backgroundImage,
      @NonNull BrinetiaTextView backgroundText, @NonNull ImageView cornerButton,
      @NonNull RecyclerView gameRecycler, @NonNull Guideline guideEnd,
      @NonNull Guideline guideEndWide, @NonNull Guideline guideStart,
      @NonNull Guideline guideStartWide, @NonNull BrinetiaTextView searchBox,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.cornerButton = cornerButton;
    this.gameRecycler = gameRecycler;
    this.guideEnd = guideEnd;
    this.guideEndWide = guideEndWide;
    this.guideStart = guideStart;
    this.guideStartWide = guideStartWide;
    this.searchBox = searchBox;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root for bind. The
    // parent, if any, only supplies layout params. It must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The eleven lookups run in field order and stop at the first null, leaving id on that view.
    // For example, if guide_end and top_bar are both absent, the break comes at guide_end, the
    // sixth check, and only guide_end is named.
    missingId: {
      id = R.id.background;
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

      id = R.id.corner_button;
      ImageView cornerButton = ViewBindings.findChildViewById(rootView, id);
      if (cornerButton == null) {
        break missingId;
      }

      id = R.id.game_recycler;
      RecyclerView gameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gameRecycler == null) {
        break missingId;
      }

      // Guidelines are looked up the same way as visible children, so a layout lacking one still
      // fails the whole bind.
      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_end_wide;
      Guideline guideEndWide = ViewBindings.findChildViewById(rootView, id);
      if (guideEndWide == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_start_wide;
      Guideline guideStartWide = ViewBindings.findChildViewById(rootView, id);
      if (guideStartWide == null) {
        break missingId;
      }

      id = R.id.search_box;
      BrinetiaTextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The arguments must follow the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new FragmentSearchBinding((ConstraintLayout) rootView, background, backgroundImage,
          backgroundText, cornerButton, gameRecycler, guideEnd, guideEndWide, guideStart,
          guideStartWide, searchBox, topBar);
    }
    // A resource name such as package:id/guide_end makes the failure message readable instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
