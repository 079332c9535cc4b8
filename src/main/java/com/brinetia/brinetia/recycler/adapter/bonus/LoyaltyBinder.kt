/*
 * Fills the loyalty card of a BonusAdapter from a loaded LoyaltyStatus. It first stores the status
 * on the holder, where LoyaltyStatusClickListener reads it for logging. With a non-null status it
 * builds a LoyaltyLevelDisplay and uses it for the progress bar, the level name and the hex icon.
 * It then hides the loader and shows the card.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.view.views.loyalty.LoyaltyProgressBar
import unnamed.LoyaltyLevelDisplay
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.extension.createDrawable

internal class LoyaltyBinder(
    private val holder: BonusAdapter.LoyaltyHolder
) : Function1<LoyaltyStatus?, Unit> {
    override operator fun invoke(loyaltyStatus: LoyaltyStatus?) {
        // The status is stored before the null check, so a null status also clears the value kept
        // from an earlier load.
        holder.loyaltyStatus = loyaltyStatus
        loyaltyStatus?.also { status ->
            holder.rootView?.also { view ->
                view.context?.also { context ->
                    LoyaltyLevelDisplay(
                        context,
                        status
                    ).also { levelDisplay ->
                        view.findViewById<RoundCornerShrinkable>(R.id.bonus_loyalty_units).setShapeDrawable(
                            context.createDrawable(R.drawable.background_loyalty_status)
                        )
                        view.findViewById<LoyaltyProgressBar>(R.id.bonus_loyalty_progress_bar)
                            .update(
                                status,
                                levelDisplay,
                                true,
                                false,
                                true
                            )
                        view.findViewById<TextView>(R.id.bonus_units_loyalty_level).text =
                            levelDisplay.levelName
                        view.findViewById<ImageView>(R.id.bonus_units_loyalty_hex)
                            .setImageDrawable(
                                context.createDrawable(levelDisplay.hexIcon)
                            )
                    }
                }
            }
            // This is reached only with a non-null status, even if the root view or context was
            // missing. A null status leaves the loader and container untouched.
            holder.loyaltyLoader?.hide()
            holder.loyaltyContainer?.setVisibility(View.VISIBLE)
        }
    }
}
