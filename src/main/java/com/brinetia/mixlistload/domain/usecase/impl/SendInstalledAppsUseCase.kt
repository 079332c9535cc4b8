package com.brinetia.mixlistload.domain.usecase.impl

import unnamed.AppsRepository
import unnamed.Logger
import unnamed.SendInstalledApps

class SendInstalledAppsUseCase(private val repository: AppsRepository) : SendInstalledApps {
    override suspend operator fun invoke(): Result<Unit> {
        Logger.debug("SendInstalledApps", null)
        // Returns the repository's Result unchanged; nothing is caught here.
        return repository.send()
    }
}
