package app.functional;

/** The single value of a type that carries no data. */



public final class Unit {
    /**
     * The shared single value that stands for no data.
     */
    public static final Unit INSTANCE = new Unit();


    /**
     * Prints the same text as Kotlin's Unit.
     */
    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
