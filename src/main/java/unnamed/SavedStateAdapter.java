/*
 * SavedStateProvider that delegates saveState to the static SavedStateOwner.saveState for its
 * owner; every index value takes the default branch, so index does not change the result.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateAdapter implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
  public SavedStateAdapter(final SavedStateOwner owner, int index) {
    super();
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final Bundle saveState() {
    switch (index) {
      default:
        return SavedStateOwner.saveState(owner);
    }
  }
  public final SavedStateOwner owner;
  public final int index;
}
