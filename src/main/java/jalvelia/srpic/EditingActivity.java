/*
 * Hosts the photo editing screen: it shows the selected bitmap with adjustable padding, lets the
 * user switch between effect, blur, size, shadow and sticker panels, and exports the edited frame.
 * onCreate loads the bitmap from AppState, wires every view in initViews and fills the effect
 * list. Each tool tap first calls editActionListener.onAction, clears all highlights and hides
 * every sub-panel, then highlights and shows only the chosen one. On done, the main frame is
 * rendered to a bitmap, cropped to its non-transparent bounds, written to external storage and
 * handed to SaveShare through AppState.
 */
package jalvelia.srpic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.EditingAdListener;
import unnamed.ColorChangeListener;
import unnamed.SizeSeekListener;
import unnamed.StickerClickListener;
import unnamed.EffectClickListener;
import unnamed.InterstitialListener;
import unnamed.StayHereListener;
import unnamed.GoBackListener;
import unnamed.EffectAdapter;
import unnamed.BaseActivity;
import unnamed.EffectItem;
import unnamed.StickerAdapter;
import unnamed.AppState;
import unnamed.EditActionListener;
import unnamed.EditableView;

import uz.shift.colorpicker.LineColorPicker;

public class EditingActivity extends BaseActivity implements View.OnClickListener {
   
    public StickerAdapter stickerAdapter;
    public ArrayList<EffectItem> effectItems;
    public FrameLayout listPanel;
    public ImageView originalImage;
    /**
     * The one editable view currently in edit mode; kept consistent by setActiveView.
     */
    public EditableView currentView;
    /**
     * Padding in pixels applied on all four sides of originalImage by initComponents; also the
     * size seek bar's starting progress.
     */
    public int paddingSize = 50;
    // true while the image is shown without the shadow
    public boolean shadowDisabled = true;
    public ArrayList<View> addedViews = new ArrayList<>();
    public Bitmap originalBitmap;
    public GridView stickerGrid;
    public LinearLayout blurLayout;
    public HorizontalListView effectListView;
    public EffectAdapter effectAdapter;
    public LineColorPicker colorPicker;
    public LinearLayout sizeLayout;
    public SeekBar sizeSeekBar;
    /**
     * Its onAction is called first in every handled click case.
     */
    public EditActionListener editActionListener = new EditingAdListener(this);
    public ImageView backIcon;
    public ImageView doneIcon;
    public FrameLayout mainFrame;
    public LinearLayout effectButton;
    public LinearLayout blurButton;
    public LinearLayout sizeButton;
    public LinearLayout shadowButton;
    public LinearLayout stickerButton;
    public ImageView effectIcon;
    public ImageView blurIcon;
    public ImageView sizeIcon;
    public ImageView shadowIcon;
    public ImageView stickerIcon;
    public TextView effectLabel;
    public TextView blurLabel;
    public TextView sizeLabel;
    public TextView shadowLabel;
    public TextView stickerLabel;

    /**
     * Static helpers that read or write this activity's fields or call its methods for code
     * holding an instance; the setters return the value they stored.
     */
    public static EditableView getCurrentView(EditingActivity activity) {
        return activity.currentView;
    }

    public static FrameLayout getMainFrame(EditingActivity activity) {
        return activity.mainFrame;
    }

    public static void callShowInterstitial(EditingActivity activity) {
        activity.showInterstitial();
    }

    public static void callInitComponents(EditingActivity activity) {
        activity.initComponents();
    }

    public static StickerAdapter getStickerAdapter(EditingActivity activity) {
        return activity.stickerAdapter;
    }

    public static ArrayList<View> getAddedViews(EditingActivity activity) {
        return activity.addedViews;
    }

    public static EffectAdapter getEffectAdapter(EditingActivity activity) {
        return activity.effectAdapter;
    }

    public static ImageView getOriginalImage(EditingActivity activity) {
        return activity.originalImage;
    }

