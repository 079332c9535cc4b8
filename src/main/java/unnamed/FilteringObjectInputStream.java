/*
 * Object stream that reads a boolean before each class descriptor; when the boolean is false, the
 * standard descriptor reading runs.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class FilteringObjectInputStream extends ObjectInputStream 
{
    public FilteringObjectInputStream(InputStream in) throws IOException 
    {
        super(in);
    }


    @Override
    public final ObjectStreamClass readClassDescriptor() 
    {
        try {
            if (readBoolean()) 
            {
                String className = (String) readObject();
                throw null;
            }
            else {return super.readClassDescriptor();}
        } catch(Throwable thrown) {throw sneakyThrow(thrown);}
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased at
     * runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {throw (T) thrown;}
}
