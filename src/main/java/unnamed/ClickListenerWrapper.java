/*
 * One click-listener class serves two roles, chosen by kind: 0 forwards the click to the banner's
 * action listener, and any other value forwards it to the banner's hide-animation-end listener. In
 * both cases the listener runs first, if one is set, and then the banner is hidden.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final int kind;
    public final ClickableBanner owner;

    public ClickListenerWrapper(ClickableBanner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the default branch, so only 0 is distinct.
        switch(this.kind) {
            case 0: {
                ClickableBanner banner = this.owner;
                Intrinsics.checkNotNull(banner, "this$0");
                View.OnClickListener listener = banner.onActionClickListener;
                if(listener != null) {
                    listener.onClick(view);
                }
                banner.hide();
                return;
            }
            default: {
                ClickableBanner banner = this.owner;
                Intrinsics.checkNotNull(banner, "this$0");
                View.OnClickListener listener = banner.onHideAnimationEndListener;
                if(listener != null) {
                    listener.onClick(view);
                }
                banner.hide();
            }
        }
    }
}
