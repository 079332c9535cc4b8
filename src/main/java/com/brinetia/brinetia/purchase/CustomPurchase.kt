/*
 * Adds purchase screen, dialog and share texts to a purchase, each parsed from its own JSON key
 * with JSONParser.parseJSONString.
 */
package com.brinetia.brinetia.purchase

import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONObject

/**
 * A [Purchase] alternative that supports different text for parts of the purchase UI.
 * Reuses the [Purchase] object.
 */
class CustomPurchase(jsonObject: JSONObject) : Purchase(jsonObject) {

    /**
     * These initializers run after the Purchase constructor has parsed the shared keys. They read
     * the same JSONObject in declaration order.
     */
    val subtitle: String = JSONParser.parseJSONString(jsonObject, "purchase_sub_title")
    val listTitle: String = JSONParser.parseJSONString(jsonObject, "purchase_list_title")
    val listDescription: String = JSONParser.parseJSONString(jsonObject, "purchase_list_description")
    val detailsTitle: String = JSONParser.parseJSONString(jsonObject, "purchase_details_title")
    val detailsDescription: String = JSONParser.parseJSONString(jsonObject, "purchase_details_description")
    val detailsButton: String = JSONParser.parseJSONString(jsonObject, "purchase_details_button")
    val dialogTitle: String = JSONParser.parseJSONString(jsonObject, "purchase_dialog_title")
    val dialogBody: String = JSONParser.parseJSONString(jsonObject, "purchase_dialog_body")
    val shareMessage: String = JSONParser.parseJSONString(jsonObject, "share_message")
}
