package com.linkedin.android.litr.io;

/**
 * Represents a selectable segment, bounded by start and end times.
 */
public class MediaRange {

    private final long start;
    private final long end;

    /**
     * Create an object representing a segment from the start to the end time specified.
     * @param start the start of this selection
     * @param end the end of this selection
     */
    public MediaRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * @return the end of this selection
     */
    public long getEnd() {
        return this.end;
    }

    /**
     * @return the start of this selection
     */
    public long getStart() {
        return this.start;
    }
}
