/*
 * Creates SocialViewHolder rows for its adapter; the inner class needs that adapter instance to be
 * constructed.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.view.View

internal class ViewHolderFactory(
    private val adapter: BonusSocialAdapter
) : Function1<View, BonusSocialAdapter.SocialViewHolder> {
    override operator fun invoke(view: View) =
        adapter.SocialViewHolder(view)
}
