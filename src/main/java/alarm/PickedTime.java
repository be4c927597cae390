/*
 * Holds one picked hour and minute in static fields that any code reads and writes directly.
 */
package alarm;

/**
 * Both start at zero when the class loads; they are public and unsynchronized.
 */
public final class PickedTime
{
    public static int pickedMinute;
    public static int pickedHour;

    static
    {
        pickedMinute = 0;
        pickedHour = 0;
    }

    public PickedTime() {}
}
