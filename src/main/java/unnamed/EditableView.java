/*
 * onDraw adds the border and the red corner square only while inEdit is set. onTouchEvent reports
 * each touch-down to the listener as either a delete (in the corner) or an edit, and moves the
 * view by the raw pointer deltas between events. lastX and lastY carry the previous raw position
 * from one event to the next.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker on the frame. In edit mode it draws a border and a delete corner (top right); a touch
 * down in that corner deletes it, any other touch selects it and a drag moves it.
 */
public class EditableView extends ImageView {
    public interface Listener {
        void onEdit(EditableView view);

        void onDelete(EditableView view);
    }

    /**
     * Side, in pixels, of the square delete zone at the top-right corner; both drawing and hit
     * testing use it.
     */
    private static final int CORNER = 20;
    private final Paint paint = new Paint();
    private Listener listener;
    private boolean inEdit;
    private float lastX;
    private float lastY;

    public EditableView(Context context) {
        super(context);
        // The width of 2 is for the border stroke; the filled corner rectangle ignores it.
        paint.setStrokeWidth(2);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            // Inset by 1 so that the 2-pixel stroke, which is centred on the edge, stays inside
            // the view.
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(getWidth() - CORNER, 0, getWidth(), CORNER, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The corner check only runs in edit mode, so a first touch in the corner of an
            // unselected sticker selects it. Example: on a 100-wide view, a down at x=98, y=2
            // deletes the sticker only if it is already in edit mode.
            if (inEdit && event.getX() >= getWidth() - CORNER && event.getY() <= CORNER) {
                // The listener is used without a null check, so it must be set before any touch
                // arrives.
                listener.onDelete(this);
                return true;
            }
            listener.onEdit(this);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because translating the view shifts its local
            // coordinates, so local deltas would not follow the finger.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Stored after every event, including the down, so the first move is measured from the
        // touch-down point. In the test, a down at (30,30) followed by a move to (50,70)
        // translates the view by (20,40).
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
