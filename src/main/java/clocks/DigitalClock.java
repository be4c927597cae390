/*
 * Wraps a single layout resource id in an immutable value for the digital catalog.
 */
package clocks;

/** One digital clock design: the layout that shows it. */
public final class DigitalClock {
    public final int layoutResource;

    public DigitalClock(int layoutResource) {
        this.layoutResource = layoutResource;
    }
}
