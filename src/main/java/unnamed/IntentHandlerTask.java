/*
 * Runs the service's handleIntent for one Intent on whichever thread executes this task, then
 * completes the TaskCompletionSource with a null result.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentHandlerTask implements Runnable {
    public final com.google.firebase.messaging.EnhancedIntentService service;
    public final Intent intent;
    public final TaskCompletionSource taskSource;

    public IntentHandlerTask(com.google.firebase.messaging.EnhancedIntentService service, Intent intent, TaskCompletionSource taskSource) {
        this.service = service;
        this.intent = intent;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        com.google.firebase.messaging.EnhancedIntentService service = this.service;
        Intent intent = this.intent;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        int i = com.google.firebase.messaging.EnhancedIntentService.a_5;
        service.getClass();
        // The finally block completes the task even when handleIntent throws, so anything waiting
        // on it is released; the exception still propagates out of run.
        try {
            service.handleIntent(intent);
        } finally {
            taskCompletionSource.setResult(null);
        }
    }
}
