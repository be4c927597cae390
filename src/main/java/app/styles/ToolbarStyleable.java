/*
 * Holds one fixed array of twelve attribute ids, shared as a public constant.
 */
package app.styles;

public final class ToolbarStyleable {
    public static final int[] toolbarAttrs = {16842948, 16842987, 16842993, 2130968947, 2130968948, 2130968949, 2130968950,
            2130968951, 2130969076, 2130969331, 2130969376, 2130969387};
}
