package unnamed;

/**
 * Registers and unregisters listeners for picture-in-picture mode changes.
 */
public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(PictureInPictureListener listener);

    void removeOnPictureInPictureModeChangedListener(PictureInPictureListener listener);
}
