/*
 * Lets callers register and unregister consumers that receive MultiWindowModeChangedInfo when the
 * multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeHost {
    void removeOnMultiWindowModeChangedListener(androidx.core.util.Consumer<androidx.core.app.MultiWindowModeChangedInfo> pictureInPictureListener);

    void addOnMultiWindowModeChangedListener(androidx.core.util.Consumer<androidx.core.app.MultiWindowModeChangedInfo> pictureInPictureListener);
}
