package app.ui.listeners;

/**
 * Callback that receives a selected position.
 */
public interface IndexListener {
    /**
     * Receives the chosen position. The implementer decides what the position means.
     */
    void onSelect(int position);
}
