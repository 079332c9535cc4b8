/*
 * Reads the whole subtitle input into memory, decodes it in one pass through a DecoderQueue, and
 * writes each cue event as an encoded sample on a single output track. Calls must go init, then
 * read repeatedly, with seek allowed between reads and release last; the state field enforces this
 * order. The read that reaches end of input decodes once and caches cue times and bytes in two
 * parallel lists, which flushCues then writes out. After a seek, the cached lists are replayed
 * from the seek time without decoding again.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

/**
 * An {@link Extractor} implementation that extracts the all cues from the subtitle track using
 * a {@link DecoderQueue}.
 */
public class SubtitleExtractor implements Extractor {

    /**
     * Takes the raw subtitle bytes in and gives back timed cue lists; it is released in release().
     */
    public final DecoderQueue decoder;
    public final CueEncoder cueEncoder;
    public final ParsableByteArray sampleBuffer;
    public final Format format;

    /**
     * Parallel to subtitleData: entry i holds the event time of the i-th encoded cue sample, and
     * both are filled only on the decoding read.
     */
    public final ArrayList timestampsUs;
    public final ArrayList subtitleData;

    public com.google.android.exoplayer2.extractor.e extractorOutput;
    public TrackOutput trackOutput;

    /**
     * Holds one of the STATE_ constants below; every public method except flushCues checks or
     * advances it.
     */
    public int state;
    public int readBytes;
    /**
     * Last seek time, or the initial sentinel meaning no seek has happened, in which case
     * flushCues starts from the first cue.
     */
    public long seekTimeUs;

    /**
     * @param decoder To decode the subtitle data to cues.
     * @param format The format of the subtitle track.
     */
    public SubtitleExtractor(DecoderQueue decoder, Format format) {
        this.decoder = decoder;

        this.cueEncoder = new CueEncoder();
        this.sampleBuffer = new ParsableByteArray();
        // The output format copies the input format with two builder fields overridden; init
        // publishes it on the track.
        Format.Builder builder = new Format.Builder(format);
        builder.f_4 = "text/x-exoplayer-cues";
        builder.d_4 = format.f;
        this.format = new Format(builder);

        this.timestampsUs = new ArrayList<Long>();
        this.subtitleData = new ArrayList<ParsableByteArray>();

        state = STATE_CREATED;
        seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        // Accepts any input unconditionally; no bytes are inspected.
        return true;
    }

    @Override
    public final void init(com.google.android.exoplayer2.extractor.e output) {
        // Runs only from the freshly constructed state, and seek and read assert that it has
        // already run.
        Assertions.checkArgument(state == STATE_CREATED);
        extractorOutput = output;

        trackOutput = extractorOutput.m(0, 3);
        extractorOutput.h();
        extractorOutput.s(
                new com.google.android.exoplayer2.extractor.i(new long[] {0}, new long[] {0}, -9223372036854775807L));

        trackOutput.format(format);

        state = STATE_INITIALIZED;
    }

