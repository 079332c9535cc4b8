/*
 * Holds picker settings and moves them across a Parcel. writeToParcel writes each field in a fixed
 * order, and createFromParcel reads the fields back in that same order. Enums travel as their name
 * strings and are restored with valueOf. Booleans travel as ints 1 or 0, and the tab array travels
 * as a count followed by the names. Each nullable rendition is a presence int, followed by its
 * name only when the rendition is present. Adding, removing or reordering a field needs the same
 * change in both writeToParcel and createFromParcel, or every later read is misaligned.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.core.models.enums.RenditionType

data class GPHSettings(
    var gridType: LayoutMode,

    var theme: GiphyTheme,

    var mediaTypeConfig: Array<PickerTab>,

    var showConfirmationScreen: Boolean,

    var showAttribution: Boolean,

    var rating: RatingType,

    var renditionType: RenditionType?,

    var confirmationRenditionType: RenditionType?,

    var showCheckeredBackground: Boolean,

    var useBlurredBackground: Boolean,

    var stickerColumnCount: Int,

    var selectedContentType: PickerTab,

    var showSuggestionsBar: Boolean,

    var suggestionsBarFixedPosition: Boolean,

    var enableDynamicText: Boolean,

    var enablePartnerProfiles: Boolean,

    var imageFormat: ImageFormat,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gridType.name)
        parcel.writeString(theme.name)
        // The count goes first so the reader knows how many names follow; e.g. two tabs write 2,
        // then two strings.
        parcel.writeInt(mediaTypeConfig.size)
        mediaTypeConfig.forEach { parcel.writeString(it.name) }
        parcel.writeInt(if (showConfirmationScreen) 1 else 0)
        parcel.writeInt(if (showAttribution) 1 else 0)
        parcel.writeString(rating.name)
        // A null rendition writes only 0; a non-null one writes 1 and then its name, which the
        // reader mirrors by reading the name only after a nonzero int.
        renditionType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        confirmationRenditionType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (showCheckeredBackground) 1 else 0)
        parcel.writeInt(if (useBlurredBackground) 1 else 0)
        parcel.writeInt(stickerColumnCount)
        parcel.writeString(selectedContentType.name)
        parcel.writeInt(if (showSuggestionsBar) 1 else 0)
        parcel.writeInt(if (suggestionsBarFixedPosition) 1 else 0)
        parcel.writeInt(if (enableDynamicText) 1 else 0)
        parcel.writeInt(if (enablePartnerProfiles) 1 else 0)
        parcel.writeString(imageFormat.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GPHSettings> {
        override fun createFromParcel(parcel: Parcel): GPHSettings {
            // Arguments are evaluated left to right, so they follow the write order. A name that
            // is not in the enum makes valueOf throw, and a null string fails at the !! check.
            return GPHSettings(
                LayoutMode.valueOf(parcel.readString()!!),
                GiphyTheme.valueOf(parcel.readString()!!),
                Array(parcel.readInt()) { PickerTab.valueOf(parcel.readString()!!) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                RatingType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) RenditionType.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) RenditionType.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                PickerTab.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ImageFormat.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<GPHSettings?> {
            return arrayOfNulls(size)
        }
    }
}
