/*
 * Packet payloads become samples written to a track output. b must run before d, because d writes
 * through trackOutput. a sets the first timestamp and the offset, and c sets the first timestamp
 * only while none is set. d then runs once per packet. It reads a fragmentation type from the low
 * two bits of the first byte, and a header count from the second byte. A whole unit is written
 * with its metadata at once. Fragment bytes are also written at once, but their metadata waits in
 * bufferedBytes and bufferedTimeUs across calls until a later packet commits the run.
 */
package unnamed;

/**
 * Assembles AAC frames from RTP packets.
 */
public final class RtpAacReader implements com.google.android.exoplayer2.source.rtsp.reader.i {

  public final com.google.android.exoplayer2.source.rtsp.i rtspTrack;
  public final ParsableBitArray scratchBuffer;

  public TrackOutput trackOutput;
  /**
   * Holds the unset marker from the constructor until a or c replaces it.
   */
  public long firstTimestampUs;
  public long timestampOffsetUs;
  /**
   * Bytes of the current fragment run already passed to sampleData but not yet covered by
   * sampleMetadata.
   */
  public int bufferedBytes;
  /**
   * Time given to the pending run when its metadata is finally written.
   */
  public long bufferedTimeUs;

  public RtpAacReader(com.google.android.exoplayer2.source.rtsp.i rtspTrack) {
    this.rtspTrack = rtspTrack;
    scratchBuffer = new ParsableBitArray();
    // No first timestamp received yet.
    firstTimestampUs = -9223372036854775807L;
  }

  @Override
  public void a(long firstTimestampUs, long timestampOffsetUs) {
    this.firstTimestampUs = firstTimestampUs;
    this.timestampOffsetUs = timestampOffsetUs;
  }

  @Override
  public void b(com.google.android.exoplayer2.extractor.e extractorOutput, int trackId) {
    // Track type 1 is audio.
    trackOutput = extractorOutput.m(trackId, 1);
    trackOutput.format(rtspTrack.a_4);
  }

  @Override
  public void c(long firstReceivedTimestamp) {
    // Throws unless no first timestamp is set yet, so c cannot replace one set by a or by an
    // earlier c.
    Assertions.checkArgument(firstTimestampUs == -9223372036854775807L);
    firstTimestampUs = firstReceivedTimestamp;
  }

  @SuppressWarnings("ReferenceEquality")
  @Override
  public void d(
      int sequenceNumber, long timeUs, ParsableByteArray data, boolean isFragmentStart) {
    // Parse the AU headers.
    int auFragmentationType = data.readUnsignedByte() & 0x03;
    int auHeadersCount = data.readUnsignedByte() & 0xff;
    // Scales the distance from the first timestamp by 1000000 over rtspTrack.b. For example, a
    // distance of 900 with b at 90000 gives 10000, and timestampOffsetUs is then added.
    long sampleTimeUs =
        timestampOffsetUs
            + Util.scaleLargeTimestamp(timeUs - firstTimestampUs, 1000000L, rtspTrack.b);

    if (auFragmentationType == 0) {
      // A complete unit ends any pending fragment run, so that run's metadata is committed first.
      if (bufferedBytes > 0) {
        trackOutput.sampleMetadata(bufferedTimeUs, 1, bufferedBytes, 0, null);
        bufferedBytes = 0;
      }
      if (auHeadersCount == 1) {
        // With one header, all remaining payload bytes count as one unit and no header is parsed.
        int accessUnitLength = data.limit - data.position;
        trackOutput.sampleData(accessUnitLength, data);
        trackOutput.sampleMetadata(sampleTimeUs, 1, accessUnitLength, 0, null);
        return;
      }
      // Headers are read from the backing array, starting past the two bytes already consumed from
      // data.
      scratchBuffer.reset(data.data.length, data.data);
      scratchBuffer.skipBytes(2);
      for (int index = 0; index < auHeadersCount; index++) {
        com.google.android.exoplayer2.audio.b.b_2 accessUnit =
            com.google.android.exoplayer2.audio.b.b(scratchBuffer);
        trackOutput.sampleData(accessUnit.c, data);
        trackOutput.sampleMetadata(sampleTimeUs, 1, accessUnit.c, 0, null);
        // Integer division drops the fractional microsecond at each step.
        sampleTimeUs += (accessUnit.d * 1000000L) / accessUnit.a_4;
        // Moves the header reader forward by the same count just passed to sampleData from data.
        scratchBuffer.skipBytes(accessUnit.c);
      }
      return;
    } else if (auFragmentationType == 1 || auFragmentationType == 2) {
      // The next packet will still be part of this access unit.
      if (bufferedBytes > 0) {
        trackOutput.sampleMetadata(bufferedTimeUs, 1, bufferedBytes, 0, null);
        bufferedBytes = 0;
      }
    } else if (auFragmentationType != 3) {
      throw new IllegalArgumentException(String.valueOf(auFragmentationType));
    }

    // Bytes go to the output now; only their metadata is deferred.
    int fragmentSize = data.limit - data.position;
    trackOutput.sampleData(fragmentSize, data);
    bufferedBytes += fragmentSize;
    bufferedTimeUs = sampleTimeUs;

    // Type 3 commits the run when isFragmentStart is set. Otherwise the bytes stay pending until a
    // later packet commits or flushes them.
    if (isFragmentStart && auFragmentationType == 3) {
      trackOutput.sampleMetadata(sampleTimeUs, 1, bufferedBytes, 0, null);
      bufferedBytes = 0;
    }
  }
}
