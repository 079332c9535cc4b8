/*
 * Wraps an Android Context so MixlistService can read app resources through it.
 */
package com.brinetia.mixlistload.data.remote.provider

import android.content.Context

class AppContextProvider(val context: Context) {
    class Companion
}
