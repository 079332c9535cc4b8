/*
 * Reads the set of module names marked for uninstall under emulation from the private
 * split-install preferences of the given context.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class EmulatedModuleStore
{
    public final Context context;

    public EmulatedModuleStore(Context context)
    {
        this.context = context;
    }

    public final Set getUninstallModules()
    {
        // Locking on the class object serialises reads across all instances; a null stored set or
        // any exception during the read yields a new empty set.
        synchronized (EmulatedModuleStore.class)
        {
            try
            {
                Set stringSet = this.context.getSharedPreferences("playcore_split_install_internal", 0)
                        .getStringSet("modules_to_uninstall_if_emulated", new HashSet());
                return stringSet == null ? new HashSet() : stringSet;
            }
            catch (Exception ignored)
            {
                return new HashSet();
            }
        }
    }
}
