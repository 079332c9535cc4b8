package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a game details screen was opened from; it travels with the intent and the details
 * fragments as the "game_analytics_provider" extra. Default is the plain opening.
 */
open class GameAnalyticsProvider : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    object Default : GameAnalyticsProvider()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameAnalyticsProvider> {
            override fun createFromParcel(source: Parcel): GameAnalyticsProvider = Default
            override fun newArray(size: Int): Array<GameAnalyticsProvider?> = arrayOfNulls(size)
        }
    }
}
