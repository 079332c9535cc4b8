/*
 * Pairs each Gender value with its legacy numeric id, icon drawable and picker label, and exposes
 * three fixed instances through companion getters.
 */
package com.brinetia.common.model.models.user

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brinetia.common.R

data class GenderIcon(
    @Deprecated("Legacy field. Use gender enums instead")
    val id: Int,
    val gender: Gender,
    @DrawableRes val drawableId: Int,
    @StringRes val stringId: Int
) {
    companion object {
        /**
         * Each getter builds a new instance on every access, so compare these by value with
         * equals, which the data class derives from all four fields, rather than by reference.
         */
        val female: GenderIcon
            get() = GenderIcon(
                id = 1,
                gender = Gender.FEMALE,
                drawableId = R.drawable.common_icon_female,
                stringId = R.string.common_gender_picker_female
            )

        val male: GenderIcon
            get() = GenderIcon(
                id = 0,
                gender = Gender.MALE,
                drawableId = R.drawable.common_icon_male,
                stringId = R.string.common_gender_picker_male
            )

        val other: GenderIcon
            get() = GenderIcon(
                id = 2,
                gender = Gender.OTHER,
                drawableId = R.drawable.common_icon_transgender,
                stringId = R.string.common_gender_picker_other
            )
    }
}
