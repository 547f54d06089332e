package com.linkedin.android.litr.io;

/**
 * Represents a selectable segment, bounded by start and end times.
 */
public class d {

    /**
     * a holds the start and b the end, but accessor a() returns the end and b() the start.
     */
    public final long a;
    public final long b;

    /**
     * Create an object representing a segment from the start to the end time specified.
     * @param start the start of this selection
     * @param end the end of this selection
     */
    public d(long start, long end) {
        this.a = start;
        this.b = end;
    }

    /**
     * @return the end of this selection
     */
    public long a() {
        return this.b;
    }

    /**
     * @return the start of this selection
     */
    public long b() {
        return this.a;
    }
}
