/*
 * Lists four analog designs in a list built once when the class loads; an index into it picks a
 * design.
 */
package clocks;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.Arrays;
import java.util.List;

/** The analog clock designs, in gallery order. */
public final class AnalogClockCatalog {
    public static final AnalogClockCatalog INSTANCE = new AnalogClockCatalog();
    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final List<AnalogClock> clocks = Arrays.asList(
            new AnalogClock(R.layout.analog_clock_1),
            new AnalogClock(R.layout.analog_clock_2),
            new AnalogClock(R.layout.analog_clock_3),
            new AnalogClock(R.layout.analog_clock_4));
}
