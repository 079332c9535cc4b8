/*
 * Builds a user from a string attribute map, with units set to 0 when missing or not an integer.
 */
package com.brinetia.common.model.models.user

class HexUser(
    val id: String?,
    val units: Int,
    val hostAppName: String?,
    val hostAppImageUrl: String?,
    private val isHexCampaign: Boolean,
) {

    constructor(map: HashMap<String, String>) : this(
        id = map["uid"],
        units = map["af_sub1"]?.toIntOrNull() ?: 0,
        hostAppName = map["af_sub2"],
        hostAppImageUrl = map["af_sub3"],
        isHexCampaign = map["campaign"]?.contains("hex") ?: false,
    )

    fun exists(): Boolean {
        val id = this.id

        // A null or empty id, or a campaign value lacking "hex", makes this false.
        return isHexCampaign && !id.isNullOrEmpty()
    }
}
