/*
 * Contract for applying a patch file to a source file, with an extra context object, reporting the
 * outcome as a boolean.
 */
package unnamed;

import java.io.File;

public interface PatchApplier {
    boolean applyPatch(Object context, File sourceFile, File patchFile);
}
