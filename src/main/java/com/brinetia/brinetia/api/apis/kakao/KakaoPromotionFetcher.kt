/*
 * Returns the promo event from the Kakao promotion API's result, or null when the result is null.
 */
package com.brinetia.brinetia.api.apis.kakao

import unnamed.KakaoPromotionApi
import androidx.annotation.Keep
import javax.inject.Singleton

@Singleton
@Keep
class KakaoPromotionFetcher(val kakaoPromotionApi: KakaoPromotionApi) {
    suspend fun fetchPromotion() = kakaoPromotionApi.getPromotion().result?.promoEvent
}