    @Override
    public final void seek(long position, long timeUs) {
        Assertions.checkArgument(state != STATE_CREATED && state != STATE_RELEASED);

        seekTimeUs = timeUs;

        // A seek during reading drops back to INITIALIZED, so the next read resets the buffer and
        // reads the input again from the new position.
        if (state == STATE_READING_SAMPLE_DATA) {
            state = STATE_INITIALIZED;
        }

        // Cues already decoded are kept; the next read skips the input and replays them from
        // seekTimeUs.
        if (state == STATE_OUTPUTTING_CUES) {
            state = STATE_OUTPUTTING_CUES_FROM_SEEK;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, TimestampHolder timestampHolder)
            throws InterruptedIOException, FlaggedIOException {
        Assertions.checkArgument(state != STATE_CREATED && state != STATE_RELEASED);

        // Sizes the buffer from the known input length, or 1024 bytes when the length is -1
        // (unknown).
        if (state == STATE_INITIALIZED) { // Called on the first read.
            long length = ((ExtractorInputImpl) extractorInput).length;
            sampleBuffer.reset(
                    length != -1L
                            ? com.google.common.primitives.l.b(length)
                            : 1024 /* initialCapacity= */);
            readBytes = 0;
            state = STATE_READING_SAMPLE_DATA;
        }

        if (state == STATE_READING_SAMPLE_DATA) { // Called multiple times to read sample data.
            // When the buffer is full it is grown to fit at least 1024 more bytes; for example, an
            // unknown length starts at 1024, and after 1024 bytes are read it grows to at least
            // 2048.
            if (sampleBuffer.data.length == readBytes) {
                sampleBuffer.ensureCapacity(readBytes + 1024);
            }
            ExtractorInputImpl input = (ExtractorInputImpl) extractorInput;
            int bytesRead =
                    input.read(sampleBuffer.data, readBytes, sampleBuffer.data.length - readBytes);
            if (bytesRead != -1) {
                readBytes += bytesRead;
            }
            // Input ends when the known length has been read in full or when read reports -1.
            boolean isEndOfInput =
                    (input.length != -1L && readBytes == input.length)
                            || bytesRead == -1;
            if (isEndOfInput) {
                try {
                    SubtitleInputBuffer inputBuffer =
                            (SubtitleInputBuffer) decoder.dequeueInputBuffer();
                    // Polls every 5 ms until the decoder offers a free input buffer, so this read
                    // blocks until one is ready.
                    while (inputBuffer == null) {
                        Thread.sleep(5 /* millis */);
                        inputBuffer = (SubtitleInputBuffer) decoder.dequeueInputBuffer();
                    }

                    // Copies exactly the readBytes gathered; the limit keeps bytes beyond that
                    // point out of decoding.
                    inputBuffer.setSize(readBytes);
                    inputBuffer.data.put(sampleBuffer.data, 0, readBytes);
                    ((Buffer) inputBuffer.data).limit(readBytes);

                    decoder.queueInputBuffer(inputBuffer);

                    SubtitleOutputBuffer outputBuffer =
                            (SubtitleOutputBuffer) decoder.dequeueOutputBuffer();
                    while (outputBuffer == null) {
                        Thread.sleep(5 /* millis */);
                        outputBuffer = (SubtitleOutputBuffer) decoder.dequeueOutputBuffer();
                    }

                    // Each event time becomes one sample: its cue list is encoded to bytes and
                    // stored at the same index as its time.
                    for (int i = 0; i < outputBuffer.getEventTimeCount(); i++) {
                        List cues = outputBuffer.getCues(outputBuffer.getEventTime(i));

                        byte[] cuesSample = cueEncoder.encode(cues);

                        timestampsUs.add(outputBuffer.getEventTime(i));
                        subtitleData.add(new ParsableByteArray(cuesSample));
                    }

                    outputBuffer.release();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                } catch (SubtitleDecoderException e) {
                    throw FlaggedIOException.ofRetryable("SubtitleDecoder failed.", e);
                }

                this.flushCues();

                state = STATE_OUTPUTTING_CUES;
            }
        }

        // After a seek, input bytes are skipped, not decoded, until skip reports -1; only then are
        // the cached cues written again.
        if (state == STATE_OUTPUTTING_CUES_FROM_SEEK) {
            ExtractorInputImpl input = (ExtractorInputImpl) extractorInput;
            boolean isEndOfInput =
                    input.skip(
                            input.length != -1L
                                    ? com.google.common.primitives.l.b(input.length)
                                    : 1024)
                            == -1;
            if (isEndOfInput) {
                this.flushCues();

                state = STATE_OUTPUTTING_CUES;
            }
        }

        // Returns -1 once every cue has been written, and 0 to ask the caller to call read again.
        return state == STATE_OUTPUTTING_CUES ? -1 : 0;
    }

    @Override
    public final void release() {
        // Repeated calls are ignored, so the decoder is released only once.
        if (state == STATE_RELEASED) {
            return;
        }

        decoder.release();
        state = STATE_RELEASED;
    }

    public final void flushCues() {
        Assertions.checkNotNull(trackOutput);

        // The two lists are always appended together, so equal sizes confirm that each timestamp
        // still pairs with its sample.
        Assertions.checkArgument(timestampsUs.size() == subtitleData.size());

        // With no seek every cue is written; otherwise writing starts at the index the search
        // returns for seekTimeUs.
        int startIndex =
                seekTimeUs == -9223372036854775807L
                        ? 0
                        : TimeUtil.binarySearchFloor(timestampsUs, seekTimeUs, true);

        for (int i = startIndex; i < subtitleData.size(); i++) {
            ParsableByteArray sample = (ParsableByteArray) subtitleData.get(i);
            // Rewinds so that a sample consumed by an earlier flush is written in full again when
            // cues are replayed after a seek.
            sample.setPosition(0);
            int sampleSize = sample.data.length;
            trackOutput.sampleData(sampleSize, sample);
            trackOutput.sampleMetadata(/* timeUs= */ (Long) timestampsUs.get(i), 1, sampleSize, 0, null);
        }
    }

    // Internal state values
    private static final int STATE_CREATED = 0;
    /**
     * Normal use moves from 0 through 4; seek turns 2 back into 1 and 4 into 3, and release sets
     * 5.
     */
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_READING_SAMPLE_DATA = 2;
    private static final int STATE_OUTPUTTING_CUES_FROM_SEEK = 3;
    private static final int STATE_OUTPUTTING_CUES = 4;
    private static final int STATE_RELEASED = 5;
}
