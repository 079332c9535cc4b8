/*
 * Single-method callback interface that receives its result as a plain Object.
 */
package unnamed;

public interface ResultCallback5<T>
{
    void onResult(Object result);
}
