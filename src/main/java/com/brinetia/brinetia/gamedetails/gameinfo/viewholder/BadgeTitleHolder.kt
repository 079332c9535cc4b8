/*
 * Holds a badge title row's view, with no fields or binding of its own.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BadgeTitleHolder(view: View) : RecyclerView.ViewHolder(view)
