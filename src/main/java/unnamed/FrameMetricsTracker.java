/*
 * Turns the frame-duration histogram recorded by a FrameMetricsAggregator into total, slow and
 * frozen frame counts for one Activity. collectFrameMetrics logs a message and returns an empty
 * Optional2 when isRecording is false or when the aggregator's metric arrays are missing. No code
 * in this class sets isRecording to true or starts the aggregator, so a caller has to do both
 * before collecting.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

/**
 * 跟踪给定活动的帧度量。
 */
public class FrameMetricsTracker {
    public static final com.google.firebase.perf.logging.AndroidLogger logger = com.google.firebase.perf.logging.AndroidLogger.getInstance();
    public final Activity activity;
    public final androidx.core.app.FrameMetricsAggregator aggregator;
    public final Map activityMetrics;
    /**
     * Starts false; collectFrameMetrics reads the aggregator only while this is true.
     */
    public boolean isRecording;

    public FrameMetricsTracker(Activity activity) {
        androidx.core.app.FrameMetricsAggregator frameMetricsAggregator = new androidx.core.app.FrameMetricsAggregator();
        HashMap map = new HashMap<>();
        this.isRecording = false;
        this.activity = activity;
        this.aggregator = frameMetricsAggregator;
        this.activityMetrics = map;
    }

    public final Optional2 collectFrameMetrics() {
        if (!isRecording) {
            logger.a("No recording has been started.");
            return new Optional2<>();
        }

        // The log text below treats a null result as uninitialized metrics, and an empty Optional2
        // is returned for it.
        SparseIntArray[] frameMetricsSparseIntArray = this.aggregator.b();
        if (frameMetricsSparseIntArray == null) {
            logger.a("FrameMetricsAggregator.mMetrics is uninitialized.");
            return new Optional2<>();
        }

        // Slot 0 is the total-duration histogram, as the log message for a null entry states.
        SparseIntArray totalFramesSparseIntArray = frameMetricsSparseIntArray[0];
        if (totalFramesSparseIntArray == null) {
            logger.a("FrameMetricsAggregator.mMetrics[TOTAL_INDEX] is uninitialized.");
            return new Optional2<>();
        }

        int frozenFrames = 0;
        int slowFrames = 0;
        int totalFrames = 0;
        if (totalFramesSparseIntArray != null) {
            for (int i = 0; i < totalFramesSparseIntArray.size(); i++) {
                // Each entry maps a frame duration in milliseconds to the number of frames that
                // took that long.
                int frameDuration = totalFramesSparseIntArray.keyAt(i);
                int frameCount = totalFramesSparseIntArray.valueAt(i);
                totalFrames += frameCount;
                // The two thresholds are tested independently, so a frozen frame also counts as
                // slow: an entry of 800 with count 3 adds 3 to total, frozen and slow, while 20
                // with count 5 adds 5 to total and slow only.
                if (frameDuration > 700) {
                    frozenFrames += frameCount;
                }
                if (frameDuration > 16) {
                    slowFrames += frameCount;
                }
            }
        }
        // Arguments go in the order total, slow, frozen.
        FrameMetricsSupport.FrameCounts frameMetrics = new FrameMetricsSupport.FrameCounts(totalFrames, slowFrames, frozenFrames);
        return new Optional2<>(frameMetrics);
    }
}
