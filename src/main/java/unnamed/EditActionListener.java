/*
 * A single no-argument callback; EditingAdListener implements it to take the current sticker out
 * of edit mode.
 */
package unnamed;

public interface EditActionListener {
    void onAction();
}
