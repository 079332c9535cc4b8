/*
 * Class-file Exceptions attribute for a javassist ConstPool, whose data is a two-byte count
 * followed by one two-byte class-info index per exception. It can be read from a stream, created
 * empty, copied into another pool with each index remapped, or rebuilt from class names.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javassist.bytecode.ConstPool;

public class ExceptionsAttribute extends AttributeInfo {
  public ExceptionsAttribute(ConstPool constPool, int name, DataInputStream in) throws IOException {
    super(constPool, name, in);
  }

  public ExceptionsAttribute(ConstPool cp) {
    super(cp, cp.addUtf8Info("Exceptions"), (byte[])null);
    // Two zero bytes encode a count of zero exceptions.
    this.data = new byte[]{0, 0};
  }

  public ExceptionsAttribute(ConstPool cp, ExceptionsAttribute src, CopyContext ref) {
    super(cp, cp.addUtf8Info("Exceptions"), (byte[])null);
    ConstPool srcCp = src.constPool;
    byte[] srcInfo = src.data;
    int n = srcInfo.length;
    byte[] dest = new byte[n];
    dest[0] = srcInfo[0];
    dest[1] = srcInfo[1];

    // The count is copied as is; each entry is remapped through the source pool into cp, e.g. six
    // bytes give entries at offsets 2 and 4.
    for(int i = 2; i < n; i += 2) {
      ByteArrayUtil.writeShort(srcCp.n(ByteArrayUtil.readUnsignedShort(i, srcInfo), cp, ref), dest, i);
    }

    this.data = dest;
  }

  @Override
  public final AttributeInfo copy(ConstPool newCp, CopyContext ref) {
    return new ExceptionsAttribute(newCp, this, ref);
  }

  public final void setExceptions(String[] names) {
    int n = names.length;
    // Two bytes per name plus the count; e.g. three names give 8 bytes with entries at offsets 2,
    // 4 and 6.
    byte[] info = new byte[n * 2 + 2];
    ByteArrayUtil.writeShort(n, info, 0);

    for(int i = 0; i < n; ++i) {
      ByteArrayUtil.writeShort(this.constPool.addClassInfo(names[i]), info, i * 2 + 2);
    }

    this.data = info;
  }
}
