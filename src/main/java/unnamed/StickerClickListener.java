/*
 * Places and manages stickers on the EditingActivity's main frame: onItemClick builds an
 * EditableView from the sticker adapter and registers this object as its listener, so the view's
 * later edit and delete callbacks come back here and keep the frame, the activity's added-views
 * list and the active view in step.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import jalvelia.srpic.EditingActivity;

/**
 * Adds the tapped sticker to the frame in edit mode, and selects or deletes stickers on the frame.
 */
public class StickerClickListener implements AdapterView.OnItemClickListener, EditableView.Listener {
    private final EditingActivity activity;

    public StickerClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        EditableView view = new EditableView(activity);
        view.setImageResource(EditingActivity.getStickerAdapter(activity).getItem(position));
        // This listener receives the new view's onEdit and onDelete calls.
        view.setListener(this);
        EditingActivity.getMainFrame(activity).addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        EditingActivity.getAddedViews(activity).add(view);
        EditingActivity.callSetActiveView(activity, view);
    }

    @Override
    public void onEdit(EditableView view) {
        EditingActivity.callSetActiveView(activity, view);
    }

    @Override
    public void onDelete(EditableView view) {
        EditingActivity.getMainFrame(activity).removeView(view);
        EditingActivity.getAddedViews(activity).remove(view);
        // Clears the current view unconditionally, even if a different sticker was the current
        // one.
        EditingActivity.setCurrentView(activity, null);
    }
}
