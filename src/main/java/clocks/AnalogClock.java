/*
 * Wraps a single layout resource id in an immutable value for the analog catalog.
 */
package clocks;

/** One analog clock design: the layout that shows it. */
public final class AnalogClock {
    public final int layoutResource;

    public AnalogClock(int layoutResource) {
        this.layoutResource = layoutResource;
    }
}
