package com.lansatix.sdk;

import androidx.annotation.Nullable;

/**
 * Utility class to make configs for DracoAds
 */
public class DracoAdsConfig {

    /**
     * The code string is what gets sent as "md"; BANNER is the default when the media type is
     * null.
     */
    public enum MediaType {
        BANNER("1"),
        VIDEO("2"),
        AUDIO("3"),
        NATIVE("4"),
        SSAI("SSAI");

        String code;

        MediaType(String type) {
            this.code = type;
        }
    }

    protected enum Action {
        IMPRESSION("imp"),
        INTERACTION("ckp"),
        ;

        public String code;

        Action(String code) {
            this.code = code;
        }
    }

    /**
     * The label is fixed at construction: AdSize(300, 250) gives "300x250". Changing width or
     * height later does not update the label.
     */
    public static class AdSize {
        public Integer width;
        public Integer height;
        protected String label;

        /**
         * Constructor to generate an ad size instance.
         *
         * @param width ad width in pixels.
         * @param height ad height in pixels.
         */
        public AdSize(Integer width, Integer height) {
            this.width = width;
            this.height = height;
            this.label = width + "x" + height;
        }
    }

    public  String campaign;
    public  String adsID;
    public  MediaType media;
    public  AdSize size;
    public  String supplierID;
    public  String publisherID;
    public  String advertiserID;

    /**
     * Class constructor for config data required to measure ads.
     *
     * @param campaign id representing campaign being monitored.
     * @param adsID id representing adgroup inside campaign.
     * @param media is the media type.
     * @param size is the ad size.
     * @param supplierID id of supplier. It the platform you do pay.
     * @param publisherID id publisher. It is the platform you receive revenue.
     * @param advertiserID id of advertiser.
     */
    public DracoAdsConfig(@Nullable String campaign,
                          @Nullable String adsID,
                          @Nullable MediaType media,
                          @Nullable AdSize size,
                          @Nullable String supplierID,
                          @Nullable String publisherID,
                          @Nullable String advertiserID
                         ) {

        // Null values become "N/A" or defaults (BANNER, 320x50), so buildPayload never sees null
        // fields.
        this.campaign = campaign == null ? "N/A" : campaign;
        this.adsID = adsID == null ? "N/A" : adsID;
        this.media = media == null ? MediaType.BANNER : media;
        this.size = size == null ? new AdSize(320, 50): size;
        this.supplierID = supplierID == null ? "N/A" : supplierID;
        this.publisherID = publisherID == null ? "N/A" : publisherID;
        this.advertiserID = advertiserID == null ? "N/A" : advertiserID;
    }
}
