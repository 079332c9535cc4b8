/*
 * Gson fills promoEvent from the JSON key mixlistPromoEvent; other classes can only read it.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import unnamed.KakaoPromotion

@Retained
class MixlistPromoHolder {
    @SerializedName("mixlistPromoEvent")
    @Expose
    var promoEvent: KakaoPromotion? = null
        private set
}
