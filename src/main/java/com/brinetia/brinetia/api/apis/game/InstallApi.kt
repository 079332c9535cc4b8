package com.brinetia.brinetia.api.apis.game

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

/** Requests about one install of the user. */
class InstallApi(private val context: Context) {

    /** Fetches the single game [pid] as the user has it; the game is the response's data. */
    fun oneInstall(pid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("pid", pid)
        CommunicationManager.brinetiaPut("install/oneinstall", context, params, callback)
    }
}
