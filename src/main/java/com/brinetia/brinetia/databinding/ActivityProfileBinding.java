/*
 * Maps the views of the activity_profile layout onto typed final fields, so callers reach each
 * view without casting or repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up every required id under the root in a fixed order and only then calls the private
 * constructor. If a lookup returns null, bind stops at that first missing id and throws a
 * NullPointerException naming its resource, so no binding is ever built with a null field. The
 * root must itself be a ProfileView, and once built the binding holds no state beyond these
 * references, which never change.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.brinetia.component.scroll.scrollView.SmoothScrollView;
import com.brinetia.brinetia.view.views.chat.FollowButton;
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner;
import com.brinetia.brinetia.view.views.user.ProfileView;

/**
 * Every field is final and is assigned exactly once in the private constructor, so a binding is a
 * fixed snapshot of one inflated tree. Inflating the layout again yields new views and needs a new
 * binding; this instance keeps pointing at the old ones.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ProfileView, so a
   * tree whose root is another class fails at that cast with a ClassCastException rather than with
   * the missing-id error.
   */
  @NonNull
  private final ProfileView rootView;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the field
   * names, which is why Four comes before One here. The constructor's argument list depends on
   * this order, so a new view must be added at the same position in all three places.
   */
  @NonNull
  public final ShrinkableConstraintLayout addBadgeFour;

  @NonNull
  public final ShrinkableConstraintLayout addBadgeOne;

  @NonNull
  public final ShrinkableConstraintLayout addBadgeThree;

  @NonNull
  public final ShrinkableConstraintLayout addBadgeTwo;

  @NonNull
  public final ImageView avatarBadge;

  @NonNull
  public final ImageView avatarFrame;

  /**
   * One image per badge slot, separate from the four add-badge containers above. bind requires
   * both sets, so a layout that keeps one and drops the other still fails to bind.
   */
  @NonNull
  public final ImageView badgeFour;

  @NonNull
  public final ImageView badgeOne;

  @NonNull
  public final ImageView badgeThree;

  @NonNull
  public final ImageView badgeTwo;

  /**
   * Only the view types are recorded here; which view is nested in which, for example badges
   * inside the holder, is decided by the layout file and not by this class.
   */
  @NonNull
  public final LinearLayout badgesHolder;

  @NonNull
  public final ConstraintLayout badgesSection;

  @NonNull
  public final RelativeLayout bonusButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * The generic lookup in bind infers its return type from the variable it is assigned to. If the
   * layout declares this id on a view of another class, the assignment in bind throws a
   * ClassCastException instead of producing a wrong binding.
   */
  @NonNull
  public final PressableButton chatButton;

  @NonNull
  public final RelativeLayout dotsButton;

  @NonNull
  public final PressableButton editProfileButton;

  @NonNull
  public final PressableButton editProfileButtonOnlyMe;

  @NonNull
  public final FollowButton followButton;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup. Callers can use
   * only View members, such as click listeners, unless they cast it themselves.
   */
  @NonNull
  public final View followerClick;

  @NonNull
  public final BrinetiaTextView followersLabel;

  @NonNull
  public final BrinetiaTextView followersValue;

  @NonNull
  public final View followingClick;

  @NonNull
  public final BrinetiaTextView followingLabel;

  @NonNull
  public final BrinetiaTextView followingValue;

  /**
   * Bound like any other child; the binding places nothing inside it and only guarantees that the
   * container exists.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout highestGameLevelGroup;

  @NonNull
  public final BrinetiaTextView highestGameLevelReached;

  @NonNull
  public final BrinetiaTextView highestLevelReachedWord;

  /**
   * A Space draws nothing. It is still required, so deleting it from the layout makes bind throw
   * even though nothing visible changes.
   */
  @NonNull
  public final Space levelSpace;

  @NonNull
  public final ImageView onlineStatusDot;

  @NonNull
  public final BrinetiaBoldTextView onlineStatusGame;

  @NonNull
  public final BrinetiaBoldTextView onlineStatusText;

  @NonNull
  public final ImageView onlyMeImage;

  /**
   * The OnlyMe views form a parallel set beside their plain counterparts, for example replaysLabel
   * and replaysLabelOnlyMe. Both sets are looked up and must be present whatever is shown.
   * Choosing which one is visible is left to the caller.
   */
  @NonNull
  public final ConstraintLayout onlyMeLayout;

  @NonNull
  public final BrinetiaTextView onlyMeText;

  @NonNull
  public final BrinetiaTextView onlyMeX;

  @NonNull
  public final BrinetiaBoldTextView pinnedBadgeLabel;

  @NonNull
  public final BrinetiaTextView profileDescription;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final BrinetiaBoldTextView profileLevel;

  @NonNull
  public final ImageView profileLogo;

  /**
   * Typed as the custom progress bar class, so the layout must use exactly that class or a
   * subclass for this id, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final EndowedProgressBar profileProgress;

  @NonNull
  public final BrinetiaBoldTextView profilePxp;

  @NonNull
  public final ConstraintLayout profileStats;

  @NonNull
  public final ConstraintLayout profileTop;

  @NonNull
  public final BrinetiaBoldTextView profileUsername;

  /**
   * Always the same object as the private rootView: bind sets both from the single view it was
   * given. It is not a separate child found by id.
   */
  @NonNull
  public final ProfileView profileView;

  @NonNull
  public final BrinetiaTextView profileX;

  /**
   * bind only locates this list. It attaches no adapter or layout manager, so the list shows
   * nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView recentlyPlayed;

  @NonNull
  public final BrinetiaBoldTextView recentlyPlayedLabel;

  @NonNull
  public final ConstraintLayout recentlyPlayedSection;

  @NonNull
  public final BrinetiaTextView replaysLabel;

  @NonNull
  public final BrinetiaTextView replaysLabelOnlyMe;

  @NonNull
  public final BrinetiaTextView replaysValue;

  @NonNull
  public final BrinetiaTextView replaysValueOnlyMe;

  /**
   * Found by id like the other views. Since findChildViewById searches beneath the root, this
   * scroll view must be a descendant of the ProfileView, not the root itself.
   */
  @NonNull
  public final SmoothScrollView scrollView;

  @NonNull
  public final Space space;

  /**
   * Typed as the custom spinner class; the binding sets no adapter or selection.
   */
  @NonNull
  public final NoDefaultSpinner spinner;

  @NonNull
  public final LinearLayout stats;

  /**
   * Each statistic comes as a pair: a value view and a matching view whose name ends in Word. Both
   * members of each pair are required ids.
   */
  @NonNull
  public final BrinetiaTextView totalGameExperience;

  @NonNull
  public final RelativeLayout totalGameExperienceGroup;

  @NonNull
  public final BrinetiaTextView totalGameExperienceWord;

  @NonNull
  public final BrinetiaTextView totalGamesPlayed;

  @NonNull
  public final BrinetiaTextView totalGamesPlayedWord;

  @NonNull
  public final BrinetiaTextView totalPlayerExperience;

  @NonNull
  public final BrinetiaTextView totalPlayerExperienceWord;

  @NonNull
  public final BrinetiaTextView totalTimePlayed;

  @NonNull
  public final BrinetiaTextView totalTimePlayedWord;

  @NonNull
  public final BrinetiaTextView totalUnitsEarned;

  @NonNull
  public final BrinetiaTextView totalUnitsEarnedWord;

  /**
   * Last in alphabetical order, so it is also the last lookup in bind and the last constructor
   * parameter.
   */
  @NonNull
  public final RelativeLayout unitsBox;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has succeeded. That is what upholds the NonNull annotations on the parameters.
   * Arguments are matched purely by position.
   */
  private ActivityProfileBinding(@NonNull ProfileView rootView,
      @NonNull ShrinkableConstraintLayout addBadgeFour,
      @NonNull ShrinkableConstraintLayout addBadgeOne,
      @NonNull ShrinkableConstraintLayout addBadgeThree,
      @NonNull ShrinkableConstraintLayout addBadgeTwo, @NonNull ImageView avatarBadge,
      @NonNull ImageView avatarFrame, @NonNull ImageView badgeFour, @NonNull ImageView badgeOne,
      @NonNull ImageView badgeThree, @NonNull ImageView badgeTwo, @NonNull LinearLayout badgesHolder,
      @NonNull ConstraintLayout badgesSection, @NonNull RelativeLayout bonusButton,
      @NonNull ConstraintLayout buttonContainer, @NonNull PressableButton chatButton,
      @NonNull RelativeLayout dotsButton, @NonNull PressableButton editProfileButton,
      @NonNull PressableButton editProfileButtonOnlyMe, @NonNull FollowButton followButton,
      @NonNull View followerClick, @NonNull BrinetiaTextView followersLabel,
      @NonNull BrinetiaTextView followersValue, @NonNull View followingClick,
      @NonNull BrinetiaTextView followingLabel, @NonNull BrinetiaTextView followingValue,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout highestGameLevelGroup,
      @NonNull BrinetiaTextView highestGameLevelReached,
      @NonNull BrinetiaTextView highestLevelReachedWord, @NonNull Space levelSpace,
      @NonNull ImageView onlineStatusDot, @NonNull BrinetiaBoldTextView onlineStatusGame,
      @NonNull BrinetiaBoldTextView onlineStatusText, @NonNull ImageView onlyMeImage,
      @NonNull ConstraintLayout onlyMeLayout, @NonNull BrinetiaTextView onlyMeText,
      @NonNull BrinetiaTextView onlyMeX, @NonNull BrinetiaBoldTextView pinnedBadgeLabel,
      @NonNull BrinetiaTextView profileDescription, @NonNull ImageView profileImage,
      @NonNull ConstraintLayout profileLayout, @NonNull BrinetiaBoldTextView profileLevel,
      @NonNull ImageView profileLogo, @NonNull EndowedProgressBar profileProgress,
      @NonNull BrinetiaBoldTextView profilePxp, @NonNull ConstraintLayout profileStats,
      @NonNull ConstraintLayout profileTop, @NonNull BrinetiaBoldTextView profileUsername,
      @NonNull ProfileView profileView, @NonNull BrinetiaTextView profileX,
      @NonNull RecyclerView recentlyPlayed, @NonNull BrinetiaBoldTextView recentlyPlayedLabel,
      @NonNull ConstraintLayout recentlyPlayedSection, @NonNull BrinetiaTextView replaysLabel,
      @NonNull BrinetiaTextView replaysLabelOnlyMe, @NonNull BrinetiaTextView replaysValue,
      @NonNull BrinetiaTextView replaysValueOnlyMe, @NonNull SmoothScrollView scrollView,
      @NonNull Space space, @NonNull NoDefaultSpinner spinner, @NonNull LinearLayout stats,
      @NonNull BrinetiaTextView totalGameExperience,
      @NonNull RelativeLayout totalGameExperienceGroup,
      @NonNull BrinetiaTextView totalGameExperienceWord,
      @NonNull BrinetiaTextView totalGamesPlayed,
      @NonNull BrinetiaTextView totalGamesPlayedWord,
      @NonNull BrinetiaTextView totalPlayerExperience,
      @NonNull BrinetiaTextView totalPlayerExperienceWord,
      @NonNull BrinetiaTextView totalTimePlayed,
      @NonNull BrinetiaTextView totalTimePlayedWord,
      @NonNull BrinetiaTextView totalUnitsEarned,
      @NonNull BrinetiaTextView totalUnitsEarnedWord, @NonNull RelativeLayout unitsBox) {
    // The assignments have no effect on one another, so their order does not matter; only the
    // parameter positions do.
    this.rootView = rootView;
    this.addBadgeFour = addBadgeFour;
    this.addBadgeOne = addBadgeOne;
    this.addBadgeThree = addBadgeThree;
    this.addBadgeTwo = addBadgeTwo;
    this.avatarBadge = avatarBadge;
    this.avatarFrame = avatarFrame;
    this.badgeFour = badgeFour;
    this.badgeOne = badgeOne;
    this.badgeThree = badgeThree;
    this.badgeTwo = badgeTwo;
    this.badgesHolder = badgesHolder;
    this.badgesSection = badgesSection;
    this.bonusButton = bonusButton;
    this.buttonContainer = buttonContainer;
    this.chatButton = chatButton;
    this.dotsButton = dotsButton;
    this.editProfileButton = editProfileButton;
    this.editProfileButtonOnlyMe = editProfileButtonOnlyMe;
    this.followButton = followButton;
    this.followerClick = followerClick;
    this.followersLabel = followersLabel;
    this.followersValue = followersValue;
    this.followingClick = followingClick;
    this.followingLabel = followingLabel;
    this.followingValue = followingValue;
    this.fragmentContainer = fragmentContainer;
    this.highestGameLevelGroup = highestGameLevelGroup;
    this.highestGameLevelReached = highestGameLevelReached;
    this.highestLevelReachedWord = highestLevelReachedWord;
    this.levelSpace = levelSpace;
    this.onlineStatusDot = onlineStatusDot;
    this.onlineStatusGame = onlineStatusGame;
    this.onlineStatusText = onlineStatusText;
    this.onlyMeImage = onlyMeImage;
    this.onlyMeLayout = onlyMeLayout;
    this.onlyMeText = onlyMeText;
    this.onlyMeX = onlyMeX;
    this.pinnedBadgeLabel = pinnedBadgeLabel;
    this.profileDescription = profileDescription;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.profileLevel = profileLevel;
    this.profileLogo = profileLogo;
    this.profileProgress = profileProgress;
    this.profilePxp = profilePxp;
    this.profileStats = profileStats;
    this.profileTop = profileTop;
    this.profileUsername = profileUsername;
    // Receives the same reference as rootView at the top of this constructor, so both getRoot and
    // this field return one object.
    this.profileView = profileView;
    this.profileX = profileX;
    this.recentlyPlayed = recentlyPlayed;
    this.recentlyPlayedLabel = recentlyPlayedLabel;
    this.recentlyPlayedSection = recentlyPlayedSection;
    this.replaysLabel = replaysLabel;
    this.replaysLabelOnlyMe = replaysLabelOnlyMe;
    this.replaysValue = replaysValue;
    this.replaysValueOnlyMe = replaysValueOnlyMe;
    this.scrollView = scrollView;
    this.space = space;
    this.spinner = spinner;
    this.stats = stats;
    this.totalGameExperience = totalGameExperience;
    this.totalGameExperienceGroup = totalGameExperienceGroup;
    this.totalGameExperienceWord = totalGameExperienceWord;
    this.totalGamesPlayed = totalGamesPlayed;
    this.totalGamesPlayedWord = totalGamesPlayedWord;
    this.totalPlayerExperience = totalPlayerExperience;
    this.totalPlayerExperienceWord = totalPlayerExperienceWord;
    this.totalTimePlayed = totalTimePlayed;
    this.totalTimePlayedWord = totalTimePlayedWord;
    this.totalUnitsEarned = totalUnitsEarned;
    this.totalUnitsEarnedWord = totalUnitsEarnedWord;
    this.unitsBox = unitsBox;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ProfileView, so callers can pass
   * it to setContentView or call ProfileView methods without a cast.
   */
  @Override
  @NonNull
  public ProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has none to build layout params from, so the root's own
    // layout attributes are not turned into params at inflation time. This form suits a root that
    // will become an activity's content view.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root. With attachToParent false, parent may be null.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true, the
    // inflater would return the parent instead of the layout root, and bind needs the root. A
    // non-null parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // The attachment the caller asked for is done here by hand, after inflation, which gives the
    // same end result as letting the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a missing or wrongly typed view fails here,
    // after inflation and after any attachment to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, for example one built by another inflater. It does not
   * inflate anything. rootView must be a ProfileView, and each required id must be found beneath
   * it.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below then reports.
    int id;
    // A labeled block used as a jump target: any break leaves the block and falls through to the
    // throw. Reaching the end of the block normally returns a binding instead, so the throw runs
    // only on a failed lookup.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it names the view that was
      // just found missing. For example, if badge_one and stats are both absent, the lookups stop
      // at badge_one and the message names badge_one.
      id = R.id.add_badge_four;
      // findChildViewById searches the children under rootView for the id and returns null when
      // nothing matches. A null result is treated as a missing view, not as an error thrown by the
      // lookup itself.
      ShrinkableConstraintLayout addBadgeFour = ViewBindings.findChildViewById(rootView, id);
      if (addBadgeFour == null) {
        break missingId;
      }

      id = R.id.add_badge_one;
      ShrinkableConstraintLayout addBadgeOne = ViewBindings.findChildViewById(rootView, id);
      if (addBadgeOne == null) {
        break missingId;
      }

      id = R.id.add_badge_three;
      ShrinkableConstraintLayout addBadgeThree = ViewBindings.findChildViewById(rootView, id);
      if (addBadgeThree == null) {
        break missingId;
      }

      id = R.id.add_badge_two;
      ShrinkableConstraintLayout addBadgeTwo = ViewBindings.findChildViewById(rootView, id);
      if (addBadgeTwo == null) {
        break missingId;
      }

      id = R.id.avatar_badge;
      ImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.badge_four;
      ImageView badgeFour = ViewBindings.findChildViewById(rootView, id);
      if (badgeFour == null) {
        break missingId;
      }

      id = R.id.badge_one;
      ImageView badgeOne = ViewBindings.findChildViewById(rootView, id);
      if (badgeOne == null) {
        break missingId;
      }

      id = R.id.badge_three;
      ImageView badgeThree = ViewBindings.findChildViewById(rootView, id);
      if (badgeThree == null) {
        break missingId;
      }

      id = R.id.badge_two;
      ImageView badgeTwo = ViewBindings.findChildViewById(rootView, id);
      if (badgeTwo == null) {
        break missingId;
      }

      id = R.id.badges_holder;
      LinearLayout badgesHolder = ViewBindings.findChildViewById(rootView, id);
      if (badgesHolder == null) {
        break missingId;
      }

      id = R.id.badges_section;
      ConstraintLayout badgesSection = ViewBindings.findChildViewById(rootView, id);
      if (badgesSection == null) {
        break missingId;
      }

      id = R.id.bonus_button;
      RelativeLayout bonusButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusButton == null) {
        break missingId;
      }

      // The only id here written in camel case rather than with underscores. The R field name is
      // taken from the layout exactly as written, so renaming the id there means changing this
      // reference too.
      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.chat_button;
      PressableButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.dots_button;
      RelativeLayout dotsButton = ViewBindings.findChildViewById(rootView, id);
      if (dotsButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_button;
      PressableButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_button_only_me;
      PressableButton editProfileButtonOnlyMe = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButtonOnlyMe == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // Any view class with this id passes the lookup, because the variable is typed as View.
      id = R.id.follower_click;
      View followerClick = ViewBindings.findChildViewById(rootView, id);
      if (followerClick == null) {
        break missingId;
      }

      id = R.id.followers_label;
      BrinetiaTextView followersLabel = ViewBindings.findChildViewById(rootView, id);
      if (followersLabel == null) {
        break missingId;
      }

      id = R.id.followers_value;
      BrinetiaTextView followersValue = ViewBindings.findChildViewById(rootView, id);
      if (followersValue == null) {
        break missingId;
      }

      id = R.id.following_click;
      View followingClick = ViewBindings.findChildViewById(rootView, id);
      if (followingClick == null) {
        break missingId;
      }

      id = R.id.following_label;
      BrinetiaTextView followingLabel = ViewBindings.findChildViewById(rootView, id);
      if (followingLabel == null) {
        break missingId;
      }

      id = R.id.following_value;
      BrinetiaTextView followingValue = ViewBindings.findChildViewById(rootView, id);
      if (followingValue == null) {
        break missingId;
      }

      // Any single missing id, this one included, aborts the whole bind. There is no partial
      // binding with optional views.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.highest_game_level_group;
      RelativeLayout highestGameLevelGroup = ViewBindings.findChildViewById(rootView, id);
      if (highestGameLevelGroup == null) {
        break missingId;
      }

      id = R.id.highest_game_level_reached;
      BrinetiaTextView highestGameLevelReached = ViewBindings.findChildViewById(rootView, id);
      if (highestGameLevelReached == null) {
        break missingId;
      }

      id = R.id.highest_level_reached_word;
      BrinetiaTextView highestLevelReachedWord = ViewBindings.findChildViewById(rootView, id);
      if (highestLevelReachedWord == null) {
        break missingId;
      }

      id = R.id.level_space;
      Space levelSpace = ViewBindings.findChildViewById(rootView, id);
      if (levelSpace == null) {
        break missingId;
      }

      id = R.id.online_status_dot;
      ImageView onlineStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusDot == null) {
        break missingId;
      }

      id = R.id.online_status_game;
      BrinetiaBoldTextView onlineStatusGame = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusGame == null) {
        break missingId;
      }

      id = R.id.online_status_text;
      BrinetiaBoldTextView onlineStatusText = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusText == null) {
        break missingId;
      }

      id = R.id.only_me_image;
      ImageView onlyMeImage = ViewBindings.findChildViewById(rootView, id);
      if (onlyMeImage == null) {
        break missingId;
      }

      id = R.id.only_me_layout;
      ConstraintLayout onlyMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyMeLayout == null) {
        break missingId;
      }

      id = R.id.only_me_text;
      BrinetiaTextView onlyMeText = ViewBindings.findChildViewById(rootView, id);
      if (onlyMeText == null) {
        break missingId;
      }

      id = R.id.only_me_x;
      BrinetiaTextView onlyMeX = ViewBindings.findChildViewById(rootView, id);
      if (onlyMeX == null) {
        break missingId;
      }

      id = R.id.pinned_badge_label;
      BrinetiaBoldTextView pinnedBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinnedBadgeLabel == null) {
        break missingId;
      }

      id = R.id.profile_description;
      BrinetiaTextView profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_level;
      BrinetiaBoldTextView profileLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileLevel == null) {
        break missingId;
      }

      id = R.id.profile_logo;
      ImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.profile_progress;
      EndowedProgressBar profileProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileProgress == null) {
        break missingId;
      }

      id = R.id.profile_pxp;
      BrinetiaBoldTextView profilePxp = ViewBindings.findChildViewById(rootView, id);
      if (profilePxp == null) {
        break missingId;
      }

      id = R.id.profile_stats;
      ConstraintLayout profileStats = ViewBindings.findChildViewById(rootView, id);
      if (profileStats == null) {
        break missingId;
      }

      id = R.id.profile_top;
      ConstraintLayout profileTop = ViewBindings.findChildViewById(rootView, id);
      if (profileTop == null) {
        break missingId;
      }

      id = R.id.profile_username;
      BrinetiaBoldTextView profileUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileUsername == null) {
        break missingId;
      }

      // The root itself is used for profileView rather than a lookup by id. The cast throws a
      // ClassCastException if the root is not a ProfileView, and by this point the earlier lookups
      // have already succeeded.
      ProfileView profileView = (ProfileView) rootView;

      // Lookups resume after the cast and keep the alphabetical order, in which profile_view falls
      // between profile_username and profile_x.
      id = R.id.profile_x;
      BrinetiaTextView profileX = ViewBindings.findChildViewById(rootView, id);
      if (profileX == null) {
        break missingId;
      }

      id = R.id.recently_played;
      RecyclerView recentlyPlayed = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayed == null) {
        break missingId;
      }

      id = R.id.recently_played_label;
      BrinetiaBoldTextView recentlyPlayedLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedLabel == null) {
        break missingId;
      }

      id = R.id.recently_played_section;
      ConstraintLayout recentlyPlayedSection = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedSection == null) {
        break missingId;
      }

      id = R.id.replays_label;
      BrinetiaTextView replaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (replaysLabel == null) {
        break missingId;
      }

      id = R.id.replays_label_only_me;
      BrinetiaTextView replaysLabelOnlyMe = ViewBindings.findChildViewById(rootView, id);
      if (replaysLabelOnlyMe == null) {
        break missingId;
      }

      id = R.id.replays_value;
      BrinetiaTextView replaysValue = ViewBindings.findChildViewById(rootView, id);
      if (replaysValue == null) {
        break missingId;
      }

      id = R.id.replays_value_only_me;
      BrinetiaTextView replaysValueOnlyMe = ViewBindings.findChildViewById(rootView, id);
      if (replaysValueOnlyMe == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      SmoothScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id is the bare word space. It is required like the others, even though the view draws
      // nothing.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spinner;
      NoDefaultSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.total_game_experience;
      BrinetiaTextView totalGameExperience = ViewBindings.findChildViewById(rootView, id);
      if (totalGameExperience == null) {
        break missingId;
      }

      id = R.id.total_game_experience_group;
      RelativeLayout totalGameExperienceGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGameExperienceGroup == null) {
        break missingId;
      }

      id = R.id.total_game_experience_word;
      BrinetiaTextView totalGameExperienceWord = ViewBindings.findChildViewById(rootView, id);
      if (totalGameExperienceWord == null) {
        break missingId;
      }

      id = R.id.total_games_played;
      BrinetiaTextView totalGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (totalGamesPlayed == null) {
        break missingId;
      }

      id = R.id.total_games_played_word;
      BrinetiaTextView totalGamesPlayedWord = ViewBindings.findChildViewById(rootView, id);
      if (totalGamesPlayedWord == null) {
        break missingId;
      }

      id = R.id.total_player_experience;
      BrinetiaTextView totalPlayerExperience = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayerExperience == null) {
        break missingId;
      }

      id = R.id.total_player_experience_word;
      BrinetiaTextView totalPlayerExperienceWord = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayerExperienceWord == null) {
        break missingId;
      }

      id = R.id.total_time_played;
      BrinetiaTextView totalTimePlayed = ViewBindings.findChildViewById(rootView, id);
      if (totalTimePlayed == null) {
        break missingId;
      }

      id = R.id.total_time_played_word;
      BrinetiaTextView totalTimePlayedWord = ViewBindings.findChildViewById(rootView, id);
      if (totalTimePlayedWord == null) {
        break missingId;
      }

      id = R.id.total_units_earned;
      BrinetiaTextView totalUnitsEarned = ViewBindings.findChildViewById(rootView, id);
      if (totalUnitsEarned == null) {
        break missingId;
      }

      id = R.id.total_units_earned_word;
      BrinetiaTextView totalUnitsEarnedWord = ViewBindings.findChildViewById(rootView, id);
      if (totalUnitsEarnedWord == null) {
        break missingId;
      }

      // The final lookup. Passing this check means all of the fields are non-null, so construction
      // can go ahead.
      id = R.id.units_box;
      RelativeLayout unitsBox = ViewBindings.findChildViewById(rootView, id);
      if (unitsBox == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which upholds the @NonNull annotations on
      // every field. The argument order must match the constructor's parameter order exactly.
      // Several neighbouring parameters share a type, such as the many BrinetiaTextView fields, so
      // a swap would still compile and silently bind the wrong view.
      return new ActivityProfileBinding((ProfileView) rootView, addBadgeFour, addBadgeOne,
          addBadgeThree, addBadgeTwo, avatarBadge, avatarFrame, badgeFour, badgeOne, badgeThree,
          badgeTwo, badgesHolder, badgesSection, bonusButton, buttonContainer, chatButton, dotsButton,
          editProfileButton, editProfileButtonOnlyMe, followButton, followerClick, followersLabel,
          followersValue, followingClick, followingLabel, followingValue, fragmentContainer,
          highestGameLevelGroup, highestGameLevelReached, highestLevelReachedWord, levelSpace,
          onlineStatusDot, onlineStatusGame, onlineStatusText, onlyMeImage, onlyMeLayout, onlyMeText,
          onlyMeX, pinnedBadgeLabel, profileDescription, profileImage, profileLayout, profileLevel,
          profileLogo, profileProgress, profilePxp, profileStats, profileTop, profileUsername,
          profileView, profileX, recentlyPlayed, recentlyPlayedLabel, recentlyPlayedSection,
          replaysLabel, replaysLabelOnlyMe, replaysValue, replaysValueOnlyMe, scrollView, space,
          spinner, stats, totalGameExperience, totalGameExperienceGroup, totalGameExperienceWord,
          totalGamesPlayed, totalGamesPlayedWord, totalPlayerExperience, totalPlayerExperienceWord,
          totalTimePlayed, totalTimePlayedWord, totalUnitsEarned, totalUnitsEarnedWord, unitsBox);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into the package:type/entry form, for example one ending in id/units_box. It would itself
    // throw a Resources.NotFoundException if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never have to check
    // the result of bind or inflate. The message names the first missing id in lookup order; any
    // later missing ids are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
