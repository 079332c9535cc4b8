/*
 * Contract for a held resource: its class, value, size and recycling.
 */
package unnamed;

public interface Resource<Z>
{
    Class<Z> getResourceClass();
    
    Z get();
    
    int getSize();
    
    void recycle();
}
