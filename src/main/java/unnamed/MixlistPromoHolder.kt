package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonField
import unnamed.KakaoPromotion as PromoEvent

@Retained
class MixlistPromoHolder {
    /**
     * Filled from the JSON key "mixlistPromoEvent". It stays null when the key is absent, and only
     * this class can set it.
     */
    @JsonKey("mixlistPromoEvent")
    @JsonField
    var promoEvent: PromoEvent? = null
        private set
}
