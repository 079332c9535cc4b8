/*
 * Base service that reports its lifecycle to analytics. Each start command logs a start event and
 * records the time. On destroy it logs an event carrying the milliseconds since that latest start.
 * Logging is skipped whenever AnalyticsContainer.instance is null, and every start command returns
 * START_STICKY.
 */
package com.brinetia.common.scheduler.service.abstracts

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.brinetia.common.di.analytics.AnalyticsContainer

abstract class BrinetiaService: Service() {
    private var binder: IBinder? = null
    private var startTime = 0L

    override fun onBind(i: Intent): IBinder? {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Measured from the latest onStartCommand; startTime stays 0 if no start command ran.
        val deltaTime = "${(System.currentTimeMillis() - startTime)}"
        val bundle = Bundle().apply {
            putString("TIME_TO_DESTROY", deltaTime)
        }
        AnalyticsContainer.instance?.run {
            this.logEvent(
                this@BrinetiaService.javaClass.simpleName,
                "_DESTROY",
                bundle,
                this@BrinetiaService
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startTime = System.currentTimeMillis()
        AnalyticsContainer.instance?.run {
            this.logEvent(
                this@BrinetiaService.javaClass.simpleName,
                "_START",
                this@BrinetiaService
            )
        }
        return START_STICKY
    }
}
