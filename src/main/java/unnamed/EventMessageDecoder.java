package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends MetadataDecoder {

    public static EventMessage readEmsg(ParsableByteArray emsgData) {
        String schemeIdUri = emsgData.readString();
        schemeIdUri.getClass();
        String value = emsgData.readString();
        value.getClass();
        long timescale = emsgData.readLong();
        long presentationTimeDelta = emsgData.readLong();
        byte[] messageData = Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit);
        return new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
    }

    @Override
    public final Metadata decode(TimedMessage inputBuffer, ByteBuffer buffer) {
            ParsableByteArray emsgData = new ParsableByteArray(buffer.array(), buffer.limit());
            return new Metadata(readEmsg(emsgData));
    }
}
