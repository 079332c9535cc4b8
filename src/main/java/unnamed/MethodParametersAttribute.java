/*
 * Javassist attribute that stores a name index and flags for each method parameter. One
 * constructor reads the bytes from a stream; the other encodes them, and copy decodes them and
 * re-encodes them against a new ConstPool.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javassist.bytecode.ConstPool;

public class MethodParametersAttribute extends AttributeInfo
{
    public MethodParametersAttribute(ConstPool cp, int n, DataInputStream r) throws IOException
    {
        super(cp, n, r);
    }

    public MethodParametersAttribute(ConstPool cp, String[] params, int[] flags)
    {
        super(cp, cp.m("MethodParameters"), (byte[]) null);
        // The layout is one count byte, then four bytes per parameter: a 2-byte name index and
        // 2-byte flags, so two parameters need 9 bytes.
        int size = params.length * 4 + 1;
        byte[] data = new byte[size];
        int value = params.length;
        // Only the low 8 bits of the count are stored.
        data[0] = (byte)value;

        for(int i = 0; i < params.length; ++i) {
            // A null name is stored as index 0, and copy turns index 0 back into null; flags needs
            // at least params.length entries.
            value = params[i] == null ? 0 : cp.m(params[i]);
            ByteArrayUtil.writeShort(value, data, i * 4 + 1);
            value = flags[i];
            ByteArrayUtil.writeShort(value, data, i * 4 + 3);
        }

        this.info = data;
    }

    @Override
    public final AttributeInfo copy(ConstPool newCp, CopyContext cc) {
        ConstPool srcCp = this.constPool;
        int size = this.info[0] & 255;
        String[] params = new String[size];
        int[] flags = new int[size];

        for(int i = 0; i < size; ++i) {
            byte[] info = this.info;
            int v = ByteArrayUtil.readUnsignedShort(i * 4 + 1, info);
            String param = v == 0 ? null : srcCp.E(v);
            params[i] = param;
            flags[i] = ByteArrayUtil.readUnsignedShort(i * 4 + 3, this.info);
        }

        return new MethodParametersAttribute(newCp, params, flags);
    }
}
