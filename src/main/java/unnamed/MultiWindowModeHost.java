package unnamed;

/**
 * Add and remove calls take the same listener type, so one instance pairs both.
 */
public interface MultiWindowModeHost {
    void removeOnMultiWindowModeChangedListener(PictureInPictureListener pictureInPictureListener);

    void addOnMultiWindowModeChangedListener(PictureInPictureListener pictureInPictureListener);
}
