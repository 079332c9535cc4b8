/*
 * Draws a title row with a rotating arrow, and below it content that expands and fades in when
 * expanded is true, and shrinks and fades out when it is false. ExpandableSection keeps no state
 * of its own. The caller owns expanded and must flip it in onClick, which both the title and the
 * arrow button call. durationMillis sets the arrow rotation and every enter and exit animation, so
 * they all run over the same span.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.StyledText

@Composable
fun ExpandableSection(
    title: AnnotatedString,
    expanded: Boolean,
    durationMillis: Int,
    arrowPainter: Painter,
    onClick: () -> Unit,
    contentDescription: String,
    content: @Composable () -> Unit
) {
    // The arrow angle animates only when expanded changes, and settles at the angle for the
    // current state.
    // With expanded true the arrow settles at 180 degrees; with it false it settles at 0.
    // Each change takes durationMillis.
    val rotationDegree by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = durationMillis)
    )

    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            titleText(title = title, onClick = onClick)
            arrowButton(
                rotation = rotationDegree,
                onClick = onClick,
                arrowPainter = arrowPainter,
                contentDescription = contentDescription
            )
        }
        animatedContent(
            expanded = expanded,
            durationMillis = durationMillis,
            content = content
        )
    }
}

/**
 * Only the text itself is clickable, not the whole row. Tapping it calls the same onClick as the
 * arrow button.
 */
@Composable
fun titleText(title: AnnotatedString, onClick: () -> Unit) {
    StyledText(
        text = title,
        modifier = Modifier
            .clickable(onClick = onClick)
            ,
        color = MaterialTheme.colors.onSurface
    )
}

/**
 * The rotation applies only to the icon, so the button's touch area stays fixed while the arrow
 * turns. At 180 degrees the arrow is drawn upside down.
 */
@Composable
fun arrowButton(
    rotation: Float,
    onClick: () -> Unit,
    arrowPainter: Painter,
    contentDescription: String) {
    IconButton (onClick = onClick) {
        Icon(
            painter = arrowPainter,
            contentDescription = contentDescription,
            modifier = Modifier.rotate(rotation)
        )
    }
}

/**
 * expanded defaults to true, so a caller that omits it gets content that is shown and stays shown.
 */
@Composable
fun animatedContent(
    expanded: Boolean = true,
    durationMillis: Int,
    content: @Composable () -> Unit
) {
    // These remember calls have no keys, so each transition is built once with the durationMillis
    // of the first composition. A later change to durationMillis leaves these content transitions
    // as they were, while the arrow in ExpandableSection picks up the new value.
    val fadeInTransition = remember {
        fadeIn(animationSpec = TweenSpec(durationMillis = durationMillis, easing = FastOutLinearInEasing))
    }
    val expandTransition = remember {
        expandVertically(animationSpec = tween(durationMillis = durationMillis))
    }
    val fadeOutTransition = remember {
        fadeOut(animationSpec = TweenSpec(durationMillis = durationMillis, easing = LinearOutSlowInEasing))
    }
    val shrinkTransition = remember {
        shrinkVertically(animationSpec = tween(durationMillis = durationMillis))
    }
    // Joining transitions with + runs the height change and the fade at the same time. On exit,
    // AnimatedVisibility keeps the content composed until shrinking and fading finish, and only
    // then removes it.
    AnimatedVisibility(
        visible = expanded,
        enter = expandTransition + fadeInTransition,
        exit = shrinkTransition + fadeOutTransition
    ) {
        content()
    }
}
