/*
 * Hands the activity's pingServer method to RecurringTask as its task.
 */
package com.brinetia.brinetia.model.models.chat

import com.brinetia.brinetia.scheduler.task.RecurringTask
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity

class OnlineStatusSender(
    activity: BrinetiaActivity
): RecurringTask(
    task = activity::pingServer
)
