package io.embrace.android.embracesdk;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A {@link FilenameFilter} that calls a specific method from an
 * {@link EmbraceNdkService} to check if the passed file and name
 * are valid.
 */
public final class NdkFileFilter implements FilenameFilter {

    public final int type;

    public NdkFileFilter(int type) {
        this.type = type;
    }

    @Override
    public boolean accept(File dir, String name) {
        // No service instance is held because all three checks are static. Type 0 uses the report
        // filter, 1 the temp filter, and any other value the legacy filter.
        switch (type) {
            case 0:
                return EmbraceNdkService.filterReportFiles(dir, name);
            case 1:
                return EmbraceNdkService.filterTempFiles(dir, name);
            default:
                return EmbraceNdkService.filterLegacyFiles(dir, name);
        }
    }
}
