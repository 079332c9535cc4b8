/*
 * Wraps the loading and retry lambdas once, each under its own fixed key, as shared composable
 * lambda instances; retryContent keeps the RowScope receiver of RetryButtonContent.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.runtime.internal.composableLambdaInstance

object MixlistComposables {
    val loadingContent = composableLambdaInstance(
        key = 1624555222,
        tracked = false,
        block = LoadingIndicatorContent
    )
    val retryContent = composableLambdaInstance(
        key = -1611606610,
        tracked = false,
        block = RetryButtonContent
    )
}
