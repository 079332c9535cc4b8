package unnamed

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
