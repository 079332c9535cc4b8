/*
 * Shows a row of three gender choice buttons and reports the chosen gender to the caller.
 * GenderButtonGroup keeps the selected icon id in remembered state and draws one GenderButton per
 * icon. Each button works out its fill, icon tint, label and ripple colors from whether it is
 * selected. A click records that icon's id and passes its Gender to onGenderChanged. The preview
 * feeds the group's callback into a local state setter.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon
import com.brinetia.ui.style.UiRippleTheme
import com.brinetia.ui.style.UiTheme

@Composable
fun GenderButtonGroup(
    onGenderChanged: (Gender) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null means nothing is selected yet, so no button matches at first. Because selection
    // compares ids, icons that shared an id would show as selected together.
    var value by remember { mutableStateOf<Int?>(null) }

    val genderIcons = listOf(
        GenderIcon.male,
        GenderIcon.female,
        GenderIcon.other
    )

    Row(
        modifier = modifier.width(265.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        genderIcons.forEach { genderIcon ->
            GenderButton(
                genderIcon = genderIcon,
                selected = value == genderIcon.id,
                onClick = { isSelected ->
                    value = genderIcon.id
                    onGenderChanged(genderIcon.gender)
                }
            )
        }
    }
}

@Composable
private fun GenderButton(
    genderIcon: GenderIcon,
    selected: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.button,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    // The selected flag goes where ButtonColors expects its enabled flag, so a selected button
    // gets the enabled colors and an unselected one gets the disabled colors.
    val finalContentColor = colors.contentColor(selected)
    val finalBackgroundColor = colors.backgroundColor(selected)
    // The ripple uses the background of the opposite state, so it previews the color the button
    // will change to.
    val immutableFinalBackgroundColor = colors.backgroundColor(!selected)
    // A selected label takes the button's fill color rather than its content color.
    val finalTextColor = if (selected) finalBackgroundColor.value else finalContentColor.value

    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CompositionLocalProvider(
            LocalRippleTheme provides UiRippleTheme(
                rippleColor = immutableFinalBackgroundColor.value
            )
        ) {
            OutlinedButton(
                modifier = modifier.size(width = 80.dp, height = 72.dp),

                onClick = { onClick(!selected) },

                border = BorderStroke(0.dp, Color.Transparent),

                elevation = ButtonDefaults.elevation(
                    pressedElevation = 4.dp
                ),

                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = finalBackgroundColor.value
                ),

                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(
                    painter = painterResource(genderIcon.drawableId),
                    contentDescription = stringResource(genderIcon.stringId),
                    modifier = Modifier
                        .size(36.dp),
                    tint = finalContentColor.value
                )

            }
        }
        Spacer(Modifier.height(8.dp))
        ProvideTextStyle(style) {
            Text(
                text = stringResource(id = genderIcon.stringId),
                color = finalTextColor
            )
        }
    }
}

@Composable
@Suppress("UNUSED_VARIABLE")
private fun GenderButtonPreview() {
    // The gender value is never read. Only the setter is used as the callback.
    val (gender, setGender) = remember { mutableStateOf(Gender.UNDEFINED) }
    UiTheme {
        GenderButtonGroup(onGenderChanged = setGender)
    }
}
