package app.core;

/**
 * Controls the answer content shown in a ContentFrame.
 */
public interface ContentController {

    /**
     * Receives the item events of the content a ContentFrame shows.
     */
    interface ItemListener {
    }
}
