/*
 * Writes a debug log line, then delegates to the installed-apps sender and returns its Result
 * unchanged, so callers see its success or failure.
 */
package com.brinetia.mixlist.domain.usecase.config.impl

import com.brinetia.mixlist.domain.apps.InstalledAppsSender
import unnamed.Logger
import com.brinetia.mixlist.domain.usecase.config.SendInstalledApps

class SendInstalledAppsUseCase(
    private val sender: InstalledAppsSender
) : SendInstalledApps {

    override suspend fun send(): Result<Unit> {
        Logger.debug("SendInstalledApps", null)
        return sender.send()
    }
}
