package unnamed

/**
 * What the Kakao promotion view model reads: the promotion, its active flag, the dialog and the
 * flags that decide whether it is shown.
 */
interface KakaoPromotionSource {
    suspend fun getPromotion(): KakaoPromotion?
    fun deactivate()
    fun isActive(): Boolean
    fun activate()
    val state: DialogData
    suspend fun needsToShowDialog(): Boolean
    fun configReady(): Boolean
    suspend fun markDialogShowed()
    suspend fun userNotInterested()
    suspend fun canShowFlow(): Boolean
}
