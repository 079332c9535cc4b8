/*
 * Binds one game into a RecyclerView card once, at construction: the parsed HTML description, a
 * tap-to-expand description toggle, a five-star rating row, the uppercased category and a row of
 * multiplier dots. The views are looked up by id in field initializers, which run before the init
 * block because they are declared above it. Variant 0 toggles the description in place with slide
 * animations, while variant 2 restyles the link text and hands description-card taps to
 * ClickActionListener2 with the callback. Both icon rows clear their layout first and then add
 * ImageViews one at a time.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.Game
import com.brinetia.brinetia.R
import java.util.Locale
import kotlin.math.max

class GameViewHolder(view: View, val game: Game, variant: Int, callback: () -> Unit) :
        RecyclerView.ViewHolder(view) {
    val categoryText: TextView = view.findViewById(R.id.game_category)
    val pxpMultiplierLayout: LinearLayout = view.findViewById(R.id.pxp_multiplier)
    val pxpMultiplierText: TextView = view.findViewById(R.id.pxp_multiplier_word)
    val descText: TextView = view.findViewById(R.id.game_desc)
    val showMoreText: TextView = view.findViewById(R.id.show_more)
    val descCard: View = view.findViewById(R.id.game_desc_card)
    /**
     * This looks up the same id as descCard, so both fields hold the same view.
     */
    val descCardClickable: View = view.findViewById(R.id.game_desc_card)

    companion object {
        const val DEFAULT_VARIANT = 0
    }

    init {
        val outerLayout: LinearLayout = view.findViewById(R.id.game_rating)

        val context = view.context

        /* set description */
        descText.text =
                ColorParser.parseHtml(game.desc) ?: ""
        showMoreText.text = view.context.getString(R.string.game_show_more)

        /* set up 'read more' */
        descCardClickable.setOnClickListener {
            // The toggle uses descText visibility as its state: GONE means collapsed, so a tap
            // expands it and switches the label to show-less, and any other visibility collapses
            // it.
            if (variant == DEFAULT_VARIANT) {
                // show description attached to card
                if (descText.visibility == View.GONE) {
                    // show
                    AnimationActionListener.slideDown(descText)
                    showMoreText.text = itemView.context.getString(R.string.game_show_less)
                } else {
                    // hide
                    AnimationActionListener.slideUp(descText)
                    showMoreText.text = itemView.context.getString(R.string.game_show_more)
                }
            }
        }

        // variant 2 has its own desc card click listener
        if (variant == 2) {
            // TextView's textSize setter takes scaled pixels, so the pixel dimension is divided by
            // density to get back a density-independent size.
            showMoreText.textSize =
                    context.resources.getDimensionPixelSize(R.dimen.text_size_tiny) / DisplayUtils.getDensity(
                        context
                    )
            showMoreText.text = view.context.getString(R.string.game_more_details)
            // descCard is the same view that got the toggle listener above, so this call replaces
            // that listener for variant 2.
            descCard.setOnClickListener(ClickActionListener2(view, this, callback))
        }

        /* update rating stars */
        val rating = game.rating
        outerLayout.removeAllViews()
        // Builds exactly five stars. For example, rating 3.5 gives full stars for i = 0..2 (3.5 >=
        // i + 1), a half star for i = 3 (3.5 > 3) and an empty star for i = 4.
        var i = 0
        while (i < 5) {
            // star icon
            val starImage = ImageView(context)
            outerLayout.addView(starImage)
            /* padding between stars */
            if (i < 4) {
                // Only the first four stars get 3dp of end padding, so nothing trails the last
                // star.
                starImage.setPaddingRelative(0, 0, DisplayUtils.dpToPxInt(3, context), 0)
            }
            /* full/empty attribute */
            val starImageRes = if (rating >= i + 1) {
                R.attr.icon_star_full
            } else if (rating > i) {
                R.attr.icon_star_half
            } else {
                R.attr.icon_star_empty
            }
            // The star icons are theme attributes, so they are resolved to drawable ids for the
            // current theme before they are set.
            starImage.setImageResource(ThemeResources.resolveThemeResourceId(starImageRes, context))
            /* increment */
            ++i

        }

        /* category */
        val textCategory = game.category.uppercase(Locale.getDefault())
        categoryText.text = textCategory

        /* multiplier */
        pxpMultiplierLayout.visibility = View.VISIBLE
        pxpMultiplierText.visibility = View.VISIBLE

        val context1 = itemView.context
        val multiplierLayout = pxpMultiplierLayout
        val multiplier = game.pxpMultiplier

        multiplierLayout.removeAllViews()

        // We can set a minimum number of dots, and the dynamic max
        val minDots = 4.0
        // At least four dots are drawn, and a larger multiplier raises the count. For example,
        // multiplier 2 draws 4 dots, and multiplier 5.5 draws 6 because the loop runs for ii =
        // 0..5 while ii < 5.5.
        val maxMultiplier = max(minDots, multiplier)

        var ii = 0
        while (ii < maxMultiplier) {
            val i1 = ii.toDouble()
            val dot = ImageView(context1)
            multiplierLayout.addView(dot)
            // The cast works because addView gives the dot LinearLayout's default params, which
            // extend MarginLayoutParams.
            val params = dot.layoutParams as ViewGroup.MarginLayoutParams
            params.height = DisplayUtils.dpToPx(context1, 8f)

            // Every dot except the last is 10dp wide with 2dp of end padding; the last is 8dp
            // wide, matching the 8dp height.
            if (i1 < maxMultiplier - 1) {
                dot.setPaddingRelative(0, 0, DisplayUtils.dpToPx(context1, 2f), 0)
                params.width = DisplayUtils.dpToPx(context1, 10f)
            } else {
                params.width = DisplayUtils.dpToPx(context1, 8f)
            }
            dot.layoutParams = params

            val index = i1 + 1
            // Dots fill from the left. For example, multiplier 2.5 makes dots 1 and 2 green (2.5
            // >= index), dot 3 half green (2.5 > 2) and dot 4 an outline (2.5 > 3 fails).
            dot.setImageResource(
                when (true) {
                    (multiplier >= index) ->
                        ThemeResources.resolveThemeResourceId(R.attr.circle_green, context1)

                    (multiplier >= index) ->
                        ThemeResources.resolveThemeResourceId(R.attr.circle_gray, context1)

                    (multiplier > i1) ->
                        ThemeResources.resolveThemeResourceId(R.attr.circle_half_green_med, context1)

                    else ->
                        ThemeResources.resolveThemeResourceId(R.attr.circle_outline_gray_med, context1)
                }
            )
            ii++
        }
    }
}
