/*
 * Supplies the Koin definition that builds the ImageLoader as an AndroidImageLoader over the
 * Android context, ignoring resolution parameters.
 */
package com.brinetia.mixlist.data.image.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AndroidImageLoader
import unnamed.ImageLoader

internal object ImageHttpSingleDefinition : (Scope, ParametersHolder) -> ImageLoader {
    override fun invoke(p1: Scope, p2: ParametersHolder): ImageLoader =
        AndroidImageLoader(p1.androidContext())
}
