/*
 * Robolectric tests for leaving the editor, saving from it and sharing the result. Each editing
 * test first puts a 200×200 green bitmap into AppState.bitmap and only then builds
 * EditingActivity, and drives it through its views: the back confirmation dialog, the done button
 * that saves a JPEG and opens SaveShare, and the transparent-border trimming helper. The last test
 * covers SaveShare's share chooser. The tests share static AppState fields, so each one sets the
 * fields it reads before building its activity.
 */
package jalvelia.srpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class LeaveAndShareTest {

    /**
     * The bitmap is set before setup(), which runs the activity through onCreate and onResume.
     */
    private static EditingActivity startEditing() {
        AppState.bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        AppState.bitmap.eraseColor(Color.GREEN);
        return Robolectric.buildActivity(EditingActivity.class).setup().get();
    }

    @Test
    public void backAsksBeforeLeaving() {
        EditingActivity activity = startEditing();
        // A one-element array lets the anonymous listener set the flag, since inner classes can
        // only capture effectively final locals.
        boolean[] adShown = {false};
        // Replaces whatever ad listener the activity installed, so closing the ad only sets the
        // flag.
        activity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adShown[0] = true;
            }
        });
        activity.findViewById(R.id.iv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The leave dialog hides its rate button and shows a banner ad view.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rate).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.adView).getVisibility());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The back key is expected to open the same confirmation dialog as the on-screen back
        // icon.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        // The flag shows that confirming ran the interstitial's close callback on the way to
        // finishing.
        assertTrue(adShown[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneSavesTheFrameAndOpensSaveShare() throws Exception {
        EditingActivity activity = startEditing();
        activity.findViewById(R.id.iv_done).performClick();
        assertEquals(SaveShare.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Expects 220 pixels rather than the source's 200, so the saved image is not a plain copy
        // of AppState.bitmap.
        assertEquals(220, AppState.editedBitmap.getWidth());
        File saved = new File(AppState.savedImagePath);
        assertTrue(saved.isFile());
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppState.folderName),
                saved.getParentFile());
        // The name must be Photo_, eight digits, an underscore, six digits, then .jpeg.
        assertTrue(saved.getName().matches("Photo_\\d{8}_\\d{6}\\.jpeg"));
        // The first broadcast sent must carry the saved file's URI as its data.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved), scan.getData());
        // Saving also leaves a loaded interstitial behind.
        assertTrue(activity.interstitialAd.isLoaded());
        // Replaces the save folder with a plain file of the same name, so the next save cannot
        // write into a directory there and must not open SaveShare.
        saved.delete();
        saved.getParentFile().delete();
        saved.getParentFile().createNewFile();
        activity.findViewById(R.id.iv_done).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void trimTransparentCutsToContent() {
        EditingActivity activity = startEditing();
        Bitmap empty = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has no content, so trimming returns null.
        assertNull(activity.trimTransparent(empty));
        // Pixels at (3,4) and (5,8) bound the content: columns 3 to 5 give width 3, rows 4 to 8
        // give height 5.
        empty.setPixel(3, 4, Color.BLACK);
        empty.setPixel(5, 8, Color.BLACK);
        Bitmap trimmed = activity.trimTransparent(empty);
        assertEquals(3, trimmed.getWidth());
        assertEquals(5, trimmed.getHeight());
    }

    @Test
    public void saveShareShowsImageAndSharesSavedFile() {
        // Both AppState fields are set before SaveShare is built; the path is never created, since
        // only its URI is compared.
        AppState.editedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        AppState.savedImagePath = "/sdcard/SrPic/Photo_1.jpeg";
        SaveShare activity = Robolectric.buildActivity(SaveShare.class).setup().get();
        ImageView image = activity.findViewById(R.id.iv_edited);
        // assertSame requires the view to show the very bitmap object held in AppState, not a
        // copy.
        assertSame(AppState.editedBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        activity.findViewById(R.id.btn_share).performClick();
        // Share opens a chooser wrapping an ACTION_SEND intent of type image/jpeg whose stream is
        // the saved file's URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(AppState.savedImagePath)),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
