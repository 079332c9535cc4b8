/*
 * Holds the main screen's root and its fifteen required children, six of which are included tab
 * layouts wrapped in ItemViewPagerBinding objects. Both inflate overloads end in bind. bind
 * searches each id in a fixed order, wraps every tab view as soon as it is found, and builds the
 * instance through the private constructor only when all fifteen lookups succeed. The first
 * missing view stops the search and becomes a NullPointerException naming its resource entry. All
 * fields are final once built.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.FlingView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View anchor;

  /**
   * One of six tab bindings of the same type; each wraps a different included view found under its
   * own id.
   */
  @NonNull
  public final ItemViewPagerBinding bonusTab;

  @NonNull
  public final ItemViewPagerBinding chatFeedTab;

  @NonNull
  public final View divider;

  @NonNull
  public final ItemViewPagerBinding gamesTab;

  /**
   * Found by searching the root's descendants, so this is a child container held apart from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ItemViewPagerBinding profileTab;

  @NonNull
  public final ItemViewPagerBinding searchTab;

  @NonNull
  public final ItemViewPagerBinding shopTab;

  @NonNull
  public final ConstraintLayout tabsContainer;

  @NonNull
  public final ConstraintLayout topBarHolder;

  @NonNull
  public final FlingView tray;

  @NonNull
  public final View trayBack;

  @NonNull
  public final RelativeLayout trayHolder;

  @NonNull
  public final ConstraintLayout tutorialContainer;

  /**
   * Private, so instances come only from bind, after all fifteen views were found; the constructor
   * just assigns them.
   */
  private ActivityMainBinding(@NonNull TouchCaptureConstraintLayout rootView, @NonNull View anchor,
      @NonNull ItemViewPagerBinding bonusTab, @NonNull ItemViewPagerBinding chatFeedTab,
      @NonNull View divider, @NonNull ItemViewPagerBinding gamesTab, @NonNull ConstraintLayout main,
      @NonNull ItemViewPagerBinding profileTab, @NonNull ItemViewPagerBinding searchTab,
      @NonNull ItemViewPagerBinding shopTab, @NonNull ConstraintLayout tabsContainer,
      @NonNull ConstraintLayout topBarHolder, @NonNull FlingView tray, @NonNull View trayBack,
      @NonNull RelativeLayout trayHolder, @NonNull ConstraintLayout tutorialContainer) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.bonusTab = bonusTab;
    this.chatFeedTab = chatFeedTab;
    this.divider = divider;
    this.gamesTab = gamesTab;
    this.main = main;
    this.profileTab = profileTab;
    this.searchTab = searchTab;
    this.shopTab = shopTab;
    this.tabsContainer = tabsContainer;
    this.topBarHolder = topBarHolder;
    this.tray = tray;
    this.trayBack = trayBack;
    this.trayHolder = trayHolder;
    this.tutorialContainer = tutorialContainer;
  }

  /**
   * Returns the root typed as TouchCaptureConstraintLayout, so callers need no cast from View.
   */
  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is this layout's own root rather than parent,
    // which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every break leaves id at the value being searched, and the code after the block turns it
    // into the error message.
    missingId: {
      id = R.id.anchor;
      // Plain View results such as anchor, divider and trayBack need no narrower cast, so only
      // their presence is checked.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bonus_tab;
      View bonusTab = ViewBindings.findChildViewById(rootView, id);
      if (bonusTab == null) {
        break missingId;
      }
      // Each tab is wrapped right after its null check, so tabs found before a later missing view
      // are built and then discarded.
      ItemViewPagerBinding binding_bonusTab = ItemViewPagerBinding.bind(bonusTab);

      id = R.id.chat_feed_tab;
      View chatFeedTab = ViewBindings.findChildViewById(rootView, id);
      if (chatFeedTab == null) {
        break missingId;
      }
      ItemViewPagerBinding binding_chatFeedTab = ItemViewPagerBinding.bind(chatFeedTab);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.games_tab;
      View gamesTab = ViewBindings.findChildViewById(rootView, id);
      if (gamesTab == null) {
        break missingId;
      }
      ItemViewPagerBinding binding_gamesTab = ItemViewPagerBinding.bind(gamesTab);

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.profile_tab;
      View profileTab = ViewBindings.findChildViewById(rootView, id);
      if (profileTab == null) {
        break missingId;
      }
      ItemViewPagerBinding binding_profileTab = ItemViewPagerBinding.bind(profileTab);

      id = R.id.search_tab;
      View searchTab = ViewBindings.findChildViewById(rootView, id);
      if (searchTab == null) {
        break missingId;
      }
      ItemViewPagerBinding binding_searchTab = ItemViewPagerBinding.bind(searchTab);

      id = R.id.shop_tab;
      View shopTab = ViewBindings.findChildViewById(rootView, id);
      if (shopTab == null) {
        break missingId;
      }
      ItemViewPagerBinding binding_shopTab = ItemViewPagerBinding.bind(shopTab);

      id = R.id.tabs_container;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_holder;
      ConstraintLayout topBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (topBarHolder == null) {
        break missingId;
      }

      id = R.id.tray;
      // Cast to FlingView at assignment, so a tray view of another class throws ClassCastException
      // here rather than reaching the missing-view path.
      FlingView tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      id = R.id.tray_back;
      View trayBack = ViewBindings.findChildViewById(rootView, id);
      if (trayBack == null) {
        break missingId;
      }

      id = R.id.tray_holder;
      RelativeLayout trayHolder = ViewBindings.findChildViewById(rootView, id);
      if (trayHolder == null) {
        break missingId;
      }

      id = R.id.tutorial_container;
      ConstraintLayout tutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContainer == null) {
        break missingId;
      }

      // The tab arguments are the wrapped bindings, not the raw views found earlier, and rootView
      // is cast to the root's type here.
      return new ActivityMainBinding((TouchCaptureConstraintLayout) rootView, anchor,
          binding_bonusTab, binding_chatFeedTab, divider, binding_gamesTab, main, binding_profileTab,
          binding_searchTab, binding_shopTab, tabsContainer, topBarHolder, tray, trayBack,
          trayHolder, tutorialContainer);
    }
    // Example: if only tray_back is absent, every earlier view and all six tab bindings were
    // already resolved but are discarded, and the message names the tray_back entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
