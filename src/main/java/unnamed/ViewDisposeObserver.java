/*
 * Lifecycle observer tied to one compose view; it disposes that view's composition when the
 * lifecycle reaches ON_DESTROY and ignores every other event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewDisposeObserver implements androidx.lifecycle.LifecycleEventObserver {
	public final androidx.compose.ui.platform.AbstractComposeView view;

	@Override
	public final void onStateChanged(OwnerMarker owner, androidx.lifecycle.Lifecycle.Event event) {
		androidx.compose.ui.platform.AbstractComposeView composeView = this.view;
		// The view must be non-null; this check runs on every event, before the event type is
		// tested.
		Intrinsics.checkNotNullParameter(composeView, "");
		if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
			composeView.disposeComposition();
		}
	}

	public ViewDisposeObserver(androidx.compose.ui.platform.AbstractComposeView view) {
		this.view = view;
	}
}
