package com.brinetia.mixlist.features.mixlist.presentation.card

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.view.animated.scaleOnPress
import com.brinetia.ui.view.text.LabelText
import com.brinetia.ui.view.text.StyledText
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import unnamed.ListTitle

/**
 * A navigation tile of the mixlist under its section's [title]: the item's text and image over a
 * gradient from its start to its end colour. A tap logs the click (NavigationClickLogger) and opens
 * the item's destination (the compiled form of this card is MixlistCardKt).
 */
@Composable
fun MixlistCard(
    item: NavigationItem,
    title: ListTitle?,
    size: DpSize,
    shape: Shape = RoundedCornerShape(8.dp),
    viewModel: MixlistViewModel = koinViewModel(scope = mixlistKoinScope()),
    onClick: () -> Unit = {}
) {
    if (title?.text != null) {
        StyledText(AnnotatedString(title.text), Modifier.padding(start = 16.dp, top = 4.dp, bottom = 8.dp))
    }
    scaleOnPress(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clip(shape),
        onClick = {
            onClick()
            viewModel.viewModelScope.launch { NavigationClickLogger(viewModel, item) }
            viewModel.navigator.navigate(item.destination)
        }
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(if (size.height.value > 0) size.height else 72.dp)
                .background(Brush.horizontalGradient(listOf(color(item.startColor), color(item.endColor))))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabelText(AnnotatedString(item.text), Modifier.weight(1f), color = Color.White)
            AsyncImage(model = item.image, contentDescription = null, modifier = Modifier.size(48.dp))
            Spacer(Modifier.width(8.dp))
            LabelText(AnnotatedString("›"), color = Color.White)
        }
    }
}

/** A colour the server gives as "#RRGGBB" (or "#AARRGGBB"); grey when it is none. */
private fun color(hex: String): Color = runCatching { Color(parseColor(hex)) }.getOrDefault(Color.Gray)
