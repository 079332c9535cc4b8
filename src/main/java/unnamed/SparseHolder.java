/*
 * Holds one SparseArray, created with the object and never reassigned.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseHolder {
    public final SparseArray sparseArray = new SparseArray();
}
