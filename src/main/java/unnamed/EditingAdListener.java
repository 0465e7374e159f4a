package unnamed;

import jalvelia.srpic.EditingActivity;

/**
 * Takes the current sticker out of edit mode, so no edit border is left on screen or in the saved
 * image.
 */
public class EditingAdListener implements EditActionListener {
    private final EditingActivity activity;

    public EditingAdListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        EditableView view = EditingActivity.getCurrentView(activity);
        if (view != null) {
            view.setInEdit(false);
        }
    }
}
