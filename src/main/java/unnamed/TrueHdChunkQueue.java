package unnamed;

/**
 * Groups consecutive TrueHD chunks and writes them to a {@link TrackOutput} as single samples.
 */
public final class TrueHdChunkQueue {

    /**
     * The maximum number of chunks to group into one queued sample.
     */
    private static final int MAX_CHUNKS_PER_QUEUED_SAMPLE = 16;

    /**
     * Holds the first ten bytes of the stream; bytes 4 to 9 are inspected for the sync pattern.
     */
    public final byte[] syncHeader;

    public boolean syncFound;
    public int queuedChunks;
    public int queuedSize;
    public int queuedEndSample;
    public long firstTimestamp;
    public int firstOffset;

    public TrueHdChunkQueue() {
        syncHeader = new byte[10];
    }

    /** Attempts to detect the sync header. Must be called before queueChunk(). */
    public final void checkSyncHeader(ExtractorInput input) {
        if (syncFound) {
            return;
        }
        // Detect a sync header in the input.
        input.peekFully(0, syncHeader, 10);
        // Peeking then resetting leaves the read position untouched, so the header bytes are still
        // read as sample data.
        input.resetPeekPosition();
        // The 0xfe mask on byte 7 accepts both 0xba and 0xbb.
        if (syncHeader[4] != (byte) 0xf8
                || syncHeader[5] != (byte) 0x72
                || syncHeader[6] != (byte) 0x6f
                || (syncHeader[7] & (byte) 0xfe) != (byte) 0xba) {
            return;
        }
        // Byte 7 equal to 0xbb selects byte 9 for the length field, otherwise byte 8.
        boolean realTime = (syncHeader[7] & 0x00ff) == 0xbb;
        // Bits 4 to 6 pick the shift: a field value of 3 gives 40 << 3 = 320.
        int totalLength = 40 << (((syncHeader[realTime ? 9 : 8]) >> 4) & 0x07);
        if (totalLength != 0) {
            syncFound = true;
        }
    }

    /**
     * Queues a new chunk and flushes once enough chunks have been grouped.
     *
     * @param output The {@link TrackOutput} to which to write the samples.
     * @param timeUs The timestamp of the chunk in microseconds
     */
    public final void queueChunk(
            TrackOutput output,
            long timeUs,
            int size,
            int offset,
            int firstSampleIndex,
            TrackOutput.SampleMetadata sampleMetadata) {
        Assertions.checkArgument(
                queuedEndSample <= firstSampleIndex + offset,
                "TrueHD chunk samples must be contiguous in the sample queue.");
        if (!syncFound) {
            return;
        }
        // The first chunk of a group fixes its timestamp and restarts the size sum.
        if (queuedChunks++ == 0) {
            this.firstTimestamp = timeUs;
            this.firstOffset = size;
            queuedSize = 0;
        }
        queuedSize += offset;
        queuedEndSample = firstSampleIndex;
        // Sixteen chunks form one sample; fewer stay queued until flush().
        if (queuedChunks >= MAX_CHUNKS_PER_QUEUED_SAMPLE) {
            flush(output, sampleMetadata);
        }
    }

    /** Flushes the sample metadata queue. */
    public final void flush(TrackOutput output, TrackOutput.SampleMetadata sampleMetadata) {
        if (queuedChunks > 0) {
            output.sampleMetadata(firstTimestamp, firstOffset, queuedSize, queuedEndSample, sampleMetadata);
            // Only the count is cleared; the other fields are overwritten by the next first chunk.
            queuedChunks = 0;
        }
    }
}
