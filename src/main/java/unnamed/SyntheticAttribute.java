/*
 * Bytecode attribute named Synthetic, read from a stream or built with an empty byte body. The
 * new-attribute constructor passes the result of cp.m("Synthetic") as the name index. copy ignores
 * map and builds a fresh empty one against newCp.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class SyntheticAttribute extends BytecodeAttribute {
    public SyntheticAttribute(javassist.bytecode.o cp, int name_index, DataInputStream info) throws IOException {
        super(cp, name_index, info);
    }

    public SyntheticAttribute(javassist.bytecode.o cp) {
        super(cp, cp.m("Synthetic"), new byte[0]);
    }

    @Override
    public final BytecodeAttribute copy(javassist.bytecode.o newCp, CopyContext map) {
        return new SyntheticAttribute(newCp);
    }
}
