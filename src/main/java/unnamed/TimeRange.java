/*
 * Immutable pair of long start and end values, serialized as protobuf fields 1 and 2 through the
 * annotated getters. It is built either directly or through a Builder whose fields start at 0.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeRange {

    /**
     * Shared instance with both times 0, built from an untouched Builder.
     */
    public static final TimeRange DEFAULT = TimeRange.builder().build();

    public final long startTime;

    public final long endTime;

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Protobuf(tag = 1)
    public long getStartTime() {
        return startTime;
    }

    @Protobuf(tag = 2)
    public long getEndTime() {
        return endTime;
    }

    public static TimeRange.Builder builder() {
        return new TimeRange.Builder();
    }


    public static final class Builder {
        public long startTime;
        public long endTime;

        public Builder() {
            this.startTime = 0L;
            this.endTime = 0L;
        }

        public TimeRange.Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public TimeRange.Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Copies the current values, so later setter calls do not change a TimeRange that was
         * already built.
         */
        public TimeRange build() {
            return new TimeRange(this.startTime, this.endTime);
        }
    }
}
