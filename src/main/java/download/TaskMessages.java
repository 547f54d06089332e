package download;

/**
 * Messages a running task reports to its controller.
 */
public abstract class TaskMessages {

    /**
     * The state of a task at one moment: status and byte counts.
     */
    public static class MessageSnapshot {
        public final int id;
        public final byte status;
        public final long soFarBytes;
        public final long totalBytes;

        public MessageSnapshot(int id, byte status, long soFarBytes, long totalBytes) {
            this.id = id;
            this.status = status;
            this.soFarBytes = soFarBytes;
            this.totalBytes = totalBytes;
        }
    }
}
