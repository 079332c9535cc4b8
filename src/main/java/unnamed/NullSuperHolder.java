/*
 * Its protected constructor passes null to BaseHolder's constructor; it has no other members.
 */
package unnamed;

public class NullSuperHolder extends BaseHolder {

  protected NullSuperHolder() {
    super(null);
  }
}
