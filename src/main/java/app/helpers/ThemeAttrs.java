/*
 * Holds two fixed attribute-id arrays, of two and seven entries, as public constants.
 */
package app.helpers;

public final class ThemeAttrs {
    public static final int[] themeAttrs = {2130969067, 2130969400};
    public static final int[] layoutAttrs = {16842931, 2130969077, 2130969078, 2130969079, 2130969128, 2130969138, 2130969139};
}
