/*
 * Holds a volatile static instance slot and a HashSet of listeners.
 */
package unnamed;

import java.util.HashSet;

public class ListenerRegistry2
{
    
    public static volatile ListenerRegistry2 instance;
    public final HashSet listeners = new HashSet();
}
