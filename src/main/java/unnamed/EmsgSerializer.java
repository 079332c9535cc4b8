/*
 * Serializes an EventMessage into bytes: the scheme, a zero byte, the value (empty when null), a
 * zero byte, duration and id as 8-byte big-endian longs, then the raw message data. One buffer is
 * reused across calls.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EmsgSerializer {

  public final ByteArrayOutputStream outputStream;
  public final DataOutputStream dataOutputStream;

  public EmsgSerializer() {
    this.outputStream = new ByteArrayOutputStream(512);
    this.dataOutputStream = new DataOutputStream(outputStream);
  }

  public final byte[] serialize(EventMessage eventMessage) {
    // The shared buffer is cleared on every call, so two serialize calls must not overlap.
    outputStream.reset();
    try {
      // writeBytes writes only the low eight bits of each char.
      dataOutputStream.writeBytes(eventMessage.schemeIdUri);
      dataOutputStream.writeByte(0);
      String value = eventMessage.value;
      if (value == null) {
         value = "";
      }
      dataOutputStream.writeBytes(value);
      dataOutputStream.writeByte(0);
      dataOutputStream.writeLong(eventMessage.durationMs);
      dataOutputStream.writeLong(eventMessage.id);
      dataOutputStream.write(eventMessage.messageData);
      dataOutputStream.flush();
      return outputStream.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
