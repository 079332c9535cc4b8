/*
 * Makes a class reference serializable by writing only the class name and resolving it again with
 * Class.forName on read. The methods field is not written and is null after deserialization.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

public class SerializedMethodHolder implements Serializable {
    private static final long serialVersionUID = 1L;
    public Class targetClass;
    public Method[] methods;

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Class.forName throws ClassNotFoundException when the stored name cannot be resolved,
        // which aborts deserialization.
        this.targetClass = Class.forName(inputStream.readUTF());
        this.targetClass.getConstructors();

        this.methods = null;
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeUTF(this.targetClass.getName());
    }
}
