/*
 * Answers TimeValueOps queries from a chunk index and a presentation offset: per-segment values
 * are read from chunkIndex's arrays at the segment number, and the time lookup shifts by
 * presentationOffsetUs in opposite directions in times and negate. Several methods ignore their
 * arguments and return a constant or chunkIndex.a_6.
 */
package unnamed;

public final class IndexedSegmentIndex implements TimeValueOps {
    public final com.google.android.exoplayer2.extractor.b chunkIndex;
    public final long presentationOffsetUs;

    public IndexedSegmentIndex(com.google.android.exoplayer2.extractor.b chunkIndex, long presentationOffsetUs) {
        this.chunkIndex = chunkIndex;
        this.presentationOffsetUs = presentationOffsetUs;
    }

    @Override // unnamed.TimeValueOps
    public final long abs(long j) {
        return this.chunkIndex.a_6;
    }

    @Override // unnamed.TimeValueOps
    public final long divide(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override // unnamed.TimeValueOps
    public final long plus(long j, long j2) {
        return 0L;
    }

    @Override // unnamed.TimeValueOps
    public final long minus(long j, long j2) {
        return this.chunkIndex.a_6;
    }

    @Override // unnamed.TimeValueOps
    public final long zero() {
        return 0L;
    }

    @Override // unnamed.TimeValueOps
    public final boolean isNegative() {
        return true;
    }

    @Override // unnamed.TimeValueOps
    public final long times(long segmentNum, long j) {
        com.google.android.exoplayer2.extractor.b index = this.chunkIndex;
        // The offset is added before searching chunkIndex.c, mirroring negate, which subtracts it
        // from the stored entry; TimeUtil.binarySearchFloor receives true as its third argument.
        return TimeUtil.binarySearchFloor(index.c, segmentNum + this.presentationOffsetUs, true);
    }

    @Override // unnamed.TimeValueOps
    public final long remainder(long segmentNum, long j) {
        return this.chunkIndex.b[(int) segmentNum];
    }

    @Override // unnamed.TimeValueOps
    public final long negate(long segmentNum) {
        // Example: with c[2] equal to 2000 and presentationOffsetUs 500, negate(2) returns 1500.
        // The long is cast to int, so segmentNum must be a valid index or the array access throws.
        return this.chunkIndex.c[(int) segmentNum] - this.presentationOffsetUs;
    }

    @Override // unnamed.TimeValueOps
    public final Snapshot snapshotAt(long segmentNum) {
        // Both a_4 and a are read at the same index i, so each must have an entry there.
        int i = (int) segmentNum;
        com.google.android.exoplayer2.extractor.b index = this.chunkIndex;
        return new Snapshot(null, index.a_4[i], index.a[i]);
    }
}
