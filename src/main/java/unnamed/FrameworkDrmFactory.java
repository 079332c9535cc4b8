/*
 * Implements several unrelated factory and listener interfaces with small bodies. b tries to build
 * a platform DRM instance for a scheme UUID. When that construction throws, b logs the failure and
 * returns a fallback instance instead of propagating the error. a passes its arguments unchanged
 * to mediacodec.s.e, getComponents returns the registrar's own components, and onError and onEvent
 * ignore their input.
 */
package unnamed;

import android.media.UnsupportedSchemeException;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;
import java.util.UUID;

public final class FrameworkDrmFactory implements com.google.android.exoplayer2.drm.n.g, com.google.android.exoplayer2.mediacodec.o,
        ErrorReporter.Listener, ComponentsProvider, SubscriptionListener {
    @Override
    public com.google.android.exoplayer2.drm.n b(UUID uuid) {
        DrmUnavailableException failure;
        try {
            return new com.google.android.exoplayer2.drm.o(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new DrmUnavailableException(e);
            } catch (DrmUnavailableException e2) {
                failure = e2;
            }
        } catch (Exception e3) {
            try {
                throw new DrmUnavailableException(e3);
            } catch (DrmUnavailableException e4) {
                failure = e4;
            }
        }
        com.google.android.exoplayer2.util.j.c("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        // This fallback is returned for every failed UUID, so callers get a non-null instance
        // instead of an exception.
        return new com.google.android.exoplayer2.drm.l();
    }

    @Override
    public List a(String str, boolean z, boolean z2) throws com.google.android.exoplayer2.mediacodec.s.c {
        return com.google.android.exoplayer2.mediacodec.s.e(str, z, z2);
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

	@Override
	public void onError(Exception exception) {
	}

	@Override
	public void onEvent(EventPayload payload) {
	}
}
