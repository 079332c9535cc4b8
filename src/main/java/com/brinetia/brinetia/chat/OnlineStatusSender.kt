/*
 * Builds a recurring task that calls pingServer on the given activity whenever it runs.
 */
package com.brinetia.brinetia.chat

import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.utils.RecurringTask

/**
 * @suppress
 */
class OnlineStatusSender(activity: BrinetiaActivity): RecurringTask(0, {
    activity.pingServer()
})
