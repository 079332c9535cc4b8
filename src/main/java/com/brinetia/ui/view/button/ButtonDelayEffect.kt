/*
 * Suspend function that returns Unit at once, without suspending or delaying.
 */
package com.brinetia.ui.view.button

internal suspend fun ButtonDelayEffect() = Unit
