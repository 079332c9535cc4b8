/*
 * Renders a row of three toggle buttons, one each for male, female and other, where at most one is
 * shown selected. GenderPicker keeps the selected id in remembered state that starts null, so
 * nothing is selected at first. It builds each option's click handler with GenderItemClick from
 * the item, the caller's callback and that state. GenderOption turns the selected flag into colors
 * from the ButtonColors, tints the icon and the label below it, and supplies a ripple theme for
 * the toggle.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:JvmName("GenderSelectorKt")

package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import androidx.compose.ui.Alignment
import com.brinetia.ui.style.UiRippleTheme
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon
import androidx.compose.ui.Modifier
import androidx.compose.material.ButtonColors
import androidx.compose.ui.text.TextStyle

@Composable
public fun GenderPicker(
    onGenderChanged: (Gender) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null means no option is selected; remember keeps the id across recompositions.
    val selectedId = remember { mutableStateOf<Int?>(null) }
    // Ids 0, 1 and 2 are compared with selectedId, so they must stay distinct; the list is rebuilt
    // on every recomposition.
    val pickerItems = listOf(
        GenderIcon(
            id = 0,
            gender = Gender.MALE,
            drawableId = R.drawable.common_icon_male,
            stringId = R.string.common_gender_picker_male
        ),
        GenderIcon(
            id = 1,
            gender = Gender.FEMALE,
            drawableId = R.drawable.common_icon_female,
            stringId = R.string.common_gender_picker_female
        ),
        GenderIcon(
            id = 2,
            gender = Gender.OTHER,
            drawableId = R.drawable.common_icon_transgender,
            stringId = R.string.common_gender_picker_other
        )
    )

    // The three options share a fixed width of 265dp, applied after the caller's modifier.
    Row(
        modifier = modifier.width(265.dp)
    ) {
        // An option is selected only when its id equals selectedId, so a null id leaves all three
        // unselected.
        pickerItems.map { item ->
            GenderOption(
                item = item,
                selected = selectedId.value == item.id,
                onGenderChanged = GenderItemClick(
                    item = item,
                    onGenderChanged = onGenderChanged,
                    mutableState = selectedId
                )
            )
        }
    }
}

/**
 * Draws a single option as an icon toggle above a text label, with both colored from the selected
 * flag.
 */
@Composable
public fun GenderOption(
    item: GenderIcon,
    selected: Boolean,
    onGenderChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    colors: ButtonColors = ButtonDefaults.buttonColors()
) {
    // backgroundColor and contentColor return State values, which are read below through value.
    val optionColor = colors.backgroundColor(selected)
    val selectedColor = colors.contentColor(selected)
    val unselectedColor = colors.contentColor(!selected)
    // Label and icon follow one rule: selected uses contentColor(true), unselected uses
    // backgroundColor(false), so an unselected option shows its icon and text in the unselected
    // background color.
    val labelColor = if (selected) selectedColor.value else optionColor.value

    // The column ignores the modifier parameter; it is applied to the toggle button instead.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.wrapContentSize()
    ) {
        // Ripple color is the content color for the opposite state, so a selected option ripples
        // in the unselected content color.
        CompositionLocalProvider(LocalRippleTheme provides UiRippleTheme(unselectedColor.value)) {
            IconToggleButton(
                checked = selected,
                onCheckedChange = onGenderChanged,
                modifier = modifier
            ) {
                Icon(
                    painter = painterResource(item.drawableId),
                    contentDescription = null,
                    tint = if (selected) selectedColor.value else optionColor.value
                )
            }
        }

        // Adds an 8dp gap between the icon and the label.
        Spacer(modifier = Modifier.height(8.dp))

        ProvideTextStyle(textStyle) {
            Text(
                text = stringResource(item.stringId),
                color = labelColor
            )
        }
    }
}
