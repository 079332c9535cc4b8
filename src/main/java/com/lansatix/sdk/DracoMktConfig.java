package com.lansatix.sdk;

import androidx.annotation.Nullable;

/**
 * Utility class to make configs for DracoMkt
 */
public class DracoMktConfig {
    public String supplierID;
    public String publisherID;
    public String campaign;


    /**
     * Class constructor for config data required to measure ads.
     *
     * @param campaign id representing campaign being monitored.
     * @param supplierID supplier of the traffic.
     * @param publisherID publisher of the ad.
     *
     */
    public DracoMktConfig(@Nullable String campaign, @Nullable  String supplierID, @Nullable  String publisherID) {
        // Null arguments become "N/A", so the payload always carries these keys.
        this.campaign = campaign == null ? "N/A" : campaign;
        this.supplierID = supplierID == null ? "N/A" : supplierID;
        this.publisherID = publisherID == null ? "N/A" : publisherID;
    }
}
