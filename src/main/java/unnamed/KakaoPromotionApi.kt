package unnamed

import android.content.Context
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.common.api.model.ResultWrapper
import com.google.gson.Gson

/**
 * The backend's Kakao promotion routes: the user's promotion event (the server has one once the
 * user redeemed the promotion), and the redemption.
 */
class KakaoPromotionApi(val context: Context) {
    suspend fun getPromotion() = PromotionResponse(
        (ApiRequests.getRequestDefault("promotion/kakao", context) as? ResultWrapper.Success)?.data
            ?.let { Gson().fromJson(it.toString(), MixlistPromoHolder::class.java) }
    )

    suspend fun redeem(promotionId: String) =
        ApiRequests.postRequest("promotion/kakao/redeem", context, RequestParams2().apply { add("promotion", promotionId) })

    class PromotionResponse(val result: MixlistPromoHolder?)
}

/**
 * A Kakao promotion event; its type names the promotion.
 */
class KakaoPromotion(val type: String?)
