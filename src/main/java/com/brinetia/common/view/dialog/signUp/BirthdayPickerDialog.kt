/*
 * Builds a birthday picker on top of DatePickerDialog by inflating its own layout, looking up the
 * title, the two buttons and three wheels, and handing those wheels to the base class through the
 * abstract getters. The init block colors and labels the views from the view model and wires the
 * buttons. It then calls initLayout, which reads the wheel fields and so must come after they are
 * assigned, and finally sets the inflated view on the builder.
 */
package com.brinetia.common.view.dialog.signUp

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brinetia.common.R
import com.brinetia.common.component.scroll.recyclerView.SlowRecyclerView
import com.brinetia.common.viewModel.viewModels.signUp.BirthdayPickerDialogViewModel

class BirthdayPickerDialog (
    context: Context,
    val viewModel: BirthdayPickerDialogViewModel
) : DatePickerDialog(context, viewModel.text) {

    private val dialogView = View.inflate(context, R.layout.common_dialog_birthday, null)

    private val titleView : TextView       = dialogView.findViewById(R.id.common_birthday_dialog_title)
    private val positiveButton : TextView  = dialogView.findViewById(R.id.common_birthday_dialog_positive)
    private val negativeButton : TextView  = dialogView.findViewById(R.id.common_birthday_dialog_negative)

    private val dayScroll : SlowRecyclerView    = dialogView.findViewById(R.id.common_birthday_dialog_day_scroll)
    private val monthScroll : SlowRecyclerView  = dialogView.findViewById(R.id.common_birthday_dialog_month_scroll)
    private val yearScroll : SlowRecyclerView   = dialogView.findViewById(R.id.common_birthday_dialog_year_scroll)

    init {
        setUpColors()
        setUpText()
        setUpButtons()
        initLayout()
        builder.setView(dialogView)
    }

    /// OVERRIDES ///

    override val minYearFromToday: Int get() = 13

    /**
     * With 13 and 100, the year wheel runs from 100 to 13 years before the current year, 88 values
     * in all.
     */
    override val maxYearFromToday: Int get() = 100

    /**
     * The base class reads these getters from initLayout on, after the fields above are already
     * set.
     */
    override val dayRecycler: SlowRecyclerView get() = dayScroll

    override val monthRecycler: SlowRecyclerView get() = monthScroll

    override val yearRecycler: SlowRecyclerView get() = yearScroll

    /// BUTTONS ///

    fun setUpButtons() {
        setPositiveButton(positiveButton){ onPositiveClicked(it) }
        setNegativeButton(negativeButton){ onNegativeClicked(it) }
    }

    /**
     * onDateClick passes the date on only when it passes its checks, but the dialog is dismissed
     * either way.
     */
    private fun onPositiveClicked(view : View){
        onDateClick()
        dismiss()
    }

    private fun onNegativeClicked(view : View){
        // With no listener set, only the dismiss happens.
        listener?.cancelDate()
        dismiss()
    }

    /// USER EXPERIENCE ///

    fun setUpColors(){
        dialogView.setBackgroundColor(viewModel.background)
        titleView.setTextColor(viewModel.text)
        // The six bars above and below each wheel all take the divider color.
        listOf(
            R.id.common_birthday_dialog_day_top_bar,
            R.id.common_birthday_dialog_day_bottom_bar,
            R.id.common_birthday_dialog_month_top_bar,
            R.id.common_birthday_dialog_month_bottom_bar,
            R.id.common_birthday_dialog_year_top_bar,
            R.id.common_birthday_dialog_year_bottom_bar
        ).forEach{ dialogView.findViewById<View>(it).setBackgroundColor(viewModel.divider) }
        positiveButton.setTextColor(viewModel.positiveButton)
        negativeButton.setTextColor(viewModel.text)
    }

    fun setUpText(){
        // The view model holds string resource ids, which are resolved against the dialog's
        // context here.
        titleView.text = context.getString(viewModel.title)
        positiveButton.text = context.getString(viewModel.buttonPositive)
        negativeButton.text = context.getString(viewModel.buttonNegative)
    }

}
