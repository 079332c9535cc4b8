package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon

/**
 * Click handler of one GenderOption: selects the item and reports its gender. The checked value
 * is not used, so clicking the selected option again reports it again.
 */
internal class GenderItemClick(
    private val item: GenderIcon,
    private val onGenderChanged: (Gender) -> Unit,
    private val mutableState: MutableState<Int?>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        mutableState.value = item.id
        onGenderChanged(item.gender)
    }
}
