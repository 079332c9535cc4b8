/*
 * Handles a click in one of three ways picked by type: 0 opens the avatar screen from a live-ops
 * dialog, 1 loads a game's tracking URL into a WebView through its details button, and any other
 * value copies text to the clipboard and shows a toast. The four Object slots and text carry each
 * branch's arguments, and onClick casts them per branch, so a slot of the wrong type fails with
 * ClassCastException only when the view is clicked. Intrinsics checks reject a null slot before
 * any side effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.brinetia.common.model.models.game.Game;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.model.factory.dialog.DialogHelper;
import com.brinetia.brinetia.model.models.liveops.Dialog;
import com.brinetia.brinetia.view.activity.user.AvatarActivity;
import com.brinetia.brinetia.view.views.game.GameDetailsButton;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector; any value other than 0 or 1 runs the clipboard branch.
     */
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;
    public final String text;

    public ActionClickListener(int type, String text, Object target, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
        this.text = text;
    }

    /**
     * Fixes type 2 and puts valueToCopy in target, context in first and toastMessage in second,
     * which is the layout the clipboard branch reads.
     */
    public ActionClickListener(Context context, String label, String valueToCopy, String toastMessage) {
        this(2, label, valueToCopy, context, toastMessage);
    }

    @Override

    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Slot layout for this branch: target is the helper, first the context, second the
                // dialog and text the avatar URL.
                DialogHelper dialogHelper = (DialogHelper) target;
                Context context = (Context) first;
                Dialog dialog = (Dialog) second;
                String avatar = text;
                Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(avatar, "$avatarUrl");

                // Only a dialog whose positive-click value is AvatarType.Avatar opens the avatar
                // screen; any other dialog click does nothing here.
                if (dialog.getOnPositiveClicked() == AvatarType.Avatar) {
                    Activity activity;
                    context.startActivity(
                            new Intent(context, AvatarActivity.class)
                                    .putExtra("to_avatar", avatar)
                    );

                    // overridePendingTransition exists only on Activity, so a non-Activity context
                    // still opens the screen, but with the default animation.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }

                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                    }
                }
                break;
            }
            case 1: {
                GameDetailsButton gameDetailsButton = (GameDetailsButton) target;
                WebView webView = (WebView) first;
                Game game = (Game) second;
                String url = text;
                int classInit = GameDetailsButton.classInit;

                Intrinsics.checkNotNullParameter(gameDetailsButton, "this$0");
                Intrinsics.checkNotNullParameter(webView, "$webView");
                Intrinsics.checkNotNullParameter(game, "$game");
                Intrinsics.checkNotNullParameter(url, "$url");

                gameDetailsButton.loadTrackingUrl(
                        webView,
                        game,
                        url
                );
                // Runs only after loadTrackingUrl has returned.
                gameDetailsButton.onUrlLoaded();
                break;
            }
            default: {
                Context storeContext = (Context) first;
                String plainText = text;
                String clipboardValue = (String) target;
                String feedback = (String) second;
                Intrinsics.checkNotNullParameter(storeContext, "$context");
                Intrinsics.checkNotNullParameter(plainText, "$label");
                Intrinsics.checkNotNullParameter(clipboardValue, "$valueToCopy");
                Intrinsics.checkNotNullParameter(feedback, "$toastMessage");

                // Copies first, then shows the toast for Toast.LENGTH_LONG using the same context.
                ThemeResources.copyToClipboard(
                        storeContext,
                        plainText,
                        clipboardValue
                );
                Toast.makeText(
                        storeContext,
                        feedback,
                        Toast.LENGTH_LONG
                ).show();
                break;
            }
        }
    }
}
