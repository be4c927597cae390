package app.listeners;

/**
 * Listener for when an index has been selected.
 */
public interface IndexSelectionListener {
    /**
     * No range is imposed here. Implementations decide which indexes are valid.
     */
    void onSelected(int index);
}
