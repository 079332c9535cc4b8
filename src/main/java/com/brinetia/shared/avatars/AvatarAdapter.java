/*
 * Binds a private copy of an avatar list to the horizontal avatar picker and answers lookups by
 * position or image URL. Entries with an empty URL are drawn as blank spacers half the screen
 * minus half an item wide, so an item can be scrolled to the centre. Every other entry is a 198dp
 * item showing the avatar image, with a tint and level label when the local user has not unlocked
 * it.
 */
package com.brinetia.shared.avatars;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinetia.shared.R;
import com.brinetia.shared.imageutils.ImageHelper;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays avatars on-screen.
 */
class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
  /**
   * Item width in dp, matching the activity's avatarWidth so its centring math holds.
   */
  private static final int fullLayout = 198;
  private static final int halfLayout = fullLayout / 2;
  private List<Avatar> avatars;

  AvatarAdapter(List<Avatar> avatarList) {
    // Copied, so later changes to the caller's list do not shift the positions shown here.
    this.avatars = new ArrayList<>(avatarList);
  }

  /**
   * Returns the first position whose URL equals avatarUrl; a null argument or no match gives 0,
   * the same as the first entry.
   */
  int getPositionForUrl(String avatarUrl) {
    if (avatars == null || avatarUrl == null) {
      return 0;
    }

    for (int i = 0; i < avatars.size(); i++) {
      if (avatars.get(i).getUrl().equals(avatarUrl)) {
        return i;
      }
    }
    return 0;
  }

  Avatar getAvatar(int position) {
    if (avatars == null) {
      return null;
    }

    // Out-of-range positions, such as NO_POSITION (−1), give null instead of throwing.
    return (position < 0 || position >= avatars.size() ? null : avatars.get(position));
  }

  @Override
  public int getItemCount() {
    return (avatars != null ? avatars.size() : 0);
  }

  @Override
  public void onBindViewHolder(@NonNull AvatarViewHolder viewHolder, int i) {
    Avatar avatar = avatars.get(i);
    User user = UserManager.INSTANCE.localUser();
    if (avatar == null || user == null) {
      return;
    }
    // Spacer entry, whose width puts the next item's centre at the screen centre, e.g. 540 − 99 ×
    // 3 = 243px on a 1080px screen at density 3. Pending image loads are cancelled and images
    // cleared because the holder may have been recycled from a real avatar.
    if (avatar.getUrl().equals("")) {
      if (viewHolder.circleImage != null) {
        viewHolder.circleImage.setVisibility(View.GONE);
      }
      ViewGroup.LayoutParams lparams = viewHolder.holderLayout.getLayoutParams();
      lparams.width =
          (int) ((ScreenUtils.getScreenWidthPixels(viewHolder.itemView.getContext()) / 2) - (halfLayout
              * ScreenUtils.getDensity(viewHolder.holderLayout.getContext())));
      viewHolder.holderLayout.setLayoutParams(lparams);

      ImageLoader.getInstance().cancelDisplayTask(viewHolder.avatarImage);
      viewHolder.avatarImage.setImageDrawable(null);
      viewHolder.circleImage.setImageDrawable(null);
      viewHolder.tintView.setVisibility(View.INVISIBLE);
      viewHolder.lockText.setVisibility(View.INVISIBLE);
      return;
    }
    // A holder recycled from a spacer gets its circle back here and its full width below.
    if (viewHolder.circleImage != null) {
      viewHolder.circleImage.setVisibility(View.VISIBLE);
    }

    ViewGroup.LayoutParams lparams = viewHolder.holderLayout.getLayoutParams();
    // 198dp in pixels, e.g. 594px at density 3.
    lparams.width = (int) (fullLayout * ScreenUtils.getDensity(viewHolder.itemView.getContext()));
    viewHolder.holderLayout.setLayoutParams(lparams);

    // The lock state is recomputed for the current local user on every bind.
    if (avatar.isLocked(user)) {
      viewHolder.tintView.setVisibility(View.VISIBLE);
      viewHolder.lockText.setVisibility(View.VISIBLE);
      viewHolder.lockText.setText(
          StringHelper.insertString(viewHolder.itemView.getContext().getString(R.string.level_num),
              "" + avatar.getUnlockAt()));
    } else {
      viewHolder.tintView.setVisibility(View.INVISIBLE);
      viewHolder.lockText.setVisibility(View.INVISIBLE);
    }

    DisplayImageOptions options = ImageHelper.getImageOptionsForAvatar();

    if (viewHolder.avatarImage != null) {
      // Cancelling first stops a slower load started for this view's previous avatar from
      // overwriting the new image.
      ImageLoader.getInstance().cancelDisplayTask(viewHolder.avatarImage);
      ImageLoader.getInstance().displayImage(avatar.getUrl(), viewHolder.avatarImage, options);
    }
  }

  @NonNull
  @Override
  public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.avatar_item, null);
    AvatarViewHolder holder = new AvatarViewHolder(view);

    return holder;
  }

  class AvatarViewHolder extends RecyclerView.ViewHolder {

    ImageView avatarImage;
    ImageView circleImage;
    RelativeLayout holderLayout;
    ImageView tintView;
    TextView lockText;

    AvatarViewHolder(View itemView) {
      super(itemView);

      avatarImage = itemView.findViewById(R.id.avatar_image);
      circleImage = itemView.findViewById(R.id.avatar_circle);
      holderLayout = itemView.findViewById(R.id.avatar_holder);
      tintView = itemView.findViewById(R.id.avatar_tint);
      lockText = itemView.findViewById(R.id.avatar_lock);
    }
  }
}
