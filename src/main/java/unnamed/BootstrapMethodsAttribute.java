/*
 * Encodes and decodes a class-file BootstrapMethods attribute held as a byte array of unsigned
 * 16-bit entries in info. The second constructor packs BootstrapMethod objects into that array.
 * copy decodes the array, maps every reference and argument through pool.n into newCp, then
 * re-encodes the result with the second constructor.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class BootstrapMethodsAttribute extends AttributeInfo {

    /**
     * One decoded entry: a reference index plus its argument indexes, each stored as a u2.
     */
    public static class BootstrapMethod {
        public int bootstrapMethodRef;
        public int[] arguments;

        public BootstrapMethod(int ref, int[] args) {
            this.bootstrapMethodRef = ref;
            this.arguments = args;
        }
    }

    public BootstrapMethodsAttribute(javassist.bytecode.o cp, int n, DataInputStream in) throws IOException {
        super(cp, n, in);
    }

    public BootstrapMethodsAttribute(javassist.bytecode.o cp, BootstrapMethod[] methods) {
        // info starts as null here and is replaced by the encoded buffer at the end of this
        // constructor.
        super(cp, cp.m("BootstrapMethods"), (byte[]) null);
        // Layout: method count, then per method its ref, argument count and arguments, all as u2.
        int size = 2;
        for (int i = 0; i < methods.length; i++) {
            // The write loop below uses 4 bytes per method plus 2 per argument; for example,
            // methods with 1 and 3 arguments fill 2 + 6 + 10 = 18 bytes.
            size = StringResources.computeSize(methods[i].arguments.length, 2, 4, size);
        }
        byte[] bvalue = new byte[size];
        ByteArrayUtil.writeShort(methods.length, bvalue, 0);
        int num = 2;
        for (int i2 = 0; i2 < methods.length; i2++) {
            ByteArrayUtil.writeShort(methods[i2].bootstrapMethodRef, bvalue, num);
            ByteArrayUtil.writeShort(methods[i2].arguments.length, bvalue, num + 2);
            // num2 walks the argument slots, and num then resumes at the next method's header.
            int num2 = num + 4;
            for (int i3 : methods[i2].arguments) {
                ByteArrayUtil.writeShort(i3, bvalue, num2);
                num2 += 2;
            }
            num = num2;
        }
        info = bvalue;
    }

    @Override
    public final AttributeInfo copy(javassist.bytecode.o newCp, CopyContext copyContext) {
        byte[] attrInfo = this.info;
        // Decoding mirrors the constructor's layout, reading each value as an unsigned short from
        // 0 to 65535.
        int numMethods = ByteArrayUtil.readUnsignedShort(0, attrInfo);
        BootstrapMethod[] bootstrapMethodArr = new BootstrapMethod[numMethods];
        int startPos = 2;
        for (int i = 0; i < numMethods; i++) {
            int ref = ByteArrayUtil.readUnsignedShort(startPos, attrInfo);
            int numArgs = ByteArrayUtil.readUnsignedShort(startPos + 2, attrInfo);
            startPos += 4;
            // Each entry gets a fresh array, so the in-place mapping below never writes into
            // this.info.
            int[] arguments = new int[numArgs];
            for (int j = 0; j < numArgs; j++) {
                arguments[j] = ByteArrayUtil.readUnsignedShort(startPos, attrInfo);
                startPos += 2;
            }
            bootstrapMethodArr[i] = new BootstrapMethod(ref, arguments);
        }
        javassist.bytecode.o pool = constPool;
        for (int i2 = 0; i2 < numMethods; i2++) {
            BootstrapMethod bootstrapMethod = bootstrapMethodArr[i2];
            // Maps with this attribute's own constPool as the source, so info must match that
            // pool.
            bootstrapMethod.bootstrapMethodRef = pool.n(bootstrapMethod.bootstrapMethodRef, newCp, copyContext);
            int j2 = 0;
            while (true) {
                int[] iArr = bootstrapMethod.arguments;
                if (j2 >= iArr.length) {
                    break;
                }
                iArr[j2] = pool.n(iArr[j2], newCp, copyContext);
                j2++;
            }
        }
        // Re-encodes the mapped values into a new attribute tied to newCp.
        return new BootstrapMethodsAttribute(newCp, bootstrapMethodArr);
    }
}
