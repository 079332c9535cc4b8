package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.util.dialog.DialogManager

/** Runs on each page change of the game details pager: pending dialogs may show on any page. */
class PageSelectedCallback(private val details: GameDetails) : (Int) -> Unit {
    override fun invoke(position: Int) {
        DialogManager.showDialogs(details)
    }
}
