package alarm;

/**
 * Both start at zero when the class loads; they are public and unsynchronized.
 */
public final class Counters
{
    public static int loadCount;
    public static int clickCount;

    static
    {
        loadCount = 0;
        clickCount = 0;
    }

    public Counters() {}
}
