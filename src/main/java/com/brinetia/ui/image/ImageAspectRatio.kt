package com.brinetia.ui.image

/** An image's address with the width-to-height ratio that [ImageAspectRatioLoader] measured for it. */
data class ImageAspectRatio(
    val url: String,
    val ratio: Double,
)
