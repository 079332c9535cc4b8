/*
 * View binding for the game room chat layout. It inflates the layout, resolves eighteen child
 * views by id in a fixed order, and exposes them as typed final fields next to the root. bind is
 * the only place instances are created: it either returns a binding with every view present or
 * throws a NullPointerException naming the first id that was not found. The lookups run top to
 * bottom, so the reported id depends on that order. The root is cast only after all children are
 * found.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;
import com.brinetia.brinetia.view.views.chat.GameRoomEditText;
import com.brinetia.brinetia.view.views.game.GameIconWithEmoji;
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner;

@SuppressWarnings("unused")
public final class ActivityGameRoomChatBinding implements ViewBinding {

    /**
     * The inflated root, which getRoot returns. No other field refers to it.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final ImageView backArrowButton;

    @NonNull
    public final ImageView dotsButton;

    @NonNull
    public final GameIconWithEmoji iconEmoji;

    @NonNull
    public final ShrinkableConstraintLayout iconEmojiClick;

    @NonNull
    public final View line;

    @NonNull
    public final GameRoomEditText messageText;

    @NonNull
    public final ImageView noChatImage;

    @NonNull
    public final BrinetiaTextView noChatText;

    @NonNull
    public final BrinetiaTextView onlineCount;

    @NonNull
    public final ImageView onlineDot;

    @NonNull
    public final BrinetiaTextView privacyChatMessage;

    @NonNull
    public final View privacyChatMessageDivider;

    @NonNull
    public final ImageView requestsButton;

    @NonNull
    public final PaginatedRecycler roomRecycler;

    @NonNull
    public final BrinetiaTextView roomTitle;

    @NonNull
    public final NoDefaultSpinner spinner;

    @NonNull
    public final View topBar;

    @NonNull
    public final ConstraintLayout unavailableForPrivacy;

    /**
     * Parameters follow the alphabetical order of the field names. Many of them share a type (five
     * ImageViews, four BrinetiaTextViews and three Views), so a swapped argument in bind would
     * compile but bind the wrong view.
     */
    private ActivityGameRoomChatBinding(
            @NonNull TouchCaptureConstraintLayout rootView, @NonNull ImageView backArrowButton,
            @NonNull ImageView dotsButton, @NonNull GameIconWithEmoji iconEmoji,
            @NonNull ShrinkableConstraintLayout iconEmojiClick, @NonNull View line,
            @NonNull GameRoomEditText messageText, @NonNull ImageView noChatImage,
            @NonNull BrinetiaTextView noChatText, @NonNull BrinetiaTextView onlineCount,
            @NonNull ImageView onlineDot, @NonNull BrinetiaTextView privacyChatMessage,
            @NonNull View privacyChatMessageDivider, @NonNull ImageView requestsButton,
            @NonNull PaginatedRecycler roomRecycler, @NonNull BrinetiaTextView roomTitle,
            @NonNull NoDefaultSpinner spinner, @NonNull View topBar,
            @NonNull ConstraintLayout unavailableForPrivacy) {
        this.rootView = rootView;
        this.backArrowButton = backArrowButton;
        this.dotsButton = dotsButton;
        this.iconEmoji = iconEmoji;
        this.iconEmojiClick = iconEmojiClick;
        this.line = line;
        this.messageText = messageText;
        this.noChatImage = noChatImage;
        this.noChatText = noChatText;
        this.onlineCount = onlineCount;
        this.onlineDot = onlineDot;
        this.privacyChatMessage = privacyChatMessage;
        this.privacyChatMessageDivider = privacyChatMessageDivider;
        this.requestsButton = requestsButton;
        this.roomRecycler = roomRecycler;
        this.roomTitle = roomTitle;
        this.spinner = spinner;
        this.topBar = topBar;
        this.unavailableForPrivacy = unavailableForPrivacy;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameRoomChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only triggers the addView call afterwards. When it is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.activity_game_room_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameRoomChatBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // The lookup order here decides which failure is reported: the first absent id wins
            // even if later ones are also absent.
            id = R.id.back_arrow_button;
            ImageView backArrowButton = ViewBindings.findChildViewById(rootView, id);
            if (backArrowButton == null) {
                break missingId;
            }

            id = R.id.dots_button;
            ImageView dotsButton = ViewBindings.findChildViewById(rootView, id);
            if (dotsButton == null) {
                break missingId;
            }

            id = R.id.icon_emoji;
            GameIconWithEmoji iconEmoji = ViewBindings.findChildViewById(rootView, id);
            if (iconEmoji == null) {
                break missingId;
            }

            // icon_emoji_click is resolved separately from icon_emoji, so both ids must be present
            // on descendants of the root.
            id = R.id.icon_emoji_click;
            ShrinkableConstraintLayout iconEmojiClick = ViewBindings.findChildViewById(rootView, id);
            if (iconEmojiClick == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.message_text;
            GameRoomEditText messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.no_chat_image;
            ImageView noChatImage = ViewBindings.findChildViewById(rootView, id);
            if (noChatImage == null) {
                break missingId;
            }

            id = R.id.no_chat_text;
            BrinetiaTextView noChatText = ViewBindings.findChildViewById(rootView, id);
            if (noChatText == null) {
                break missingId;
            }

            id = R.id.online_count;
            BrinetiaTextView onlineCount = ViewBindings.findChildViewById(rootView, id);
            if (onlineCount == null) {
                break missingId;
            }

            id = R.id.online_dot;
            ImageView onlineDot = ViewBindings.findChildViewById(rootView, id);
            if (onlineDot == null) {
                break missingId;
            }

            id = R.id.privacy_chat_message;
            BrinetiaTextView privacyChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (privacyChatMessage == null) {
                break missingId;
            }

            id = R.id.privacy_chat_message_divider;
            View privacyChatMessageDivider = ViewBindings.findChildViewById(rootView, id);
            if (privacyChatMessageDivider == null) {
                break missingId;
            }

            id = R.id.requests_button;
            ImageView requestsButton = ViewBindings.findChildViewById(rootView, id);
            if (requestsButton == null) {
                break missingId;
            }

            // findChildViewById only searches descendants, so each id here must sit below the
            // root, not on the root itself.
            id = R.id.room_recycler;
            PaginatedRecycler roomRecycler = ViewBindings.findChildViewById(rootView, id);
            if (roomRecycler == null) {
                break missingId;
            }

            id = R.id.room_title;
            BrinetiaTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTitle == null) {
                break missingId;
            }

            // spinner has the same id name as the one in the game details layout. Each binding
            // resolves it only within its own root.
            id = R.id.spinner;
            NoDefaultSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // This is the last lookup, so passing it means all eighteen children are present.
            id = R.id.unavailable_for_privacy;
            ConstraintLayout unavailableForPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (unavailableForPrivacy == null) {
                break missingId;
            }

            // rootView is cast only here, after every child was found. A root of any other type
            // throws ClassCastException instead of the missing-view exception.
            return new ActivityGameRoomChatBinding((TouchCaptureConstraintLayout) rootView,
                    backArrowButton, dotsButton, iconEmoji, iconEmojiClick, line, messageText,
                    noChatImage, noChatText, onlineCount, onlineDot, privacyChatMessage,
                    privacyChatMessageDivider, requestsButton, roomRecycler, roomTitle, spinner,
                    topBar, unavailableForPrivacy);
        }
        // Resolves the numeric id left by the break into its resource name for the message. For
        // example, if message_text is absent, the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
