/*
 * Wraps a Giphy list-media callback and retags each returned media item as emoji, text or sticker
 * before forwarding. The checks run in that order, so emoji wins over text, and a null flag counts
 * as false. Items that match none of them keep their type.
 */
package unnamed

import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.response.ListMediaResponse

class EmojiTextMediaCallback(@JvmField val delegate: ResponseCallback<ListMediaResponse>) : ResponseCallback<ListMediaResponse> {
    override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
        result?.data?.forEach { media ->
            if (MediaFlags.isEmoji(media) == true) {
                media.type = MediaType.emoji
            } else if (MediaFlags.isText(media) == true) {
                media.type = MediaType.text
            } else if (media.isSticker) {
                media.type = MediaType.sticker
            }
        }

        delegate.onComplete(result, e)
    }
}
