/*
 * Builds the welcome dialog's scrollable body: a banner and title, a progress indicator, a welcome
 * message, a clickable support text and a centered positive button. Content collects the user id
 * from GuestViewModel into state and hands it to WelcomeMessage, which formats it as a date. The
 * support text's link click is routed to onDismiss and the button to onConfirm; both callbacks
 * default to doing nothing.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.drawable.ProgressIndicator
import com.brinetia.ui.view.text.StyledText
import com.brinetia.ui.view.text.TitleText
import java.text.DateFormat
import java.util.Date
import unnamed.defaultButtonStyle
import unnamed.textColor

/** Welcome message with the formatted date and a clickable support text. */
@Composable
fun WelcomeMessage(
  viewModel: GuestViewModel,
  userId: Long?,
  onClick: () -> Unit
) {
  Column {
    // The same support string is both shown by ClickableText and handed to onAnnotatedStringClick,
    // so both work on identical text.
    val support = getAnnotatedString(id = R.string.welcome_dialog_body_support)
    // With a null userId no date is formatted, and an empty text is passed as the message's
    // format argument. The date follows the device's default locale.
    val dateText = userId?.let {
      // Date(long) reads the value as milliseconds since the epoch, so 86_400_000 becomes one day
      // after it.
      val date = Date(it)
      DateFormat.getDateInstance().format(date)
    }

    StyledText(
      text = getAnnotatedString(
        id = R.string.welcome_dialog_body_welcome_message,
        dateText.orEmpty(),
      ),
      modifier = Modifier.padding(
        bottom = 16.dp
      )
    )

    // The remembered lambda is only rebuilt when onClick changes; whatever string the handler
    // passes is dropped, and onClick (onDismiss from Content) runs without it.
    val onLinkClick = onAnnotatedStringClick(
      support,
      remember(onClick) { { _: String -> onClick() } }
    )

    ClickableText(
      text = support,
      style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.textColor),
      onClick = onLinkClick
    )
  }
}

/** Banner image with the dialog title below it. */
@Composable
fun WelcomeBanner(
  title: AnnotatedString,
  image: Int
) {
  // A null contentDescription marks the banner as decorative for accessibility. FillWidth scales
  // it to the dialog's width, and its height follows the aspect ratio.
  Column {
    Image(
      painter = painterResource(id = image),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth(),
      contentScale = ContentScale.FillWidth
    )

    TitleText(
      text = title,
      modifier = Modifier.padding(
        start = 24.dp,
        top = 24.dp,
        end = 24.dp
      ),
    )
  }
}

/** Positive button centered in a full-width row. */
@Composable
fun PositiveButton(
  text: AnnotatedString,
  modifier: Modifier,
  onClick: () -> Unit
) {
  // The 32dp top padding separates the button from the support text, and the full-width row lets
  // Arrangement.Center center it.
  Row(
    modifier = Modifier
      .padding(top = 32.dp)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Center
  ) {
    val style = defaultButtonStyle()
    // This gives 52dp of inner padding on each side of the button label.
    val contentPadding = PaddingValues(horizontal = 52.dp)
    // The button expects a suspending click handler
    val onClickAction: suspend () -> Unit = remember(onClick) { suspend { onClick() } }

    ButtonWithText(
      modifier = modifier,
      onClick = onClickAction,
      text = text,
      style = style,
      isLoading = false,
      enabled = true,
      contentPadding = contentPadding
    )
  }
}

/** Scrollable content of the welcome dialog. */
@Composable
fun Content(
  onConfirm: () -> Unit = {},
  onDismiss: () -> Unit = {},
  viewModel: GuestViewModel,
) {
  // remember keeps the same flow object across recompositions, so collectAsState does not
  // resubscribe. The no-argument collectAsState requires a StateFlow, so the first frame already
  // shows its current value.
  val userId by remember { viewModel.userIdFlow }.collectAsState()

  // Because background comes after verticalScroll, it is sized to the full scrolled content rather
  // than to the viewport.
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .background(MaterialTheme.colors.surface)
  ) {
    WelcomeBanner(
      image = R.mipmap.welcome_back_dialog_banner,
      title = AnnotatedString(
        text = stringResource(
          id = R.string.welcome_dialog_title
        )
      )
    )

    // The 24dp start and end padding matches the title's inset in WelcomeBanner, so the body lines
    // up with it.
    Column(
      modifier = Modifier.padding(
        start = 24.dp,
        end = 24.dp,
        bottom = 24.dp
      )
    ) {
      ProgressIndicator(
        modifier = Modifier.padding(
          top = 8.dp,
          bottom = 16.dp
        )
      )

      WelcomeMessage(
        viewModel = viewModel,
        userId = userId,
        onClick = onDismiss
      )

      // The 50dp height reaches ButtonWithText through modifier, while the row's own modifier only
      // handles padding and width.
      PositiveButton(
        text = AnnotatedString(
          text = stringResource(
            id = R.string.welcome_dialog_positive_button
          )
        ),
        modifier = Modifier.height(50.dp),
        onClick = onConfirm
      )
    }
  }
}
