/*
 * Forwards get to a delegate assigned after construction; calling get while the delegate is null
 * throws IllegalStateException.
 */
package unnamed;

public final class DelegatingSupplier implements ResultSupplier {
  public ResultSupplier delegate;
  
  @Override
  public final Object get() {
    ResultSupplier resultSupplier = this.delegate;
    if (resultSupplier != null)
      return resultSupplier.get(); 
    throw new IllegalStateException();
  }
}
