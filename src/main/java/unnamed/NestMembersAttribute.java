/*
 * Models the NestMembers class-file attribute, whose data is a two-byte count followed by that
 * many two-byte constant-pool indexes. Copying reads each index, maps it into a target constant
 * pool, and writes the result at the same offset in a new array. It then wraps that array in a new
 * attribute bound to the target pool.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * NestMembersAttribute: the NestMembers class-file attribute.
 */
public class NestMembersAttribute extends AttributeInfo {

    public NestMembersAttribute(javassist.bytecode.o cp, int i, DataInputStream dataInputStream) throws IOException {
        super(cp, i, dataInputStream);
    }

    @Override
    public final AttributeInfo copy(javassist.bytecode.o cp, CopyContext recursiveCopy) {
        byte[] srcInfo = this.info;
        // Keeps the source length, since each entry is replaced by another two-byte index.
        byte[] destInfo = new byte[srcInfo.length];
        javassist.bytecode.o pool = this.constPool;

        int count = ByteArrayUtil.readUnsignedShort(0, srcInfo);
        ByteArrayUtil.writeShort(count, destInfo, 0);
        int currentPos = 2;

        // Copy each member class entry into the target constant pool.
        for (int i = 0; i < count; i++) {
            int nestItem = ByteArrayUtil.readUnsignedShort(currentPos, srcInfo);
            // The new index points into the target pool, so it may differ from the source one.
            int newNestItem = pool.n(nestItem, cp, recursiveCopy);
            ByteArrayUtil.writeShort(newNestItem, destInfo, currentPos);
            currentPos += 2;
        }

        return new NestMembersAttribute(cp, destInfo);
    }

    public NestMembersAttribute(javassist.bytecode.o constPool, byte[] info) {
        super(constPool, constPool.m("NestMembers"), info);
    }
}
