/*
 * Holds the display settings for an in-game notification. View visibilities, text sizes and
 * subtitle width are plain values. Six content providers have their interface members exposed by
 * the model as its own through Kotlin class delegation. A caller builds one instance and overrides
 * only the constructor arguments it needs.
 */
package com.brinetia.timetracking.notification.viewModel

import android.content.Context
import android.view.View
import com.brinetia.common.viewModel.interfaces.drawable.WithNullProgressRingImpl
import com.brinetia.common.viewModel.interfaces.drawable.WithProgressRing
import com.brinetia.common.viewModel.interfaces.text.WithEmptySubtitleTextImpl
import com.brinetia.common.viewModel.interfaces.text.WithEmptyTitleTextImpl
import com.brinetia.common.viewModel.interfaces.text.WithSubtitleText
import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.timetracking.notification.interfaces.WithEmptyMainLevelTextImpl
import com.brinetia.timetracking.notification.interfaces.WithEmptySideLevelTextImpl
import com.brinetia.timetracking.notification.interfaces.WithEmptyTypeTextImpl
import com.brinetia.timetracking.notification.interfaces.WithMainLevelText
import com.brinetia.timetracking.notification.interfaces.WithSideLevelText
import com.brinetia.timetracking.notification.interfaces.WithTypeText

/**
 * Every parameter is optional. All visibilities default to View.VISIBLE except
 * flameViewVisibility, which defaults to View.GONE, and the sizes and width default to zero. Each
 * by clause forwards that interface's members to the object passed in, so changing what the
 * notification shows means passing a different implementation rather than overriding members here.
 */
class InGameNotificationViewModel(
    val sideLevelViewVisibility: Int = View.VISIBLE,
    val mainLevelViewVisibility: Int = View.VISIBLE,
    val typeViewVisibility: Int = View.VISIBLE,
    val avatarViewVisibility: Int = View.VISIBLE,
    val flameViewVisibility: Int = View.GONE,
    val titleTextSize: Float = 0f,
    val subtitleTextSize: Float = 0f,
    val subtitleWidth: Int = 0,

    val progressRingImpl: WithProgressRing = WithNullProgressRingImpl(),
    val titleTextImpl: WithTitleText = WithEmptyTitleTextImpl(),
    val subtitleTextImpl: WithSubtitleText = WithEmptySubtitleTextImpl(),
    val typeTextImpl: WithTypeText = WithEmptyTypeTextImpl(),
    val mainLevelTextImpl: WithMainLevelText = WithEmptyMainLevelTextImpl(),
    val sideLevelTextImpl: WithSideLevelText = WithEmptySideLevelTextImpl()
): WithProgressRing by progressRingImpl,
   WithTitleText by titleTextImpl,
   WithSubtitleText by subtitleTextImpl,
   WithTypeText by typeTextImpl,
   WithMainLevelText by mainLevelTextImpl,
   WithSideLevelText by sideLevelTextImpl
