/*
 * Base holder for game rows that reports impressions. isOnScreen decides whether the row counts as
 * visible, and getListPosition supplies its position. trackImpression builds a key from the bound
 * game and passes that key and the position to ImpressionManager. Subclasses can change any of
 * these by overriding the position, the visibility test or disableImpressions.
 */
package com.brinetia.brinetia.mixlist

import android.graphics.Rect
import android.util.Log
import android.view.View
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.impressions.ImpressionManager
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

abstract class GameRowViewHolder(protected val view: View):
    SimpleViewHolder<Game>(view) {

    open val disableImpressions = false

    //MARK: Impression functions
    open fun getListPosition():Pair<Int, Int?> {
        return Pair(this.adapterPosition, null)
    }

    open fun isOnScreen():Boolean {
        val rect = Rect()

        // The check fails early when the view has no height yet or no part of it is visible. For
        // example, with a view height of 200, a visible height of 100 passes (100 >= 100) and 99
        // does not.
        val heightOnScreen = if (this.view.height > 0 && this.view.getGlobalVisibleRect(rect)) rect.height() else return false

        return heightOnScreen >= (this.view.height * 0.5f)
    }

    open fun trackImpression(){
        // The key is "offerId_networkId" only when both fields have contents. Otherwise the
        // holder's simple class name is used. The link for packageNumber is sent before the
        // disableImpressions check, so it goes out even when the impression itself is skipped.
        val impressionLink = if (mItem != null) {
            if (mItem!!.offerId.hasContents()) {
                if (mItem!!.networkId.hasContents()) "${mItem!!.offerId}_${mItem!!.networkId}" else this::class.java.simpleName
            } else this::class.java.simpleName
        } else this::class.java.simpleName

        //Cue impression link
        ImpressionManager.sendImpressionLink(view.context, mItem?.packageNumber ?: "")

        //Create impression as long as there isn't an override to disable them.
        if (this.disableImpressions) Log.d("imp", "Disabled impression for $impressionLink") else
            ImpressionManager.addImpression(impressionLink, getListPosition())
    }
}
