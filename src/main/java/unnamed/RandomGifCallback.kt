/*
 * Result callback for random-GIF requests; it passes the response to the static handleRandomGif,
 * asserting that the response is not null.
 */
package unnamed

import com.giphy.sdk.core.network.response.RandomGifResponse

class RandomGifCallback : ResultCallback<RandomGifResponse> {
    override fun onResult(value: RandomGifResponse?, error: Throwable?) {
        handleRandomGif(value!!)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun handleRandomGif(response: RandomGifResponse) {
            response.toGifResponse()
            throw NullPointerException()
        }
    }
}
