/*
 * Collects trim-path contents and applies each visible one to a path, walking the list from last
 * to first.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

public class TrimPathGroup {
    public final ArrayList trimPaths;

    public TrimPathGroup() {
        this.trimPaths = new ArrayList<>();
    }

    public final void applyTrimPaths(Path path) {
        for(int index = this.trimPaths.size() - 1; index >= 0; --index) {
            TrimPathContent trimPath = (TrimPathContent)this.trimPaths.get(index);
            ThreadLocal threadLocal = com.airbnb.lottie.utils.a.a;
            // Null entries and hidden trims are skipped.
            if(trimPath != null && !trimPath.hidden) {
                // Start and end are divided by 100 and offset by 360; for example, start 25, end
                // 75 and offset 90 pass 0.25, 0.75 and 0.25.
                com.airbnb.lottie.utils.a.a(path, trimPath.start.getFloatValue() / 100.0f, trimPath.end.getFloatValue() / 100.0f, trimPath.offset.getFloatValue() / 360.0f);
            }
        }
    }
}
