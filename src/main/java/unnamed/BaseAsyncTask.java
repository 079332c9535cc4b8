/*
 * Abstract AsyncTask base that keeps the three type parameters and adds no members.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<P, J, R> extends AsyncTask<P, J, R> {

}
