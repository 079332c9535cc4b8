/*
 * Serializes only the target proxy. On deserialization, when the holder's methods array is null,
 * it rebuilds that array from the target class's declared methods named with the "_m_" prefix.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

public class MethodTableHolder implements Serializable {

    private static final long serialVersionUID = 1 << 0;

    public SerializedHolderProxy target;

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        SerializedHolderProxy target = (SerializedHolderProxy) ois.readObject();
        this.target = target;
        SerializedMethodHolder holder = target.toHolder();

        if (holder.methods == null) {
            Method[] methods = holder.targetClass.getDeclaredMethods();
            int[] indices = new int[methods.length];
            int maxIndex = 0;

            for (int i = 0; i < methods.length; i++) {
                String name = methods[i].getName();

                // Digits after the prefix are read until the first non-digit: "_m_12" stores index
                // 13 and lands in slot 12, and "_m_" alone lands in slot 0. Unprefixed methods
                // keep index 0 and are skipped.
                if (name.startsWith("_m_")) {
                    int methodNumber = 0;

                    for (int pos = 3; pos < name.length(); pos++) {
                        char ch = name.charAt(pos);
                        if (('0' > ch) || (ch > '9'))
                            break;
                        methodNumber = methodNumber * 10 + (ch - '0');
                    }

                    indices[i] = 1 + methodNumber;

                    if (indices[i] > maxIndex)
                        maxIndex = indices[i];
                }
            }

            // Length is the highest number plus one. Unused slots stay null, and for duplicate
            // numbers the later method in getDeclaredMethods order wins.
            holder.methods = new Method[maxIndex];

            for (int i = 0; i < methods.length; i++)
                if (indices[i] > 0)
                    holder.methods[indices[i] - 1] = methods[i];
        }
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(target);
    }
}
