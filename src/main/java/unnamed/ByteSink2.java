/*
 * Abstract sink that accepts bytes from an array or a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteSink2 {

  public abstract void writeBytes(int index, byte[] bytes, int count);

  public abstract void write(ByteBuffer buffer);
}
