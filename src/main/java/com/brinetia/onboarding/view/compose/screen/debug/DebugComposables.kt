/*
 * Provides composable lambdas for the debug screen: a placeholder text and a preview of the input
 * field.
 */
package com.brinetia.onboarding.view.compose.screen.debug

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString

internal object DebugComposables {

    /**
     * Also used as the placeholder of DebugInputField, so it shows whenever the field is empty.
     */
    val signupPreviewLambda: @Composable () -> Unit = {
        Text(
            AnnotatedString("Signup AB group: 1-100 (or 0 to reset)")
        )
    }

    /**
     * Keeps its own remembered text so typing works in the preview, and submitting does nothing.
     */
    val debugTextFieldPreviewLambda: @Composable () -> Unit = {
        val text = remember { mutableStateOf("") }

        DebugInputField(
            text = text.value,
            newText = { text.value = it },
            onSubmit = {}
        )
    }
}
