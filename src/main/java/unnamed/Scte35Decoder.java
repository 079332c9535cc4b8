/*
 * Decodes one splice information section from a metadata buffer into a splice command, wrapped in
 * an exoplayer metadata object. A bit reader parses the fixed header up to the command type. A
 * byte reader over the same bytes, moved past that header, then parses the command body; both
 * readers are fields reused across calls. A TimestampAdjuster kept between calls is rebuilt when
 * the message's timestamp no longer matches its offset, and insert and time-signal times pass
 * through it. Unknown command types give metadata built without a command.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Scte35Decoder extends MetadataDecoder {
    /**
     * Reused across messages and replaced in decode2 when the offset check fails; it is non-null
     * once that check has run.
     */
    public TimestampAdjuster timestampAdjuster;
    /**
     * Both readers are reset onto the same bytes on each call: bitArray reads only the header, and
     * byteArray reads only the command body.
     */
    public final ParsableByteArray byteArray = new ParsableByteArray();
    public final ParsableBitArray bitArray = new ParsableBitArray();

    @Override
    public final com.google.android.exoplayer2.metadata.a decode2(TimedMessage message, ByteBuffer byteBuffer) {
        SpliceCommand command;

        // A local copy, so the null check and the lock use the same object.
        TimestampAdjuster adjuster = this.timestampAdjuster;
        boolean offsetChanged = true;
        if (adjuster != null) {
            long currentOffset;
            synchronized (adjuster) {
                currentOffset = adjuster.timestampOffset;
            }
            offsetChanged = message.timestamp != currentOffset;
        }
        // Rebuilding when no adjuster exists also guarantees that every adjust call below has a
        // non-null adjuster.
        if (offsetChanged) {
            this.timestampAdjuster = new TimestampAdjuster(message.time);
            this.timestampAdjuster.setTimestampOffset(message.time - message.timestamp);
        }

        // Reads the buffer's backing array directly, with limit as the length, so the buffer must
        // be array-backed; array() throws otherwise.
        byte[] bytes = byteBuffer.array();
        int limit = byteBuffer.limit();

        this.byteArray.reset(limit, bytes);
        this.bitArray.reset(limit, bytes);

        this.bitArray.skipBits(39);

        // The 33-bit value is read as 1 high bit shifted to bit 32, OR-ed with 32 low bits; it is
        // then passed to the time reads and the private command.
        long timestamp = (long) this.bitArray.readBits(1) << 32 | this.bitArray.readBits(32);
        this.bitArray.skipBits(20);
        // The private command uses this 12-bit length, minus 4, as its payload size.
        int sectionLength = bitArray.readBits(12);
        int commandType = bitArray.readBits(8);

        // The bit reads above consume 39 + 33 + 20 + 12 + 8 = 112 bits, exactly 14 bytes, so
        // skipping 14 bytes puts the byte reader on the first byte of the command body.
        this.byteArray.skipBytes(14);

        if (commandType == 0) { // SpliceNullCommand
            // This command has no fields, so nothing more is read.
            command = new com.google.android.exoplayer2.metadata.scte35.c();
        } else  if (commandType == 255) { // PrivateCommand
            ParsableByteArray parsableByteArray = this.byteArray;

            long identifier = parsableByteArray.readUnsignedInt();

            // The 4-byte identifier counts toward the length, so a length of 10 leaves a 6-byte
            // payload.
            int infoLength = sectionLength - 4;
            byte[] privateCommand = new byte[infoLength];

            parsableByteArray.readBytes(0, privateCommand, infoLength);
            command = new com.google.android.exoplayer2.metadata.scte35.a(identifier, privateCommand, timestamp);
        } else if (commandType == 5) { // SpliceInsertCommand
            ParsableByteArray parsableByteArray = this.byteArray;

            long identifier = parsableByteArray.readUnsignedInt();

            // Only the top bit of this byte is used, as the cancel indicator; the other seven bits
            // are dropped.
            boolean isCancelled = (parsableByteArray.readUnsignedByte() & 0x80) != 0;
            // These starting values are what a cancelled insert reports; the large negative
            // constant is the initial value of every time and duration.
            long splicePcrTimeUs = -9223372036854775807L;
            boolean outOfNetworkIndicator = false;
            boolean isProgramSpliceFlag = false;
            boolean durationFlag = false;
            boolean isImmediate = false;
            List<com.google.android.exoplayer2.metadata.scte35.b.b_2> breakDurationUs = Collections.emptyList();
            boolean autoReturn = false;
            long breakDuration = -9223372036854775807L;
            int uniqueProgramId = 0;
            int availNum = 0;
            int availsExpected = 0;

            if (!isCancelled) {
                // Flag bits from the top: 0x80 is out of network, 0x40 program splice, 0x20
                // duration present and 0x10 immediate; the low four bits are ignored.
                int flags = parsableByteArray.readUnsignedByte();
                outOfNetworkIndicator = (flags & 128) != 0;
                isProgramSpliceFlag = (flags & 64) != 0;
                durationFlag = (flags & 32) != 0;
                isImmediate = (flags & 16) != 0;
                // A single program-wide time is read only for a program splice that is not
                // immediate; otherwise it stays at its initial value.
                if (isProgramSpliceFlag && !isImmediate)
                    splicePcrTimeUs = com.google.android.exoplayer2.metadata.scte35.e.a(timestamp, parsableByteArray);

                // Without the program flag, a count byte follows, then that many component
                // entries, each a tag byte plus a time unless the splice is immediate.
                if (!isProgramSpliceFlag) {
                    int componentCount = parsableByteArray.readUnsignedByte();
                    breakDurationUs = new ArrayList(componentCount);

                    for (int i = 0; i < componentCount; ++i) {
                        int componentTag = parsableByteArray.readUnsignedByte();
                        long componentSpliceTimeUs = -9223372036854775807L;
                        if (!isImmediate) {
                            componentSpliceTimeUs = com.google.android.exoplayer2.metadata.scte35.e.a(timestamp, parsableByteArray);
                        }

                        // Each component time also goes through the adjuster.
                        long adjustedSplice = this.timestampAdjuster.adjust(componentSpliceTimeUs);

                        com.google.android.exoplayer2.metadata.scte35.b.b_2 component =
                                new com.google.android.exoplayer2.metadata.scte35.b.b_2(
                                        componentTag, componentSpliceTimeUs, adjustedSplice);
                        breakDurationUs.add(component);
                    }
                }

                if (durationFlag) {
                    // The top bit of this byte is auto-return, and its lowest bit becomes bit 32
                    // of a 33-bit duration completed by the next 4 bytes; the bits in between are
                    // discarded.
                    long duration = parsableByteArray.readUnsignedByte();
                    autoReturn = (duration & 128L) != 0L;
                    breakDuration = (duration & 1L) << 32 | parsableByteArray.readUnsignedInt();
                    // Multiplying before dividing by 90 keeps integer precision: a raw 900 becomes
                    // 10000.
                    breakDuration = breakDuration * 1000L / 90L;
                }

                // These three fields are read for every insert that is not cancelled, after any
                // time, component and duration data.
                uniqueProgramId = parsableByteArray.readUnsignedShort();
                availNum = parsableByteArray.readUnsignedByte();
                availsExpected = parsableByteArray.readUnsignedByte();
            }

            // This runs even when the insert is cancelled or its time was never read.
            long adjustedSpliceTimeUs = timestampAdjuster.adjust(splicePcrTimeUs);

            command = new com.google.android.exoplayer2.metadata.scte35.b(identifier, isCancelled, outOfNetworkIndicator,
                    isProgramSpliceFlag, isImmediate,
                    splicePcrTimeUs, adjustedSpliceTimeUs, breakDurationUs,
                    autoReturn, breakDuration,
                    uniqueProgramId, availNum, availsExpected);
        } else if (commandType == 4) { // SpliceScheduleCommand
            ParsableByteArray parsableByteArray = this.byteArray;

            // A schedule holds a count byte and that many events, each laid out like an insert but
            // with plain 4-byte times that are not adjusted.
            int spliceCount = parsableByteArray.readUnsignedByte();
            List<com.google.android.exoplayer2.metadata.scte35.d.c> spliceEvents = new ArrayList(spliceCount);

            for (int i = 0; i < spliceCount; ++i) {
                long spliceEventId = parsableByteArray.readUnsignedInt();
                // As with insert, only the top bit of this byte is kept, as the cancel indicator.
                boolean spliceEventCancelIndicator = (parsableByteArray.readUnsignedByte() & 128) != 0;
                boolean outOfNetworkIndicator = false;
                boolean programSpliceFlag = false;
                long spliceTimeUs = -9223372036854775807L;
                boolean autoReturn = false;
                long breakDuration = -9223372036854775807L;
                int uniqueProgramId = 0;
                int availNum = 0;
                int availsExpected = 0;
                List<com.google.android.exoplayer2.metadata.scte35.d.b> componentSpliceList = new ArrayList();

                if (!spliceEventCancelIndicator) {
                    int flags = parsableByteArray.readUnsignedByte();
                    outOfNetworkIndicator = (flags & 128) != 0;
                    programSpliceFlag = (flags & 64) != 0;
                    boolean durationFlag = (flags & 32) != 0;
                    // Here the program time is the raw unsigned 32-bit value, not read through the
                    // helper used for insert and time-signal times.
                    if (programSpliceFlag)
                        spliceTimeUs = parsableByteArray.readUnsignedInt();

                    if (!programSpliceFlag) {
                        int componentCount = parsableByteArray.readUnsignedByte();
                        componentSpliceList = new ArrayList(componentCount);

                        for (int j = 0; j < componentCount; ++j) {
                            int componentTag = parsableByteArray.readUnsignedByte();
                            // Component times are also raw 4-byte values with no adjustment.
                            long componentSpliceTime = parsableByteArray.readUnsignedInt();
                            com.google.android.exoplayer2.metadata.scte35.d.b component =
                                    new com.google.android.exoplayer2.metadata.scte35.d.b(componentTag, componentSpliceTime);
                            componentSpliceList.add(component);
                        }
                    }

                    if (durationFlag) {
                        long duration = parsableByteArray.readUnsignedByte();
                        autoReturn = (duration & 128L) != 0L;
                        breakDuration = (duration & 1L) << 32 | parsableByteArray.readUnsignedInt();
                        breakDuration = breakDuration * 1000L / 90L;
                    }

                    uniqueProgramId = parsableByteArray.readUnsignedShort();
                    availNum = parsableByteArray.readUnsignedByte();
                    availsExpected = parsableByteArray.readUnsignedByte();
                }

                com.google.android.exoplayer2.metadata.scte35.d.c spliceEvent = new com.google.android.exoplayer2.metadata.scte35.d.c(spliceEventId, spliceEventCancelIndicator,
                        outOfNetworkIndicator, programSpliceFlag,
                        componentSpliceList, spliceTimeUs,
                        autoReturn, breakDuration,
                        uniqueProgramId, availNum, availsExpected);
                spliceEvents.add(spliceEvent);
            }

            command = new com.google.android.exoplayer2.metadata.scte35.d(spliceEvents);
        } else if (commandType == 6) { // TimeSignalCommand
            // A time signal carries only a time, read the same way as insert times and then
            // adjusted.
            long timeSignalTimeUs = com.google.android.exoplayer2.metadata.scte35.e.a(timestamp, this.byteArray);
            long adjustedTimeUs = this.timestampAdjuster.adjust(timeSignalTimeUs);
            command = new com.google.android.exoplayer2.metadata.scte35.e(timeSignalTimeUs, adjustedTimeUs);
        } else {
            // Any other command type produces no command.
            command = null;
        }

        // A null command gives metadata built with no arguments; otherwise the metadata wraps the
        // single command.
        return command == null ? new com.google.android.exoplayer2.metadata.a() : new com.google.android.exoplayer2.metadata.a(command);
    }
}
