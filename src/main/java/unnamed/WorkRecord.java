/*
 * Value record for one unit of work, holding its UUID, state, output and progress data, tags and
 * run attempt count. equals and hashCode compare the same six fields, so equal records always
 * share a hash.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class WorkRecord {
    public int runAttemptCount;
    public androidx.work.Data outputData;
    public androidx.work.Data progress;
    public State state;
    public HashSet tags;
    public UUID workId;

    public enum State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED;

        /**
         * SUCCEEDED, FAILED and CANCELLED count as finished; ENQUEUED, RUNNING and BLOCKED do not.
         */
        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }

    public WorkRecord(UUID uuid, State state, androidx.work.Data outputData, List list, androidx.work.Data progress, int i) {
        this.workId = uuid;
        this.state = state;
        this.outputData = outputData;
        // The list is copied into a new HashSet, so later changes to the list never reach this
        // record and duplicate tags collapse; for example a, a, b becomes two tags.
        this.tags = new HashSet(list);
        this.progress = progress;
        this.runAttemptCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // workId, outputData, tags and progress must be non-null, since their own equals is called
        // on them; state is compared by identity, which is how enum constants are matched.
        if (obj != null && WorkRecord.class == obj.getClass()) {
            WorkRecord workInfo = (WorkRecord) obj;
            return this.runAttemptCount == workInfo.runAttemptCount && this.workId.equals(workInfo.workId) && this.state == workInfo.state && this.outputData.equals(workInfo.outputData) && this.tags.equals(workInfo.tags) && this.progress.equals(workInfo.progress);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((((workId times 31 plus state) times 31 plus outputData) times 31 plus tags)
        // times 31 plus progress) times 31 plus runAttemptCount in int arithmetic, so overflow
        // wraps around.
        return ((this.progress.hashCode() + ((this.tags.hashCode() + ((this.outputData.hashCode() + ((this.state.hashCode() + (this.workId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + this.runAttemptCount;
    }

    @Override
    public final String toString() {
        // The text lists every field except runAttemptCount.
        StringBuilder sb = StringUtils.newBuilder("WorkInfo{mId='");
        sb.append(this.workId);
        sb.append('\'');
        sb.append(", mState=");
        sb.append(this.state);
        sb.append(", mOutputData=");
        sb.append(this.outputData);
        sb.append(", mTags=");
        sb.append(this.tags);
        sb.append(", mProgress=");
        sb.append(this.progress);
        sb.append('}');
        return sb.toString();
    }
}
