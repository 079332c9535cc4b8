package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.presentation.image.ImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ImageSource
import unnamed.ImageSourceProvider

// Factory definition, exposed as the image source abstraction.
internal val imageLoaderDefinition: Scope.(ParametersHolder) -> ImageSource = {
    ImageLoader(ImageSourceProvider.from(this))
}
