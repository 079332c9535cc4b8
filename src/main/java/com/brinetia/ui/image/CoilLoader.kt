/*
 * Builds Coil image loaders from one shared setup: an SVG decoder, an OkHttp client with Coil's
 * default disk cache, and crossfade. setDefaultLoader installs this setup as Coil's singleton and
 * getGifLoader builds a separate loader that can decode GIFs. preloadAssets goes through whichever
 * singleton is installed, so it should run after setDefaultLoader.
 */
package com.brinetia.ui.image

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.util.CoilUtils
import okhttp3.OkHttpClient

class CoilLoader(private val context: Context) {

    private fun createImageLoaderBuilder(): ImageLoader.Builder {
        return ImageLoader.Builder(context)
            .componentRegistry {
                add(SvgDecoder(context))
            }
            .okHttpClient {
                OkHttpClient.Builder()
                    .cache(CoilUtils.createDefaultCache(context))
                    .build()
            }
            .crossfade(true)
    }

    // usar diretamente no compose nos casos onde é necessário utilizar o Gif
    fun getGifLoader(): ImageLoader {
        return createImageLoaderBuilder()
                .componentRegistry {
                    // ImageDecoderDecoder uses the platform ImageDecoder, which exists from API 28
                    // (P), so older devices fall back to GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder(context))
                    } else {
                        add(GifDecoder())
                    }
                }.build()
    }

    fun preloadAssets(assetUrls: List<String>) {
        assetUrls.forEach { url ->
            val preloadRequest = ImageRequest.Builder(context)
                .data(url)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()
            Coil.imageLoader(this.context).enqueue(preloadRequest)
        }
    }

    fun setDefaultLoader() {
        Coil.setImageLoader(createImageLoaderBuilder().build())
    }
}
