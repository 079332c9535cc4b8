/*
 * Looks up the views of a channel header layout by resource ID and keeps the ones callers use in
 * final fields. bind checks each required ID in a fixed order inside a labeled block. The first
 * view that is absent breaks out of the block, and its resource name goes into a
 * NullPointerException. When all are found, the root is cast to FrameLayout and the binding is
 * built. Two views are required but never stored: a Guideline and a ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.giphy.sdk.ui.views.GifView;
import com.brinetia.brinetia.R;

public final class ChannelHeaderBinding implements Callback {
  /**
   * This is the view passed to bind. A root that is not a FrameLayout makes bind throw
   * ClassCastException.
   */
  public final FrameLayout rootView;

  public final GifView bannerImage;

  public final FrameLayout channelAvatarContainer;

  public final TextView channelName;

  public final View darkOverlay;

  public final FrameLayout headerBackground;

  public final ImageButton infoButton;

  public final GifView userChannelGifAvatar;

  public final TextView userName;

  public final ImageView verifiedBadge;

  public ChannelHeaderBinding(FrameLayout rootView, GifView bannerImage,
      FrameLayout channelAvatarContainer, TextView channelName,
      View darkOverlay, FrameLayout headerBackground,
      ImageButton infoButton, GifView userChannelGifAvatar,
      TextView userName, ImageView verifiedBadge) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.channelAvatarContainer = channelAvatarContainer;
    this.channelName = channelName;
    this.darkOverlay = darkOverlay;
    this.headerBackground = headerBackground;
    this.infoButton = infoButton;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }

  public static ChannelHeaderBinding bind(View rootView) {
    int id;
    // The variable id is set just before each lookup, so after a break it holds the ID of the view
    // that was missing.
    missingId: {
      id = R.id.avatarTopGuideline;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // That null is what triggers the break.
      Guideline avatarTopGuideline = rootView.findViewById(id);
      if (avatarTopGuideline == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      GifView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.channelAvatarContainer;
      FrameLayout channelAvatarContainer = rootView.findViewById(id);
      if (channelAvatarContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.darkOverlay;
      View darkOverlay = rootView.findViewById(id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      FrameLayout headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // This view must exist for bind to succeed, even though the constructor never receives it.
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GifView userChannelGifAvatar = rootView.findViewById(id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A missing view is therefore reported
      // before a wrong root type is.
      return new ChannelHeaderBinding((FrameLayout) rootView, bannerImage, channelAvatarContainer,
          channelName, darkOverlay, headerBackground, infoButton, userChannelGifAvatar, userName,
          verifiedBadge);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing channelName
    // yields a name ending in id/channelName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
