package clocks;

/** One analog clock design: the layout that shows it. */
public final class AnalogClock2 {
    public final int analogClock;

    public AnalogClock2(int analogClock) {
        this.analogClock = analogClock;
    }
}
