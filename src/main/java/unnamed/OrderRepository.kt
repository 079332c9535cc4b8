/*
 * Places an order for a rewardable item by posting brand, SKU and the user's brand id to an order
 * endpoint chosen by the item's type. The suspend call returns whatever the post request yields,
 * untyped.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests

@Keep
internal class OrderRepository(
    private val context: Context
) {
    suspend fun createOrder(response: OrderableItem): Any? {
        val params = RequestParams2()
        params.add("brand", response.getBrand())
        params.add("sku", response.getSku())
        params.put("bid", UserModel.getBrandId())

        // Endpoint choice: a redeemable CustomRewardItem goes to order/gems and any other
        // CustomRewardItem to order/custom. An AffiliateRewardItem goes to order/affiliate. Any
        // other item goes to order/avatar if it is an avatar, otherwise order/card.
        return when (response) {
            is CustomRewardItem -> {
                if (response.isRedeemable()) {
                    ApiRequests.postRequest("order/gems", context, params)
                } else {
                    ApiRequests.postRequest("order/custom", context, params)
                }
            }
            is AffiliateRewardItem -> {
                ApiRequests.postRequest("order/affiliate", context, params)
            }
            else -> {
                if (response.isAvatar()) {
                    // Only the avatar path adds the av flag, set to 1, on top of the shared brand,
                    // sku and bid params.
                    params.put("av", 1)
                    ApiRequests.postRequest("order/avatar", context, params)
                } else {
                    ApiRequests.postRequest("order/card", context, params)
                }
            }
        }
    }
}
