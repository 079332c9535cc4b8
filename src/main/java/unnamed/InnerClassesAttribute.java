/*
 * Models an InnerClasses attribute as raw bytes: a two-byte entry count followed by eight-byte
 * entries of four unsigned shorts (inner class, outer class, inner name, access flags). copy
 * rebuilds the byte array entry by entry for a destination pool. It replaces each nonzero index
 * field with the result of the source pool's n and copies the flags unchanged. getInnerClassName
 * reads the first field of one entry and looks it up through o.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class InnerClassesAttribute extends AttributeInfo {
    public InnerClassesAttribute(javassist.bytecode.o constPool, int nameIndex, DataInputStream stream) throws IOException {
        super(constPool, nameIndex, stream);
    }

    public InnerClassesAttribute(javassist.bytecode.o constPool, byte[] bytes) {
        super(constPool, constPool.m("InnerClasses"), bytes);
    }

    @Override
    public final AttributeInfo copy(javassist.bytecode.o destPool, CopyContext context) {
        byte[] info = this.info;
        byte[] bytes = new byte[info.length];
        javassist.bytecode.o constPool = this.constPool;
        // The result wraps the bytes array before that array is filled. The writes below land in
        // the same array, so the returned attribute ends up holding the copied entries.
        InnerClassesAttribute result = new InnerClassesAttribute(destPool, bytes);
        int i = 0;
        int count = ByteArrayUtil.readUnsignedShort(0, info);
        ByteArrayUtil.writeShort(count, bytes, 0);
        int offset = 2;
        for (; i < count; i++) {
            int innerClassInfo = ByteArrayUtil.readUnsignedShort(offset, info);
            int outerOffset = offset + 2;
            int outerClassInfo = ByteArrayUtil.readUnsignedShort(outerOffset, info);
            int nameOffset = offset + 4;
            int innerName = ByteArrayUtil.readUnsignedShort(nameOffset, info);
            int flagsOffset = offset + 6;
            int accessFlags = ByteArrayUtil.readUnsignedShort(flagsOffset, info);
            // A zero index marks an absent field, such as an anonymous class's missing name. It is
            // written back as zero instead of being passed to n.
            if (innerClassInfo != 0) {
                innerClassInfo = constPool.n(innerClassInfo, destPool, context);
            }
            ByteArrayUtil.writeShort(innerClassInfo, bytes, offset);
            if (outerClassInfo != 0) {
                outerClassInfo = constPool.n(outerClassInfo, destPool, context);
            }
            ByteArrayUtil.writeShort(outerClassInfo, bytes, outerOffset);
            if (innerName != 0) {
                innerName = constPool.n(innerName, destPool, context);
            }
            ByteArrayUtil.writeShort(innerName, bytes, nameOffset);
            // Access flags are bit values, not pool indices, so they are copied without remapping.
            ByteArrayUtil.writeShort(accessFlags, bytes, flagsOffset);
            // Entries are eight bytes apart: entry 1 starts at offset 10, with its outer class at
            // 12, its name at 14 and its flags at 16.
            offset += 8;
        }
        return result;
    }

    public final String getInnerClassName(int index) {
        // Offset index*8 + 2 is the first field of the given entry, the inner class index; for
        // example, index 1 reads bytes 10 and 11.
        int nameIndex = ByteArrayUtil.readUnsignedShort(index * 8 + 2, info);
        // A zero index returns null without consulting the pool.
        if (nameIndex == 0) {
            return null;
        }
        return constPool.o(nameIndex);
    }
}
