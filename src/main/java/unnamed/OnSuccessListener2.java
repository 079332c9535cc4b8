/*
 * Single-method callback interface that receives a success result as a plain Object.
 */
package unnamed;

public interface OnSuccessListener2<ResultT> {

    void onSuccess(Object result);
}
