/*
 * Single-method contract returning an android.util.Pair; T is bounded by Throwable.
 */
package unnamed;

import android.util.Pair;

public interface PairSupplier<T extends Throwable> {

    public Pair getPair();

}
