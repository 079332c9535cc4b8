/*
 * Holds the games tab's compose content as one lambda instance, cast to a plain composable so it
 * can be passed to setContent.
 */
package com.brinetia.brinetia.view.views.game

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object GameViewComposables
{
    @Suppress("UNCHECKED_CAST")
    val content = composableLambdaInstance(-26756213, false, GameViewContent) as @Composable () -> Unit
}
