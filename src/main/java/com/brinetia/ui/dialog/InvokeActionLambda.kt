package com.brinetia.ui.dialog

internal class InvokeActionLambda
/**
 * Constructs an `InvokeActionLambda` with the given action to be executed when invoked.
 *
 * @param action The action to execute when this InvokeActionLambda is invoked.
 */
constructor(private val action: () -> Unit) {
   // It can be called from coroutines, but the action itself runs synchronously.
   suspend operator fun invoke() {
        action()
    }
}
