package unnamed;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.location.GnssStatus;

/**
 * Thin pass-throughs to platform methods that exist only from API 26. Call them only on API 26 or
 * later.
 */
public abstract class GnssAndShortcutCompat
{
 
    /**
     * Returns whether the launcher supports pinned shortcuts.
     *
     * @return {@code true} if pinned shortcuts are supported, {@code false} otherwise
     */
    public static boolean isPinShortcutSupported(ShortcutManager manager) {
        return manager.isRequestPinShortcutSupported();
    }

    public static void requestPinShortcut(
        ShortcutManager manager, ShortcutInfo shortcut, IntentSender callback) {
        manager.requestPinShortcut(shortcut, callback);
    }


    /**
     * i is a satellite index, from 0 to gnssStatus.getSatelliteCount() - 1.
     */
    public static boolean hasCarrierFrequency(GnssStatus gnssStatus, int i) {
        return gnssStatus.hasCarrierFrequencyHz(i);
    }

    /**
     * Check hasCarrierFrequency for the same index before using this value.
     */
    public static float getCarrierFrequency(GnssStatus gnssStatus, int i) {
        return gnssStatus.getCarrierFrequencyHz(i);
    }
}
