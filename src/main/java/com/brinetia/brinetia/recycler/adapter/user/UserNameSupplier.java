/*
 * Supplies the display name of the avatar bound to the view holder, or an empty string when
 * nothing usable is bound.
 */
package com.brinetia.brinetia.recycler.adapter.user;

import unnamed.AvatarModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class UserNameSupplier extends Lambda<String> implements Function0<String> {
    public final AvatarAdapter.AvatarViewHolder owner;

    public UserNameSupplier(AvatarAdapter.AvatarViewHolder avatarViewHolder) {
        super(0);
        this.owner = avatarViewHolder;
    }

    @Override // unnamed.Function0
    public final String invoke() {
        String name;
        AvatarModel avatar = this.owner.avatar;
        // The avatar is read at call time, so the result follows whatever the holder is currently
        // bound to, and a null avatar or null name gives "" rather than null.
        return (avatar == null || (name = avatar.getName()) == null) ? "" : name;
    }
}
