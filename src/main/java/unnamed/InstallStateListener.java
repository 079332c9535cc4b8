/*
 * Narrows StateListener to Play Core InstallState updates without adding methods.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener extends StateListener<InstallState> {
}
