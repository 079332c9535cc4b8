/*
 * Reads a share message, an avatar id and the texts of two dialogs from one JSON object, keeping
 * each dialog as its own serializable object. The confirmation dialog also builds its message as
 * styled text. It first writes the conversion count into the description's default slot, then
 * swaps the unit-hex and gem markers for drawables sized in dp.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import java.io.Serializable
import org.json.JSONObject

class RewardShareContent(json: JSONObject) : ShareableReward, Serializable {

    /**
     * The marker strings that can appear in description text, and the dp sizes of the icons that
     * replace them.
     */
    companion object {
        private const val GEM_PLACEHOLDER = "~:GEM:~"
        private const val GEMS_WIDTH = 20
        private const val GEMS_HEIGHT = 16

        private const val UNIT_HEX_PLACEHOLDER = "~:HEX:~"
        private const val UNIT_HEX_WIDTH = 13
        private const val UNIT_HEX_HEIGHT = 14

        private const val LOYALTY_STATUS_INDICATOR = "~:LS:~"
    }

    override val shareMessage = JsonUtils.getString(json, "share_message")
    override val avatarId = JsonUtils.getString(json, "avatar_id")
    override val confirmationDialog = ConfirmationDialog(json)
    override val thankYouDialog = ThankYouDialog(json)

    class ConfirmationDialog(json: JSONObject) : Serializable {

        val title = JsonUtils.getString(json, "confirm_title")
        val description = JsonUtils.getString(json, "confirm_description")

        // The icon, width, height and anchor lists are matched by position. Entry 0 of each list
        // is the units icon and entry 1 is the gem icon. Reordering one list without the others
        // pairs an anchor with the wrong drawable or size.
        fun buildMessage(
            conversion: Int,
            context: RewardDetails,
        ): SpannableStringBuilder {

            val quantity = conversion.toString()
            // The count fills the default slot first, so a conversion of 5 puts "5" into the text
            // before any icon spans are added.
            val text = SpannableTextUtils.replaceDefaultPlaceholder(description, quantity)

            val icons = listOf(
                ThemeResources.getDrawable(R.drawable.icon_units, context),
                ThemeResources.getDrawable(R.drawable.icon_loyalty_gems, context)
            )
            // The dp sizes become pixels for the given context, so the 13×14 dp hex comes out as
            // 26×28 px at density 2.
            val iconWidths = listOf(
                DisplayUtils.dpToPx(UNIT_HEX_WIDTH, context),
                DisplayUtils.dpToPx(GEMS_WIDTH, context)
            )
            val iconHeights = listOf(
                DisplayUtils.dpToPx(UNIT_HEX_HEIGHT, context),
                DisplayUtils.dpToPx(GEMS_HEIGHT, context)
            )
            val iconAnchors = listOf(
                UNIT_HEX_PLACEHOLDER,
                GEM_PLACEHOLDER
            )

            return SpannableTextUtils.insertDrawables(
                inputText = text,
                drawables = icons,
                widths = iconWidths,
                heights = iconHeights,
                anchors = iconAnchors
            )
        }

    }

    class ThankYouDialog(json: JSONObject) : Serializable {

        val title = JsonUtils.getString(json, "thankyou_title")
        val subtitle = JsonUtils.getString(json, "thankyou_sub_title")
        val description = JsonUtils.getString(json, "thankyou_description")
        val button = JsonUtils.getString(json, "thankyou_button")
        /**
         * Unlike the other fields, image is read through readString, which takes the key first and
         * the JSON second.
         */
        val image = JsonUtils.readString("thankyou_image", json)

    }

}
