package clocks;

/** One digital clock design: the layout that shows it. */
public final class DigitalClock {
    public final int digitalClock;

    public DigitalClock(int digitalClock) {
        this.digitalClock = digitalClock;
    }
}
