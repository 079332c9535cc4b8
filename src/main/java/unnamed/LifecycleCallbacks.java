/*
 * Interface of three no-argument callbacks for start, stop and reset.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onReset();
}
