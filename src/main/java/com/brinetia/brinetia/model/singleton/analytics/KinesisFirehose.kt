/*
 * Loads a bundled raw JSON configuration and starts the shared analytics instance with it, tagged
 * with a fixed source name and the given user ID. An existing container instance is reused, so
 * repeated calls re-run init on the same object.
 */
package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.di.container.DependencyInjectionContainer
import com.brinetia.common.model.singleton.analytics.Analytics
import com.brinetia.brinetia.R
import com.brinetia.brinetia.di.analytics.BrinetiaAnalyticsConfiguration
import org.json.JSONObject

object KinesisFirehose {
  private var sourceName = "brinetia_android"

  fun initializeCommonKinesisFirehose(context: Context, userId: String) {
    val inputStream = context.resources.openRawResource(R.raw.awsconfiguration)
    // use closes the reader after reading the whole resource; malformed JSON makes JSONObject
    // throw before the analytics container is touched.
    val awsConfiguration = JSONObject(inputStream.bufferedReader().use { it.readText() })
    val analyticsContainer: DependencyInjectionContainer<Analytics> = AnalyticsContainer
    // A new instance is stored back into the container only when none exists.
    val analyticsInstance = analyticsContainer.instance ?: Analytics(BrinetiaAnalyticsConfiguration()).also { analyticsContainer.instance = it }
    analyticsInstance.init(context, awsConfiguration, sourceName, userId)
  }
}