    public static void callRequestNewInterstitial(EditingActivity activity) {
        activity.requestNewInterstitial();
    }

    public static EditableView setCurrentView(EditingActivity activity, EditableView view) {
        activity.currentView = view;
        return view;
    }

    public static void callSetActiveView(EditingActivity activity, EditableView view) {
        activity.setActiveView(view);
    }

    public static int setPaddingSize(EditingActivity activity, int size) {
        activity.paddingSize = size;
        return size;
    }

    /**
     * The order matters: the frame is captured and saved before SaveShare starts, so
     * AppState.editedBitmap and AppState.savedImagePath are already set when that screen opens.
     */
    public final void gotoSaveShare() {
        AppState.editedBitmap = captureView(mainFrame);

        if (!saveImage(AppState.editedBitmap)) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, SaveShare.class));
        showInterstitial();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so that case reports false
     * rather than throwing.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Passes interstitialAd.loadAd a fresh AdRequest; it is called in onCreate, right after the
     * field is created, and again by InterstitialListener each time the interstitial closes.
     */
    public final void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a confirmation dialog from custom_dailog; FEATURE_NO_TITLE removes the title and has
     * to come before setContentView, and the TRANSPARENT ColorDrawable background is fully
     * transparent so only the layout's own shape shows.
     */
    public final void exitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dailog);
        // Not cancelable, so back or outside taps cannot dismiss it; only the two buttons close
        // it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_dia)).setText("Are You Sure ? \nDiscard this Image !");
        AdView adView = dialog.findViewById(R.id.adView);
        // The dialog's banner is loaded only when a network is available; otherwise it is removed
        // from the layout with GONE.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
        TextView no = dialog.findViewById(R.id.btn_no);
        no.setText("Stay Here");
        no.setOnClickListener(new StayHereListener(this, dialog));
        TextView yes = dialog.findViewById(R.id.btn_yes);
        yes.setText("Go Back");
        yes.setOnClickListener(new GoBackListener(this, dialog));
        dialog.findViewById(R.id.btn_rate).setVisibility(View.GONE);
        dialog.show();
    }
    public InterstitialAd interstitialAd;

    /**
     * Creates the instance with this activity, sets it from the AdMob_Insti string resource and
     * attaches an InterstitialListener bound to this activity.
     */
    public final InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new InterstitialListener(this));
        return interstitialAd;
    }

    /**
     * Calls show only when the field is set and isLoaded returns true; otherwise nothing is shown.
     */
    public final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public final void loadBanner() {
        AdView adView = findViewById(R.id.adView);
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Back never closes the screen directly; the user has to confirm through exitDialog.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }

    @Override
    public void onClick(View v) {
        // Slides a panel from 200 pixels below up to its place; it is created on every click, but
        // only the panel cases start it.
        TranslateAnimation panelAnimation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        switch (v.getId()) {
            case R.id.Insta_iv_Original_Image:
                // Every handled case starts the same way: notify editActionListener, reset all
                // icons to white and hide all sub-panels, so at most one tool is highlighted
                // afterwards.
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                return;

            case R.id.iv_back:
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                onBackPressed();
                return;

            case R.id.iv_done:
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                gotoSaveShare();
                return;

            case R.id.llBlur:
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                blurIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                blurLabel.setTextColor(getResources().getColor(R.color.custom_main));
                blurLayout.setVisibility(View.VISIBLE);
                panelAnimation.setDuration(500);
                // fillAfter keeps listPanel at the end position once the 500 ms animation
                // finishes.
                panelAnimation.setFillAfter(true);
                listPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimarytrans));
                listPanel.startAnimation(panelAnimation);
                return;

            case R.id.llEffact:
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                effectIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                effectLabel.setTextColor(getResources().getColor(R.color.custom_main));
                effectListView.setVisibility(View.VISIBLE);
                panelAnimation.setDuration(500);
                panelAnimation.setFillAfter(true);
                listPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimarytrans));
                listPanel.startAnimation(panelAnimation);
                return;

            case R.id.llShadow:
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                // Shadow is a toggle with no sub-panel: the first tap swaps in a freshly built
                // shadow bitmap and highlights the button, the next restores originalBitmap and
                // turns it white again.
                if (shadowDisabled) {
                    shadowDisabled = false;
                    // resetIconColors has just whitened this icon, so the highlight is reapplied
                    // here.
                    shadowIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                    shadowLabel.setTextColor(getResources().getColor(R.color.custom_main));
                    originalImage.setImageBitmap(createShadowBitmap());
                } else {
                    shadowDisabled = true;
                    shadowIcon.setColorFilter(getResources().getColor(R.color.white));
                    shadowLabel.setTextColor(getResources().getColor(R.color.white));
                    originalImage.setImageBitmap(originalBitmap);
                }
                return;

            case R.id.llSize:
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                sizeIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                sizeLabel.setTextColor(getResources().getColor(R.color.custom_main));
                sizeLayout.setVisibility(View.VISIBLE);
                panelAnimation.setDuration(500);
                panelAnimation.setFillAfter(true);
                listPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimarytrans));
                listPanel.startAnimation(panelAnimation);
                return;

            case R.id.llSticker:
                editActionListener.onAction();
                resetIconColors();
                hideSubLayouts();
                stickerIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                stickerLabel.setTextColor(getResources().getColor(R.color.custom_main));
                stickerGrid.setVisibility(View.VISIBLE);
                panelAnimation.setDuration(500);
                panelAnimation.setFillAfter(true);
                listPanel.setBackgroundColor(getResources().getColor(R.color.colorPrimarytrans));
                listPanel.startAnimation(panelAnimation);
                return;

            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);

        interstitialAd = newInterstitialAd();
        requestNewInterstitial();

        loadBanner();
        originalBitmap = AppState.bitmap;
        initViews();
        initEffects();
    }

    /**
     * Looks up and wires every control, then puts the toolbar in its resting state: all icons
     * white, all sub-panels hidden and the default padding applied.
     */
    public final void initViews() {
        backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(this);

        doneIcon = findViewById(R.id.iv_done);
        doneIcon.setOnClickListener(this);

        mainFrame = findViewById(R.id.Insta_fl_Main);

        originalImage = findViewById(R.id.Insta_iv_Original_Image);
        originalImage.setImageBitmap(originalBitmap);
        originalImage.setOnClickListener(this);

        colorPicker = findViewById(R.id.lpicker);
        colorPicker.setOnColorChangedListener(new ColorChangeListener(this));

        listPanel = findViewById(R.id.Insta_fl_ListPanel);
        effectListView = findViewById(R.id.Hl_Effct);

        sizeLayout = findViewById(R.id.fl_size);

        sizeSeekBar = findViewById(R.id.seekbar1);
        // Starts at paddingSize (50) on a 0 to 200 range; SizeSeekListener reacts to later
        // changes.
        sizeSeekBar.setProgress(paddingSize);
        sizeSeekBar.setMax(200);
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));

        blurLayout = findViewById(R.id.fl_blur);
        stickerGrid = findViewById(R.id.gridStickerList);

        // The sticker list is loaded into AppState before the adapter is built on it.
        AppState.loadStickers();
        stickerAdapter = new StickerAdapter(this, AppState.stickerList);
        stickerGrid.setAdapter(stickerAdapter);
        stickerGrid.setOnItemClickListener(new StickerClickListener(this));

        effectIcon = findViewById(R.id.iv_Effact);
        effectLabel = findViewById(R.id.tv_Effact);
        effectButton = findViewById(R.id.llEffact);
        effectButton.setOnClickListener(this);

        blurIcon = findViewById(R.id.iv_Blur);
        blurLabel = findViewById(R.id.tv_Blur);
        blurButton = findViewById(R.id.llBlur);
        blurButton.setOnClickListener(this);

        sizeIcon = findViewById(R.id.iv_Size);
        sizeLabel = findViewById(R.id.tv_Size);
        sizeButton = findViewById(R.id.llSize);
        sizeButton.setOnClickListener(this);

        shadowIcon = findViewById(R.id.iv_Shadow);
        shadowLabel = findViewById(R.id.tv_Shadow);
        shadowButton = findViewById(R.id.llShadow);
        shadowButton.setOnClickListener(this);

        stickerIcon = findViewById(R.id.iv_Sticker);
        stickerLabel = findViewById(R.id.tv_Sticker);
        stickerButton = findViewById(R.id.llSticker);
        stickerButton.setOnClickListener(this);

        resetIconColors();
        hideSubLayouts();
        initComponents();
        createShadowBitmap();
    }

    /**
     * Produces a bitmap 20 pixels wider and taller than the source: a semi-transparent black block
     * drawn with a black shadow offset 10 pixels right and down with radius 10, then the masked
     * source drawn on top at the origin.
     */
    public final Bitmap createShadowBitmap() {
        Bitmap srcBmp = originalBitmap;
        int w = srcBmp.getWidth();
        int h = srcBmp.getHeight();
        Bitmap.Config config = srcBmp.getConfig();
        // getConfig can return null for some bitmaps, and createBitmap needs a real config, so
        // ARGB_8888 is used as a fallback.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap maskBmp = Bitmap.createBitmap(w, h, config);
        Canvas maskCanvas = new Canvas(maskBmp);
        Paint maskPaint = new Paint();
        // The rectangle bounds come from 5% and 95% of the size; for a 400 x 400 source it spans
        // 20,20 to 380,380.
        Rect r = new Rect((int) (w * 0.05d), (int) (h * 0.05d), (int) (w * 0.95d), (int) (h * 0.95d));
        maskPaint.setColor(Color.WHITE);
        maskCanvas.drawRect(new RectF(r), maskPaint);
        // DARKEN keeps the darker of source and destination, so inside the white rectangle the
        // source shows through unchanged and transparent source pixels there stay white.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        maskCanvas.drawBitmap(srcBmp, 0.0f, 0.0f, maskPaint);
        Bitmap silhouetteBmp = Bitmap.createBitmap(w, h, config);
        Canvas silhouetteCanvas = new Canvas(silhouetteBmp);
        silhouetteCanvas.drawColor(getResources().getColor(R.color.blacktrans));
        // The extra 20 pixels leave room for the shadow: a 10 pixel offset plus a 10 pixel blur
        // radius past the right and bottom edges.
        Bitmap blurBmp = Bitmap.createBitmap(w + 20, h + 20, config);
        Canvas blurCanvas = new Canvas(blurBmp);
        Paint blurPaint = new Paint();
        blurPaint.setShadowLayer(10.0f, 10.0f, 10.0f, Color.BLACK);
        blurCanvas.drawBitmap(silhouetteBmp, 0.0f, 0.0f, blurPaint);
        // The shadow layer is cleared so the masked image drawn next casts no shadow of its own.
        blurPaint.clearShadowLayer();
        blurCanvas.drawBitmap(maskBmp, 0.0f, 0.0f, blurPaint);
        return blurBmp;
    }

    /**
     * Fills the effect list with 19 entries that all use the same flower drawable; initEffects
     * builds the adapter from it.
     */
    public final void populateEffects() {
        effectItems = new ArrayList<>();
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
        effectItems.add(new EffectItem(R.drawable.flower));
    }

    /**
     * Sets all five tool icons and labels to white; onClick calls it before highlighting a single
     * tool.
     */
    public final void resetIconColors() {
        effectIcon.setColorFilter(getResources().getColor(R.color.white));
        effectLabel.setTextColor(getResources().getColor(R.color.white));

        blurIcon.setColorFilter(getResources().getColor(R.color.white));
        blurLabel.setTextColor(getResources().getColor(R.color.white));

        sizeIcon.setColorFilter(getResources().getColor(R.color.white));
        sizeLabel.setTextColor(getResources().getColor(R.color.white));

        shadowIcon.setColorFilter(getResources().getColor(R.color.white));
        shadowLabel.setTextColor(getResources().getColor(R.color.white));

        stickerIcon.setColorFilter(getResources().getColor(R.color.white));
        stickerLabel.setTextColor(getResources().getColor(R.color.white));
    }

    public final void initEffects() {
        populateEffects();
        this.effectAdapter = new EffectAdapter(this, this.effectItems);
        this.effectListView.setAdapter(this.effectAdapter);
        this.effectListView.setOnItemClickListener(new EffectClickListener(this));
    }

    /**
     * Re-applies paddingSize to all four sides; setPaddingSize followed by callInitComponents is
     * how a new size reaches the screen.
     */
    public final void initComponents() {
        originalImage.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
    }

    public final void hideSubLayouts() {
        effectListView.setVisibility(View.GONE);
        blurLayout.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.GONE);
        stickerGrid.setVisibility(View.GONE);
    }

    /**
     * Writes the bitmap as a full-quality JPEG into a folder named AppState.folderName under the
     * external storage root, named Photo_ followed by a timestamp formatted yyyyMMdd_HHmmss.
     * Returns false, with no file left behind, when the write fails.
     */
    public final boolean saveImage(Bitmap bitmap) {
        Log.v("TAG", "saveImage is called");
        File sdPath = Environment.getExternalStorageDirectory();
        File dir = new File(sdPath.getAbsolutePath() + "/" + AppState.folderName);
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();
        File f = new File(dir, "Photo_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg");
        f.renameTo(f);
        String s = "file://" + sdPath.getAbsolutePath() + "/" + AppState.folderName + "/" + f.getName();
        // The path is stored before the write, so AppState.savedImagePath is set even when writing
        // fails; gotoSaveShare then stays on this screen.
        AppState.savedImagePath = sdPath.getAbsolutePath() + "/" + AppState.folderName + "/" + f.getName();
        Log.d("file uri=", s);
        try {
            FileOutputStream out = new FileOutputStream(f);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            if (!written) {
                throw new IOException("The JPEG was not written");
            }
            // The media scanner broadcast asks the system to index the new file so galleries can
            // see it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            f.delete();
            return false;
        }
    }

    /**
     * Turns edit mode off on the previous view before turning it on for the new one, so only one
     * view is ever in edit mode; view must not be null, since setInEdit is called on it directly.
     */
    public final void setActiveView(EditableView view) {
        if (this.currentView != null) {
            this.currentView.setInEdit(false);
        }
        this.currentView = view;
        this.currentView.setInEdit(true);
    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw.
     * ARGB_8888 keeps the alpha channel so that trimTransparent can find the empty margins.
     */
    public final Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);
        view.draw(c);

        return trimTransparent(bitmap);
    }

    /**
     * Crops transparent pixels from the bitmap.
     */
    public Bitmap trimTransparent(Bitmap src) {
        // Bounds start inverted (min at the size, max at -1) so that the first non-transparent
        // pixel sets all four of them.
        int minX = src.getWidth();   // Số cột tối thiểu chứa pixel không trong suốt.
        int maxX = -1;               // Số cột tối đa chứa pixel không trong suốt.
        int minY = src.getHeight();  // Số hàng tối thiểu chứa pixel không trong suốt.
        int maxY = -1;               // Số hàng tối đa chứa pixel không trong suốt.

        // Tìm các hàng và cột chứa nội dung (non-transparent pixels)
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                // The alpha channel is the top byte of the packed ARGB int; any alpha above 0
                // counts as content.
                int alpha = (src.getPixel(x, y) >> 24) & 0xFF;
                if (alpha > 0) { // Pixel không trong suốt
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // Nếu không tìm thấy pixel không trong suốt, trả về null
        if (maxX < minX || maxY < minY) return null;

        // Cắt bitmap chỉ chứa phần non-transparent
        return Bitmap.createBitmap(src, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }
}
