package unnamed;

/**
 * Contract for adding and removing Consumer listeners that receive
 * PictureInPictureModeChangedInfo; both methods take the same listener type.
 */
public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> listener);

    void removeOnPictureInPictureModeChangedListener(androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> listener);
}
