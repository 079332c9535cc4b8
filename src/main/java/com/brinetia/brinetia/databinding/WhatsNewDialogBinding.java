/*
 * Holds direct references to the views of the whats_new_dialog layout, so callers can reach the
 * title, the button, the web view and the two bar views without looking them up again. Either
 * inflate overload builds the layout and passes its root to bind. bind finds each required child
 * by id, hands them all to the private constructor, and throws if any one is absent.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class WhatsNewDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View botBar;

    @NonNull
    public final BrinetiaTextView button;

    @NonNull
    public final BrinetiaTextView title;

    @NonNull
    public final View topBar;

    @NonNull
    public final WebView webContents;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private WhatsNewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View botBar,
            @NonNull BrinetiaTextView button, @NonNull BrinetiaTextView title,
            @NonNull View topBar, @NonNull WebView webContents) {
        this.rootView = rootView;
        this.botBar = botBar;
        this.button = button;
        this.title = title;
        this.topBar = topBar;
        this.webContents = webContents;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhatsNewDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks straight to the error path with id still set to that view's
        // id, so the message names the first missing view in lookup order. For example, if top_bar
        // and web_contents are both absent, only top_bar is reported.
        missingId: {
            id = R.id.bot_bar;
            View botBar = ViewBindings.findChildViewById(rootView, id);
            if (botBar == null) {
                break missingId;
            }

            id = R.id.button;
            BrinetiaTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.web_contents;
            WebView webContents = ViewBindings.findChildViewById(rootView, id);
            if (webContents == null) {
                break missingId;
            }

            // The cast requires the bound root itself to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new WhatsNewDialogBinding((ConstraintLayout) rootView, botBar, button, title,
                    topBar, webContents);
        }
        // getResourceName turns the numeric id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attachToRoot false so that it returns the layout root, not
        // the parent; the root is attached by hand afterwards when requested.
        View root = inflater.inflate(R.layout.whats_new_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
