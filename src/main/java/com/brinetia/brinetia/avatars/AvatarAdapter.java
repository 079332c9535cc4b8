/*
 * Binds a copied list of avatars to carousel items for AvatarActivity, which looks items up by
 * position and by image URL. An avatar with an empty URL becomes an imageless filler whose width
 * is half the screen minus half an item, so the neighbouring avatar can reach the screen center.
 * Every other avatar gets the fixed item width, its image, and a tint with its unlock level when
 * it is locked for the local user.
 */
package com.brinetia.brinetia.avatars;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {

    /**
     * Item width in density units and half of it; both are multiplied by the screen density when
     * binding.
     */
    private static final int fullLayout = 198, halfLayout = 99;

    private List<Avatar> avatars;

    AvatarAdapter(List<Avatar> avatars) {
        // Copy of the caller's list, so the caller can change its own list without affecting this
        // adapter.
        this.avatars = new ArrayList<>(avatars);
    }

    /**
     * Returns the first index whose URL matches exactly; a null URL or no match returns 0.
     */
    int getPositionForUrl(String url) {
        if (avatars == null || url == null) { return 0; }
        for (int i = 0; i < avatars.size(); i++) {
            if (avatars.get(i).getUrl().equals(url)) { return i; }
        }
        return 0;
    }

    Avatar getAvatar(int position) {
        if (avatars == null) { return null; }
        // Guards against -1 from findFirstCompletelyVisibleItemPosition as well as positions past
        // the end.
        if (position < 0 || position >= avatars.size()) { return null; }

        return avatars.get(position);
    }

    @Override
    public int getItemCount() {
        return avatars != null ? avatars.size() : 0;
    }

    class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage, avatarCircle, avatarTint;
        RelativeLayout avatarHolder;
        TextView avatarLock;

        AvatarViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.avatar_image);
            avatarCircle = itemView.findViewById(R.id.avatar_circle);
            avatarHolder = itemView.findViewById(R.id.avatar_holder);
            avatarTint = itemView.findViewById(R.id.avatar_tint);
            avatarLock = itemView.findViewById(R.id.avatar_lock);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        final Avatar a = avatars.get(position);

        final User user = UserManager.INSTANCE.localUser();
        // Returning here leaves a recycled holder showing whatever it was last bound to.
        if (a == null || user == null) { return; }

        // Filler branch: for example, on a 1080 px screen at density 3 the width is 540 - 297 =
        // 243 px.
        if (a.getUrl().equals("")) {
            if (holder.avatarCircle != null) { holder.avatarCircle.setVisibility(View.GONE); }

            ViewGroup.LayoutParams params = holder.avatarHolder.getLayoutParams();
            params.width = (int) (ScreenUtils.getScreenWidthPixels(holder.itemView.getContext()) / 2 - halfLayout * ScreenUtils.getDensity(holder.avatarHolder.getContext()));
            holder.avatarHolder.setLayoutParams(params);

            // The pending Glide load and the current image are cleared so a recycled holder does
            // not show a previous avatar's picture in the filler.
            Glide.with(holder.avatarImage.getContext()).clear(holder.avatarImage);
            holder.avatarImage.setImageDrawable(null);
            holder.avatarTint.setVisibility(View.INVISIBLE);
            holder.avatarLock.setVisibility(View.INVISIBLE);
        }
        else {
            if (holder.avatarCircle != null) { holder.avatarCircle.setVisibility(View.VISIBLE); }

            ViewGroup.LayoutParams params = holder.avatarHolder.getLayoutParams();
            params.width = (int) (fullLayout * ScreenUtils.getDensity(holder.itemView.getContext()));
            holder.avatarHolder.setLayoutParams(params);

            // Tint and lock label are set in both branches, because a recycled holder may carry
            // the other state.
            if (a.isLocked(user)) {
                holder.avatarTint.setVisibility(View.VISIBLE);
                holder.avatarLock.setVisibility(View.VISIBLE);
                holder.avatarLock.setText(StringHelper.insertString(holder.itemView.getContext().getString(R.string.level_num), "" + a.getUnlockAt()));
            }
            else {
                holder.avatarTint.setVisibility(View.INVISIBLE);
                holder.avatarLock.setVisibility(View.INVISIBLE);
            }

            // Images are loaded only for avatars with a non-empty URL.
            if (holder.avatarImage != null) { ImageHelper.INSTANCE.displayImageFromUrl(a.getUrl(), holder.avatarImage); }
        }
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        @SuppressLint("InflateParams") View avatarView = inflater.inflate(R.layout.avatar_item, null);

        return new AvatarViewHolder(avatarView);
    }
}
