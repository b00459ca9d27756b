package selection;

/** A list screen's row listener: the row at position was tapped. */
public interface ItemSelectionHandler {
    /**
     * position is the zero-based index of the tapped row in the screen's list.
     */
    void onItemSelected(int position);
}
