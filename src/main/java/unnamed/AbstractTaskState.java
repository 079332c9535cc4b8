/*
 * Joins BaseTaskState and SessionResultCallback in one abstract base; DEFAULT_STATE is 0.
 */
package unnamed;

public abstract class AbstractTaskState extends BaseTaskState implements SessionResultCallback {
   public static final int DEFAULT_STATE = 0;
}
