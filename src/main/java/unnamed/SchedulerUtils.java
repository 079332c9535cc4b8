package unnamed;

import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

public class SchedulerUtils {
    public static final String TAG;

    static {
        TAG = Logger3.createTag("Schedulers");
    }

    /**
     * Schedules {@link WorkSpec}s that are eligible to be executed using {@link Scheduler}s.
     *
     * @param configuration The {@link androidx.work.Configuration} for the scheduler
     * @param workDatabase  The {@link WorkDatabase} instance
     * @param schedulers    A list of {@link Scheduler}s to schedule work
     */
    public static void scheduleWork(androidx.work.Configuration configuration,
                                    WorkDatabase workDatabase,
                                    List<Scheduler> schedulers) {

        // A null or empty scheduler list returns before the database is touched.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        androidx.work.impl.model.WorkSpecDao workSpecDao = workDatabase.w();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allEligibleWorkSpecs;

        workDatabase.c();
        try {

            // Cap the number to the configured maximum, halved on API 23.
            int maxSchedulerLimit = (Build.VERSION.SDK_INT == 23)
                    ? (configuration.c / 2)
                    : configuration.c;

            eligibleWorkSpecs = workSpecDao.f(maxSchedulerLimit);

            allEligibleWorkSpecs = workSpecDao.t();

            // Mark all the workSpecs as scheduled.
            if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkSpecs) {
                    // Every eligible spec is stamped with the same now value.
                    workSpecDao.i(now, workSpec.a_10);
                }
            }

            workDatabase.p();
        } finally {
            // f() runs in the finally block, so it runs even when a query or update throws.
            workDatabase.f();
        }
        // Scheduling happens only after the finally block has run.
        if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {

            // Delegate to the underlying schedulers.
            WorkSpec[] eligibleWorkSpecsArray = eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);

            // Each scheduler receives exactly one of the two lists, chosen by isLimited().
            for (Scheduler scheduler : schedulers) {
                if (scheduler.isLimited()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }

        // The second list goes to the schedulers that are not limited.
        if (allEligibleWorkSpecs != null && allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedWorkSpecsArray = allEligibleWorkSpecs.toArray(new WorkSpec[allEligibleWorkSpecs.size()]);
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.isLimited()) {
                    scheduler.schedule(enqueuedWorkSpecsArray);
                }
            }
        }
    }
}
