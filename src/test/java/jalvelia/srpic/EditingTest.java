/*
 * Robolectric tests of EditingActivity's tools. Each test starts from a 200x200 green crop placed
 * in AppState.bitmap before the activity is built. Helpers click views and drain the main looper,
 * read the shown bitmap, check which tool label is highlighted and which panel is shown, send
 * touch events, and detect edit mode by rendering a sticker and testing its corner pixel for red.
 * The tests cover the starting layout and ad visibility, effects, colour picking, padding, the
 * shadow toggle and the whole life of a sticker.
 */
package jalvelia.srpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class EditingTest {
    private EditingActivity activity;

    @Before
    public void startEditing() {
        // Must be set before buildActivity: the first test expects the activity to show this very
        // bitmap object.
        AppState.bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        AppState.bitmap.eraseColor(Color.GREEN);
        activity = Robolectric.buildActivity(EditingActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs anything the click posted, so the assertions see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shownImage() {
        // Assumes the image view holds a BitmapDrawable; the cast fails otherwise.
        return ((BitmapDrawable) activity.originalImage.getDrawable()).getBitmap();
    }

    private int color(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /** Asserts that only the given tool is highlighted and only the given panel shown. */
    private void assertOnly(int label, View panel) {
        int[] labels = {R.id.tv_Effact, R.id.tv_Blur, R.id.tv_Size, R.id.tv_Shadow, R.id.tv_Sticker};
        // The shadow tool has no panel, so there are five labels but four panels. Passing 0 and
        // null expects no label highlighted and every panel gone.
        View[] panels = {activity.effectListView, activity.blurLayout, activity.sizeLayout, activity.stickerGrid};
        for (int each : labels) {
            // The highlighted label uses the custom_main text colour; every other label is white.
            assertEquals(activity.getColor(each == label ? R.color.custom_main : R.color.white), color(each));
        }
        for (View each : panels) {
            assertEquals(each == panel ? View.VISIBLE : View.GONE, each.getVisibility());
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Metastate is 0. The drag test's expected translation equals the plain x and y
        // differences of these events.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static boolean inEdit(View sticker) {
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        // The pixel two in from the top-right corner lies inside the 20-pixel red square that is
        // drawn only in edit mode.
        return drawn.getPixel(sticker.getWidth() - 2, 2) == Color.RED;
    }

    @Test
    public void showsCropInSquareFrameWithToolsAtRest() {
        assertSame(AppState.bitmap, shownImage());
        // The image starts with 50 pixels of padding, and the frame is square.
        assertEquals(50, activity.originalImage.getPaddingTop());
        assertEquals(activity.mainFrame.getWidth(), activity.mainFrame.getHeight());
        assertOnly(0, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the ad view starts hidden, both on the screen and in the exit
        // dialog that back opens.
        shadowOf(manager).setActiveNetworkInfo(null);
        EditingActivity offline = Robolectric.buildActivity(EditingActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
        offline.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void effectItemBecomesImageBackground() {
        click(R.id.llEffact);
        assertOnly(R.id.tv_Effact, activity.effectListView);
        // The strip holds 19 effects; tapping position 3 is expected to make the flower drawable
        // the background.
        assertEquals(19, activity.effectListView.getAdapter().getCount());
        activity.effectListView.performItemClick(null, 3, 3);
        assertEquals(R.drawable.flower,
                shadowOf(activity.originalImage.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickedColourBecomesImageBackground() {
        click(R.id.llBlur);
        assertOnly(R.id.tv_Blur, activity.blurLayout);
        View picker = activity.findViewById(R.id.lpicker);
        // A touch-down at a quarter of the picker's width, 5 pixels from the top, is expected to
        // pick pure red.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() * 0.25f, 5);
        assertEquals(Color.RED, ((ColorDrawable) activity.originalImage.getBackground()).getColor());
    }

    @Test
    public void seekBarSetsPadding() {
        click(R.id.llSize);
        assertOnly(R.id.tv_Size, activity.sizeLayout);
        // setProgress triggers the listener even though the change is not from the user. The bar's
        // maximum of 200 limits the padding to 0 through 200.
        activity.sizeSeekBar.setProgress(120);
        assertEquals(120, activity.originalImage.getPaddingLeft());
        assertEquals(200, activity.sizeSeekBar.getMax());
    }

    @Test
    public void shadowToggles() {
        click(R.id.llShadow);
        assertOnly(R.id.tv_Shadow, null);
        // With shadow on, the shown image is 20 pixels larger on each side than the 200x200 crop.
        // A second tap turns the shadow off and restores the original bitmap object.
        assertEquals(220, shownImage().getWidth());
        assertEquals(220, shownImage().getHeight());
        click(R.id.llShadow);
        assertOnly(0, null);
        assertSame(AppState.bitmap, shownImage());
    }

    @Test
    public void stickersAreAddedSelectedMovedAndDeleted() {
        click(R.id.llSticker);
        assertOnly(R.id.tv_Sticker, activity.stickerGrid);
        AdapterView<?> grid = activity.stickerGrid;
        assertEquals(3, grid.getAdapter().getCount());
        // Adds stickers 0 and 1. Idling lets layout give them sizes, which inEdit needs to render
        // them.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View first = activity.addedViews.get(0);
        View second = activity.addedViews.get(1);
        assertSame(activity.mainFrame, second.getParent());
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));

        // A down on the first sticker selects it and deselects the second. The move from (30,30)
        // to (50,70) translates it by (20,40).
        touch(first, MotionEvent.ACTION_DOWN, 30, 30);
        touch(first, MotionEvent.ACTION_MOVE, 50, 70);
        assertEquals(20, first.getTranslationX(), 0);
        assertEquals(40, first.getTranslationY(), 0);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));

        // A down two pixels inside the top-right corner of a sticker in edit mode deletes it,
        // taking it out of both the frame and addedViews.
        touch(first, MotionEvent.ACTION_DOWN, first.getWidth() - 2, 2);
        assertNull(first.getParent());
        assertEquals(1, activity.addedViews.size());

        touch(second, MotionEvent.ACTION_DOWN, 30, 30);
        assertTrue(inEdit(second));
        // Tapping the image view ends edit mode for the selected sticker.
        click(R.id.Insta_iv_Original_Image);
        assertFalse(inEdit(second));
    }
}
