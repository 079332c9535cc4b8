/*
 * Contract for items that record impressions, exposing package number, on-screen flag and
 * impression data.
 */
package com.brinetia.brinetia.model.models.impression

interface Impressionable {
    fun trackImpression()
    val packageNumber: String?
    val isOnScreen: Boolean
    val impressionListData: ImpressionData
}
