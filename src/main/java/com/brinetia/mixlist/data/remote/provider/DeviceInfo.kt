package com.brinetia.mixlist.data.remote.provider

import android.content.Context
import android.os.Build

/**
 * Class to contain identifying information about the device on which the host app is running.
 *
 * @property context Host app context, used to read resource values
 */
class DeviceInfo(val context: Context) {
    val os = "ANDROID"
    /**
     * These Build values are read once, when the instance is created.
     */
    val release: String = Build.VERSION.RELEASE
    val model: String = Build.MODEL
    val manufacturer: String = Build.MANUFACTURER

    class Builder
}
