/*
 * Abstract task carrying a priority and a timestamp. Subclasses implement runTask, and listeners
 * receive the completed task.
 */
package unnamed;

public abstract class ScheduledTask extends FlagHolder {
    public int priority;
    public long timestamp;

    public interface OnCompleteListener<S extends ScheduledTask> {
        void onComplete(ScheduledTask scheduledTask);
    }

    public abstract void runTask();
}
