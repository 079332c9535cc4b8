/*
 * A click listener that, for one user block panel, sends either a block or an unblock request
 * carrying the panel's buid, with a callback bound to the panel to handle the reply.
 */
package unnamed;

import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.brinetia.brinetia.api.model.ApiParams;
import kotlin.jvm.internal.Intrinsics;

public final class BlockToggleClickListener implements View.OnClickListener {
    public final UserBlockPanel owner;
    /**
     * Chooses the request on click: 0 blocks; every other value unblocks.
     */
    public final int mode;

    public BlockToggleClickListener(UserBlockPanel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 blocks; any other value, not just 1, takes the default unblock branch.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ContextHolder holder = new ContextHolder(this.owner.context);
                String string = this.owner.buid;
                BlockUserCallback blockUserCallback = new BlockUserCallback(this.owner);
                Intrinsics.checkNotNullParameter(string, "buid");
                // The request carries a single parameter named buid holding the panel's value.
                ApiParams params = StringUtils2.singleParam("buid", string);
                AsyncHttpClient client = ApiClient.httpClient;
                // Passes the endpoint path, the panel's context, the params and the callback to
                // ApiClient.sendRequest; any handling of the reply happens in BlockUserCallback,
                // not here.
                ApiClient.sendRequest("user/block", holder.context, params, blockUserCallback);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ContextHolder holder = new ContextHolder(this.owner.context);
                String string = this.owner.buid;
                UnblockUserCallback unblockUserCallback = new UnblockUserCallback(this.owner);
                Intrinsics.checkNotNullParameter(string, "buid");
                ApiParams params = StringUtils2.singleParam("buid", string);
                AsyncHttpClient client = ApiClient.httpClient;
                // Same as the block path except for the endpoint and UnblockUserCallback.
                ApiClient.sendRequest("user/unblock", holder.context, params, unblockUserCallback);
                return;
            }
        }
    }
}
