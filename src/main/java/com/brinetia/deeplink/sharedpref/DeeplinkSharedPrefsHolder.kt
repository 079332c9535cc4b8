/*
 * Keeps an Android Context; its companion object declares no members.
 */
package com.brinetia.deeplink.sharedpref

import android.content.Context

class DeeplinkSharedPrefsHolder (
    private val context: Context,
){
    companion object
}
