/*
 * Implements KakaoPromotionSource by combining a remote promotion fetcher, a shared in-memory
 * KakaoModel flag, remote config strings and two persisted DataStore booleans. getPromotion
 * filters what the fetcher returns by promotion type, while activate, deactivate and isActive only
 * read and write the shared flag. The state property builds the introduction dialog from remote
 * config, and configReady reports whether that config is ready. The remaining suspend methods read
 * and write the "KAKAO_PROMOTION_DIALOG_SHOWED" and "KAKAO_PROMOTION_CANCEL" keys through the
 * context held by preferences.
 */
package com.brinetia.brinetia.api.repository.kakao

import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.apis.kakao.KakaoPromotionFetcher
import unnamed.DialogData
import unnamed.ContextComponent
import unnamed.KakaoPromotion
import unnamed.KakaoPromotionSource
import androidx.annotation.Keep
import unnamed.ContextHolder
import unnamed.KakaoModel

@Keep
class KakaoPromotionRepository(
    val config: ContextComponent,
    val kakaoApi: KakaoPromotionFetcher,
    val promotionState: KakaoModel,
    val preferences: ContextHolder
) : KakaoPromotionSource {

    /**
     * Passes the fetched promotion through only when its type contains the marker as a substring,
     * so "X_KAKAO_CLAIM_LEVEL_3_STICKER_PROMOTION_V2" is kept; a null fetch, a null type or a
     * non-matching type all yield null.
     */
    override suspend fun getPromotion(): KakaoPromotion? {
        val promotion = kakaoApi.fetchPromotion()
        val type = promotion?.type

        return if (promotion == null
            || type == null
            || !type.contains("KAKAO_CLAIM_LEVEL_3_STICKER_PROMOTION")
        ) {
            null
        } else {
            promotion
        }
    }

    /**
     * This only flips the shared KakaoModel flag, so every holder of that state object sees
     * the change at once.
     */
    override fun deactivate() {
        promotionState.active = false
    }

    override fun isActive(): Boolean {
        return promotionState.active
    }

    override fun activate() {
        promotionState.active = true
    }

    /**
     * The getter runs on every access, so each read fetches the four remote config strings again;
     * both identifiers are "KAKAO_PROMOTION" and the unused DialogData slots are null.
     */
    override val state: DialogData
        get() {
            val title = config.remoteConfig.getString("introduction_dialog_title")
            val message = config.remoteConfig.getString("introduction_dialog_description")
            val emoticonUrl = config.remoteConfig.getString("emoticon_url")
            val positiveText = config.remoteConfig.getString("introduction_dialog_positive_text")
            return DialogData(
                "KAKAO_PROMOTION",
                "KAKAO_PROMOTION",
                title,
                message,
                positiveText,
                null,
                emoticonUrl,
                null,
                null,
                null
            )
        }

    override suspend fun needsToShowDialog(): Boolean {
        // Returns the flag written by markDialogShowed, and false until it has been written.
        return DataStorePrefs.getBoolean(preferences.context, "KAKAO_PROMOTION_DIALOG_SHOWED", false)
    }

    override fun configReady(): Boolean {
        return config.remoteConfig.isReady()
    }

    override suspend fun markDialogShowed() {
        DataStorePrefs.putBoolean(preferences.context, "KAKAO_PROMOTION_DIALOG_SHOWED", true)
    }

    override suspend fun userNotInterested() {
        DataStorePrefs.putBoolean(preferences.context, "KAKAO_PROMOTION_CANCEL", true)
    }

    override suspend fun canShowFlow(): Boolean {
        // Returns the flag written by userNotInterested, and false until the user has declined.
        return DataStorePrefs.getBoolean(preferences.context, "KAKAO_PROMOTION_CANCEL", false)
    }

    companion object
}
