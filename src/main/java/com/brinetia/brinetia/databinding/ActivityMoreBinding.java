/*
 * Binds the activity_more layout, a scrolling list of menu rows, to typed references. inflate
 * creates the view tree and hands its root to bind. bind checks each required descendant in
 * alphabetical order of its field name, wraps each included row in an ItemMoreBinding, and only
 * then calls the private constructor. The root is a MoreView that both getRoot and the
 * moreContainer field expose, so the two refer to the same object. Binding stops at the first
 * missing view and throws a NullPointerException that names its resource.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.user.MoreView;

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * The same object as moreContainer. It is held here so getRoot can return the MoreView type that
   * the ViewBinding contract lets it narrow to.
   */
  @NonNull
  private final MoreView rootView;

  @NonNull
  public final ConstraintLayout activityTop;

  @NonNull
  public final BrinetiaTextView appVersion;

  /**
   * The row fields hold nested bindings rather than views. Each one is built from the view found
   * under that row's id, so callers reach a row's own children through it.
   */
  @NonNull
  public final ItemMoreBinding chatRow;

  @NonNull
  public final ItemMoreBinding faqRow;

  @NonNull
  public final ItemMoreBinding feedbackRow;

  @NonNull
  public final ConstraintLayout fragmentTop;

  @NonNull
  public final ItemMoreBinding leaderboardRow;

  /**
   * line, logoutLine and xButton are typed as plain View, so any widget class at those ids
   * satisfies the lookup and no cast is applied.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View logoutLine;

  @NonNull
  public final ItemMoreBinding logoutRow;

  /**
   * The root view itself, not a descendant. bind takes it by cast instead of by id lookup.
   */
  @NonNull
  public final MoreView moreContainer;

  @NonNull
  public final ItemMoreBinding privacyRow;

  @NonNull
  public final ItemMoreBinding promoRow;

  @NonNull
  public final ItemMoreBinding purchasesRow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ItemMoreBinding settingsRow;

  @NonNull
  public final ItemMoreBinding supportRow;

  @NonNull
  public final ItemMoreBinding termsRow;

  @NonNull
  public final ItemMoreBinding tutorialRow;

  @NonNull
  public final View xButton;

  /**
   * Private, and called only from bind. Every argument has passed a null check except
   * moreContainer, which is the root that the caller already supplied as non-null.
   */
  private ActivityMoreBinding(@NonNull MoreView rootView,
      @NonNull ConstraintLayout activityTop, @NonNull BrinetiaTextView appVersion,
      @NonNull ItemMoreBinding chatRow, @NonNull ItemMoreBinding faqRow,
      @NonNull ItemMoreBinding feedbackRow, @NonNull ConstraintLayout fragmentTop,
      @NonNull ItemMoreBinding leaderboardRow, @NonNull View line, @NonNull View logoutLine,
      @NonNull ItemMoreBinding logoutRow, @NonNull MoreView moreContainer,
      @NonNull ItemMoreBinding privacyRow, @NonNull ItemMoreBinding promoRow,
      @NonNull ItemMoreBinding purchasesRow, @NonNull ScrollView scrollView,
      @NonNull ItemMoreBinding settingsRow, @NonNull ItemMoreBinding supportRow,
      @NonNull ItemMoreBinding termsRow, @NonNull ItemMoreBinding tutorialRow,
      @NonNull View xButton) {
    this.rootView = rootView;
    this.activityTop = activityTop;
    this.appVersion = appVersion;
    this.chatRow = chatRow;
    this.faqRow = faqRow;
    this.feedbackRow = feedbackRow;
    this.fragmentTop = fragmentTop;
    this.leaderboardRow = leaderboardRow;
    this.line = line;
    this.logoutLine = logoutLine;
    this.logoutRow = logoutRow;
    this.moreContainer = moreContainer;
    this.privacyRow = privacyRow;
    this.promoRow = promoRow;
    this.purchasesRow = purchasesRow;
    this.scrollView = scrollView;
    this.settingsRow = settingsRow;
    this.supportRow = supportRow;
    this.termsRow = termsRow;
    this.tutorialRow = tutorialRow;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public MoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root, not the parent, is returned. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.activity_top;
      ConstraintLayout activityTop = ViewBindings.findChildViewById(rootView, id);
      if (activityTop == null) {
        break missingId;
      }

      id = R.id.app_version;
      BrinetiaTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.chat_row;
      // Included rows are fetched as plain View, because their id sits on the included layout's
      // root. The null check comes before ItemMoreBinding.bind, so a missing row is reported as
      // chat_row rather than failing inside the nested binding.
      View chatRow = ViewBindings.findChildViewById(rootView, id);
      if (chatRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_chatRow = ItemMoreBinding.bind(chatRow);

      id = R.id.faq_row;
      View faqRow = ViewBindings.findChildViewById(rootView, id);
      if (faqRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_faqRow = ItemMoreBinding.bind(faqRow);

      id = R.id.feedback_row;
      View feedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_feedbackRow = ItemMoreBinding.bind(feedbackRow);

      id = R.id.fragment_top;
      ConstraintLayout fragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTop == null) {
        break missingId;
      }

      id = R.id.leaderboard_row;
      View leaderboardRow = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_leaderboardRow = ItemMoreBinding.bind(leaderboardRow);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logout_line;
      View logoutLine = ViewBindings.findChildViewById(rootView, id);
      if (logoutLine == null) {
        break missingId;
      }

      id = R.id.logout_row;
      View logoutRow = ViewBindings.findChildViewById(rootView, id);
      if (logoutRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_logoutRow = ItemMoreBinding.bind(logoutRow);

      // ViewBindings.findChildViewById searches only beneath the view it is given, so the
      // container is taken straight from the root. This cast throws ClassCastException if the root
      // is not a MoreView, after all earlier lookups have already run.
      MoreView moreContainer = (MoreView) rootView;

      id = R.id.privacy_row;
      View privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_privacyRow = ItemMoreBinding.bind(privacyRow);

      id = R.id.promo_row;
      View promoRow = ViewBindings.findChildViewById(rootView, id);
      if (promoRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_promoRow = ItemMoreBinding.bind(promoRow);

      id = R.id.purchases_row;
      View purchasesRow = ViewBindings.findChildViewById(rootView, id);
      if (purchasesRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_purchasesRow = ItemMoreBinding.bind(purchasesRow);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings_row;
      View settingsRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_settingsRow = ItemMoreBinding.bind(settingsRow);

      id = R.id.support_row;
      View supportRow = ViewBindings.findChildViewById(rootView, id);
      if (supportRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_supportRow = ItemMoreBinding.bind(supportRow);

      id = R.id.terms_row;
      View termsRow = ViewBindings.findChildViewById(rootView, id);
      if (termsRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_termsRow = ItemMoreBinding.bind(termsRow);

      id = R.id.tutorial_row;
      View tutorialRow = ViewBindings.findChildViewById(rootView, id);
      if (tutorialRow == null) {
        break missingId;
      }
      ItemMoreBinding binding_tutorialRow = ItemMoreBinding.bind(tutorialRow);

      id = R.id.x_button;
      View xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Casts the root again for the rootView field. It is the same object held in moreContainer,
      // so the two fields never diverge.
      return new ActivityMoreBinding((MoreView) rootView, activityTop, appVersion,
          binding_chatRow, binding_faqRow, binding_feedbackRow, fragmentTop, binding_leaderboardRow,
          line, logoutLine, binding_logoutRow, moreContainer, binding_privacyRow, binding_promoRow,
          binding_purchasesRow, scrollView, binding_settingsRow, binding_supportRow,
          binding_termsRow, binding_tutorialRow, xButton);
    }
    // Only a break reaches this, so id is the value last assigned before that break. For example,
    // if faq_row and x_button are both absent, faq_row is checked first, and the message names
    // only faq_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
