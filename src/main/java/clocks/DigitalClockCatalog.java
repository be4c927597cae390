/*
 * Lists four digital designs in a list built once when the class loads; an index into it picks a
 * design.
 */
package clocks;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.Arrays;
import java.util.List;

/** The digital clock designs, in list order. */
public final class DigitalClockCatalog {
    public static final DigitalClockCatalog INSTANCE = new DigitalClockCatalog();
    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final List<DigitalClock> clocks = Arrays.asList(
            new DigitalClock(R.layout.digital_clock_1),
            new DigitalClock(R.layout.digital_clock_2),
            new DigitalClock(R.layout.digital_clock_3),
            new DigitalClock(R.layout.digital_clock_4));
}
