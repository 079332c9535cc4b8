/*
 * Declares four no-argument notifications, start, stop, pause and resume, that implementers must
 * provide.
 */
package unnamed;

public interface PlaybackCallbacks {

    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
