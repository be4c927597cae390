// Stand-in for the premium helper's startup timing tracker: it only keeps the recorded start time.
package com.zipoapps.premiumhelper.performance;

public final class StartupPerformanceTracker {
    public static StartupPerformanceTracker f;

    public final StartupData e = new StartupData();

    public StartupPerformanceTracker(Object unused) {
    }

    public static final class StartupData {
        private long phStartTimestamp;

        public void setPhStartTimestamp(long timestamp) {
            this.phStartTimestamp = timestamp;
        }
    }
}
