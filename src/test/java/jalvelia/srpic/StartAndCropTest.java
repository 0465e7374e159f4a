/*
 * Robolectric tests of the picker launch and the crop screen. startCrop encodes a 400x200 image as
 * PNG and registers it with the shadow content resolver under a content Uri. It then starts
 * CropActivity with that Uri in the image_Uri extra, as MainActivity does. The left half of the
 * image is red and the right half blue, so the tests can tell which part a crop or a rotation
 * kept.
 */
package jalvelia.srpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class StartAndCropTest {

    /** The crop screen on a 400x200 image, red on its left half and blue on its right. */
    private CropActivity startCrop() {
        int[] pixels = new int[400 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // i % 400 is the column, so columns 0 to 199 are red and columns 200 to 399 are blue.
            pixels[i] = i % 400 < 200 ? Color.RED : Color.BLUE;
        }
        Bitmap image = Bitmap.createBitmap(pixels, 400, 200, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("image_Uri", uri.toString());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    private static Bitmap shown(CropActivity activity) {
        return ((BitmapDrawable) activity.cropImageView.getDrawable()).getBitmap();
    }

    @Test
    public void pickedPhotoOpensCropScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_pick).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // A cancelled result starts nothing; an OK result starts CropActivity carrying the Uri
        // string.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://photos/1")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("content://photos/1", crop.getStringExtra("image_Uri"));
    }

    @Test
    public void cropScreenShowsPickedImageWithSquareFrame() {
        CropActivity activity = startCrop();
        assertEquals(400, shown(activity).getWidth());
        assertEquals(200, shown(activity).getHeight());
        // At the start, the crop on a 400x200 image is 200 wide: a square limited by the height.
        assertEquals(200, activity.cropImageView.getCroppedBitmap().getWidth());
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("image_Uri", "file:///sdcard/missing.png");
        // A Uri that cannot be read makes the crop screen finish during setup.
        assertTrue(Robolectric.buildActivity(CropActivity.class, missing).setup().get().isFinishing());
    }

    @Test
    public void ratioButtonsSetCropModeAndHighlightTheirLabel() {
        CropActivity activity = startCrop();
        int[] buttons = {R.id.buttonFree, R.id.button1_1, R.id.buttonFitImage, R.id.button3_4,
                R.id.button4_3, R.id.button9_16, R.id.button16_9, R.id.buttonCustom};
        TextView[] labels = {activity.freeLabel, activity.ratio11Label, activity.fitImageLabel,
                activity.ratio34Label, activity.ratio43Label, activity.ratio916Label,
                activity.ratio169Label, activity.customLabel};
        // Each mode uses the full height of 200. Free and fit image keep the width of 400, square
        // gives 200, 3:4 gives 150, 4:3 gives 266 (200*4/3 truncated), 9:16 gives 112, 16:9 gives
        // 355 and custom gives 200.
        int[] widths = {400, 200, 400, 150, 266, 112, 355, 200};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Bitmap crop = activity.cropImageView.getCroppedBitmap();
            assertEquals(widths[i], crop.getWidth());
            assertEquals(200, crop.getHeight());
            // Red at the left edge and blue at the right edge show that each crop spans both
            // halves of the image.
            assertEquals(Color.RED, crop.getPixel(0, 0));
            assertEquals(Color.BLUE, crop.getPixel(widths[i] - 1, 0));
            for (int j = 0; j < labels.length; j++) {
                // After each click, only the clicked button's label has a ColorDrawable
                // background.
                assertEquals(i == j, labels[j].getBackground() instanceof ColorDrawable);
            }
            assertEquals(activity.getColor(R.color.custom_main),
                    ((ColorDrawable) labels[i].getBackground()).getColor());
        }
    }

    @Test
    public void rotateButtonsTurnTheImageEachWay() {
        CropActivity activity = startCrop();
        activity.findViewById(R.id.buttonRotateRight).performClick();
        // Rotating right turns the left (red) half into the top, giving an image 200 wide. Two
        // left turns then leave a net quarter turn left, so the image is 400 high with the blue
        // half on top.
        assertEquals(200, shown(activity).getWidth());
        assertEquals(Color.RED, shown(activity).getPixel(100, 0));
        activity.findViewById(R.id.buttonRotateLeft).performClick();
        activity.findViewById(R.id.buttonRotateLeft).performClick();
        assertEquals(400, shown(activity).getHeight());
        assertEquals(Color.BLUE, shown(activity).getPixel(100, 0));
    }

    @Test
    public void backClosesCropScreen() {
        CropActivity activity = startCrop();
        activity.findViewById(R.id.Iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneOpensEditingThroughLoadedAdThenStraight() {
        CropActivity activity = startCrop();
        assertTrue(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.iv_done).performClick();
        // With the ad loaded, done shows it, so it is no longer loaded, and editing still starts
        // with a 200-wide crop in AppState.bitmap.
        assertFalse(activity.interstitialAd.isLoaded());
        assertEquals(EditingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(200, AppState.bitmap.getWidth());
        // Clearing AppState.bitmap shows that the second done, with no ad loaded, crops directly
        // and sets the bitmap again.
        AppState.bitmap = null;
        activity.findViewById(R.id.iv_done).performClick();
        assertEquals(200, AppState.bitmap.getHeight());
        assertEquals(EditingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void largeCropsAreScaledToFitTheDisplay() {
        CropActivity activity = startCrop();
        activity.findViewById(R.id.buttonFree).performClick();
        // In free mode the whole 900x1000 image is cropped and scaled to 320x355, keeping its
        // aspect ratio (1000*320/900 = 355 truncated). A 1000x500 image likewise scales to
        // 320x160.
        activity.cropImageView.setImageBitmap(Bitmap.createBitmap(900, 1000, Bitmap.Config.ARGB_8888));
        activity.cropAndStartEditing();
        assertEquals(320, AppState.bitmap.getWidth());
        assertEquals(355, AppState.bitmap.getHeight());
        activity.cropImageView.setImageBitmap(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888));
        activity.cropAndStartEditing();
        assertEquals(320, AppState.bitmap.getWidth());
        assertEquals(160, AppState.bitmap.getHeight());
    }
}
