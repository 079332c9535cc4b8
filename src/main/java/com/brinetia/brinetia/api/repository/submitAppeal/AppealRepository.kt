/*
 * Adapts appeal status calls to the StatusSource contract: each fetch delegates to the injected
 * AppealApi and reduces its ResultWrapper to SUCCESS or ERROR.
 */
package com.brinetia.brinetia.api.repository.submitAppeal

import androidx.annotation.Keep
import com.brinetia.brinetia.app.App
import javax.inject.Inject
import com.brinetia.common.api.model.ResultWrapper
import unnamed.LoadResult
import unnamed.StatusSource

@Keep
class AppealRepository : StatusSource {
	@Inject
	lateinit var appealRequest: AppealApi

	/**
	 * Injection runs on construction; if notificationRegistry is null, appealRequest stays unset and
	 * the first fetch throws.
	 */
	init {
		App.notificationRegistry?.injectSubmitAppealRepository(this)
	}

	/**
	 * Any non-Success wrapper becomes ERROR regardless of its error detail, and the response data
	 * is dropped.
	 */
	override suspend fun fetchDefaultStatus(): LoadResult {
		val result = appealRequest.fetchDefaultStatus()
		return if (result is ResultWrapper.Success) LoadResult.SUCCESS else LoadResult.ERROR
	}

	/**
	 * Arguments pass through unchanged, and the result is mapped the same way as in
	 * fetchDefaultStatus.
	 */
	override suspend fun fetchStatusFor(appealId: String, userId: String, type: Int): LoadResult {
		val result = appealRequest.fetchStatusFor(appealId, userId, type)
		return if (result is ResultWrapper.Success) LoadResult.SUCCESS else LoadResult.ERROR
	}
}
