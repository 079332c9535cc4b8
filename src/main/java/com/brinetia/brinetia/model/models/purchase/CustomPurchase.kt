/*
 * Extends the base purchase model with display text read from the same JSON object: a subtitle,
 * list and details text, a details button label, dialog title and body, and a share message. The
 * base constructor parses the shared fields first, then each property here reads its own key.
 */
package com.brinetia.brinetia.model.models.purchase

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

class CustomPurchase(jsonObject: JSONObject) : Purchase(jsonObject) {
    val subtitle: String = JSONParser.parseJSONString(jsonObject,"purchase_sub_title")
    val listTitle: String = JSONParser.parseJSONString(jsonObject,"purchase_list_title")
    val listDescription: String  = JSONParser.parseJSONString(jsonObject,"purchase_list_description")
    val detailsTitle: String  = JSONParser.parseJSONString(jsonObject,"purchase_details_title")
    val detailsDescription: String = JSONParser.parseJSONString(jsonObject,"purchase_details_description")
    val detailsButton: String = JSONParser.parseJSONString(jsonObject,"purchase_details_button")
    val dialogTitle: String = JSONParser.parseJSONString(jsonObject,"purchase_dialog_title")
    val dialogBody: String = JSONParser.parseJSONString(jsonObject,"purchase_dialog_body")
    val shareMessage: String = JSONParser.parseJSONString(jsonObject, "share_message")
}
