/*
 * javassist attribute that reuses all the local variable table handling and changes only the
 * attribute name to "LocalVariableTypeTable".
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class LocalVariableTypeTableAttribute extends LocalVariableTableAttribute {
    public LocalVariableTypeTableAttribute(javassist.bytecode.ConstPool cp, int name_id, DataInputStream in) throws IOException {
        super(cp, name_id, in);
    }

    public LocalVariableTypeTableAttribute(javassist.bytecode.ConstPool cp, byte[] newInfo) {
        super(cp, "LocalVariableTypeTable", newInfo);
    }

    /**
     * Overridden so attributes rebuilt through withBytes keep this type and name instead of
     * becoming a plain local variable table.
     */
    @Override
    public final LocalVariableTableAttribute withBytes(javassist.bytecode.ConstPool cp, byte[] newInfo) {
        return new LocalVariableTypeTableAttribute(cp, newInfo);
    }
}
