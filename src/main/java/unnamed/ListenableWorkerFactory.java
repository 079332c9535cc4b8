/*
 * Creates WorkManager workers. It first asks the subclass's createWorker, and only when that
 * returns null does it load the named class by reflection and call its (Context, WorkerParameters)
 * constructor. A failure at either reflective step is logged and leaves the result null. A worker
 * that reports isUsed is rejected with IllegalStateException, so factories must hand back fresh
 * instances.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public abstract class ListenableWorkerFactory {
    public static final String TAG = Logger3.createTag("WorkerFactory");

    public final ListenableWorker instantiateWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> clazz;
        ListenableWorker worker = createWorker();
        if (worker == null) {
            clazz = null;
            try {
                clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            } catch (Throwable t) {
                Logger3.getInstance().error(TAG, StringUtils2.concat("Invalid class: ", workerClassName), t);
            }
            // A class that fails to load, or is not a ListenableWorker subclass, leaves clazz
            // null, so construction is skipped.
            if (clazz != null) {
                try {
                    worker = clazz.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
                } catch (Throwable e) {
                    Logger3.getInstance().error(TAG, StringUtils2.concat("Could not instantiate ", workerClassName), e);
                }
            }
        }
        if (worker == null || !worker.isUsed()) {
            return worker;
        }
        throw new IllegalStateException(String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.", getClass().getName(), workerClassName));
    }

    public abstract ListenableWorker createWorker();

}
