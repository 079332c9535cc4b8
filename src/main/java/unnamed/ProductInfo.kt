/*
 * Reads one product's fields from a JSON object once, at construction, and keeps them as read-only
 * properties; it is Serializable and protected from shrinking by @Keep.
 */
package unnamed

import androidx.annotation.Keep
import java.io.Serializable
import org.json.JSONObject

@Keep
class ProductInfo(json: JSONObject) : Catalogued, Serializable {

    /**
     * units starts at 0 and can only change from inside this class.
     */
    var units: Int = 0
        private set
    val brand = getStringOrEmpty(json, "brand")
    val privateTitle = getStringOrEmpty(json, "title")
    val privateDesc = getStringOrEmpty(json, "description")
    val subdesc = getStringOrEmpty(json, "subd")
    val sku = getStringOrEmpty(json, "sku")
    val terms = getStringOrEmpty(json, "terms")
    val listPrice = getIntValue(0, "list_price", json)
    /**
     * isAvatar is true only when the avat value reads as 1.
     */
    val isAvatar = getIntValue(0, "avat", json) == 1
    val color = getStringOrEmpty(json, "col")
    val lightColor = getStringOrEmpty(json, "lcol")
    val addSuffix = getBooleanValue("sfx", json)
    val imgUrl = getStringValue("img", json)
    val kind = getStringOrEmpty(json, "kind")
    val usesGems = getBooleanValue("use_gems", json)
    /**
     * button and subtitle are not read from the JSON and stay empty.
     */
    private val button: String = ""
    val subtitle: String = ""
}
