/*
 * Renders one signup illustration page from SignupIllustrationData: an image from state.imageId
 * above a centred H2 title built from state.titleId. Children stack from the bottom of the column,
 * and the image takes whatever height the title leaves.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.H2Text

internal object IllustrationContentLambda: @Composable (SignupIllustrationData) -> Unit {
    @Composable
    override fun invoke(state: SignupIllustrationData) {
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weight(1f) modifier works only inside the Column scope. It gives the image all
            // the height left after the title is measured. ContentScale.Fit then shows the whole
            // picture inside that box without cropping.
            Image(
                painter = painterResource(id = state.imageId),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            // The title is taken from the resource id on each composition, so a changed titleId
            // shows up on the next recomposition.
            val text = getAnnotatedString(state.titleId)
            H2Text(
                text = text,
                modifier = Modifier
                    .padding(
                        horizontal = 28.dp,
                        vertical = 12.dp
                    ),
                align = TextAlign.Center
            )
        }
    }
}
