/*
 * Runs a subclass's execute step and hands any Exception it throws to the task source through c
 * instead of letting it propagate.
 */
package unnamed;

public abstract class TaskRunnable2 implements Runnable {

    public final com.google.android.play.core.tasks.k taskSource;

    public abstract void execute();

    public TaskRunnable2(com.google.android.play.core.tasks.k taskSource) {
        this.taskSource = taskSource;
    }

    public TaskRunnable2() {
        this.taskSource = null;
    }

    @Override
    public final void run(){
        try{
            execute();
        }catch (Exception e){
            com.google.android.play.core.tasks.k iTaskSource = taskSource;

            // With the no-argument constructor the source is null, so the exception is dropped.
            if(iTaskSource != null){
                iTaskSource.c(e);
            }
        }
    }
}
