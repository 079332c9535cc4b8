/*
 * Abstract sink with two write operations, one taking a ByteBuffer and one taking a byte array
 * with a position and count.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteSink {

  public abstract void writeBuffer(ByteBuffer buffer);

  public abstract void writeBytes(int position, byte[] buffer, int count);

}
