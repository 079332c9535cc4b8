package unnamed

/**
 * The Kakao promotion server call: the response holds the current promotion event, if any.
 */
interface KakaoPromotionApi {
    suspend fun getPromotion(): PromotionResponse

    class PromotionResponse(val result: PromotionResult?)

    class PromotionResult(val promoEvent: KakaoPromotion?)
}

/**
 * A Kakao promotion event; its type names the promotion.
 */
class KakaoPromotion(val type: String?)

/**
 * Stand-in for the Kakao promotion server, which this build cannot reach: it answers that no
 * promotion runs.
 */
class NoKakaoPromotionApi : KakaoPromotionApi {
    override suspend fun getPromotion() = KakaoPromotionApi.PromotionResponse(null)
}
