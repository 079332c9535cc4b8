/*
 * Chooses between two Lottie animations by the granted flag, loading each composition through
 * LottieUtils from a raw resource.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.brinetia.onboarding.R
import com.brinetia.ui.image.LottieUtils

@Suppress("FunctionName")
internal object PermissionAnimationLambda {
  val renderAnimation: @Composable (permissionGranted: Boolean) -> Unit =
      { permissionGranted ->
        if (permissionGranted) {
          // Granted: no iterations argument is passed, so the completion animation runs with the
          // library default instead of looping.
          LottieAnimation(
              composition = LottieUtils.getLottieComposition(R.raw.onboarding_permissions_complete))
        } else {
          // Not granted: the explanation animation loops forever until the flag flips and this
          // branch is replaced.
          LottieAnimation(
              composition = LottieUtils.getLottieComposition(R.raw.onboarding_permissions_explanation),
              iterations = LottieConstants.IterateForever,
          )
        }
      }
}
