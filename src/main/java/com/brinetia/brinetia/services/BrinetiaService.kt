/*
 * Base service that times each run. onStartCommand records the start time and logs a start event
 * under the subclass's simple name. onDestroy logs the milliseconds elapsed since the most recent
 * start as TIME_TO_DESTROY, and every start returns START_STICKY.
 */
package com.brinetia.brinetia.services

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.brinetia.brinetia.analytics.Analytics

abstract class BrinetiaService : Service() {

    private var mStartStamp: Long = 0

    private var mBinder: IBinder? = null

    override fun onBind(i: Intent): IBinder? {
        return this.mBinder
    }

    override fun onDestroy() {
        super.onDestroy()

        val time = System.currentTimeMillis() - this.mStartStamp

        val bundle = Bundle()
        bundle.putString("TIME_TO_DESTROY", time.toString())
        Analytics.logEvent(this.javaClass.simpleName, "_DESTROY", bundle, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        this.mStartStamp = System.currentTimeMillis()

        Analytics.logEvent(this.javaClass.simpleName, "_START", this)

        return Service.START_STICKY
    }
}
