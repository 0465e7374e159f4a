/*
 * Loads the image named by the "image_Uri" intent extra into a crop view that starts in square
 * mode, and routes every toolbar button to one shared click listener. An interstitial ad is
 * created and its loading starts during onCreate. When cropAndStartEditing is called, it takes the
 * cropped bitmap, shrinks it to fit the screen, places it in AppState.bitmap and opens
 * EditingActivity. The layout must be inflated before views are bound, and the labels must be
 * bound before their backgrounds are set.
 */
package jalvelia.srpic;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.CropAdListener;
import unnamed.CropClickListener;

public class CropActivity extends BaseActivity {

    //////////////////////
    // Interstitial ad
    public InterstitialAd interstitialAd ;

    /////////////////////
    // Views
    public  CropImageView cropImageView;
    /**
     * Label views bound in bindViews, and each gets the same button background.
     */
    public TextView freeLabel;
    public TextView ratio11Label;
    public TextView fitImageLabel;
    public TextView ratio34Label;
    public TextView ratio43Label  ;
    public TextView ratio916Label;
    public TextView ratio169Label ;
    public TextView customLabel;

    /////////////////////
    // Memory
   public Uri imageUri;

    /////////////////////
    // Click Listener
    public final View.OnClickListener clickListener = new CropClickListener(this);



    /////////////////////
    // Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       setContentView(R.layout.activity_crop) ;

        // The ad must exist before loadAd, which calls loadAd on this field.
        interstitialAd = createInterstitialAd();
        loadAd();

       // Runs after setContentView, because findViewById only finds views once the layout is
       // inflated.
       bindViews();

        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);



        //Get Uri from intent
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

        //Open imageUri to InputStream and get Bitmap to display in cropImageView
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // If opening the Uri failed, inputStream is still null here and decodeStream returns null.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // The stream is closed after decoding whether or not decoding succeeded, and closing is
        // skipped when opening had failed.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An unreadable or undecodable image ends the activity here, so setImageBitmap never
        // receives null.
        if (bitmap == null) {
            Toast.makeText(this, "Could not open the image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        cropImageView.setImageBitmap(bitmap);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * View.setBackground exists only from API 16, and the annotation tells lint that these calls
     * target that level.
     */
    @TargetApi (Build.VERSION_CODES.JELLY_BEAN)
    public final void setButtonBackgrounds(){

        freeLabel.setBackground(getResources().getDrawable(R.drawable.button_bg));
        ratio11Label.setBackground(getResources().getDrawable(R.drawable.button_bg));
        fitImageLabel.setBackground(getResources().getDrawable(R.drawable.button_bg));
        ratio43Label.setBackground(getResources().getDrawable(R.drawable.button_bg));
        ratio34Label.setBackground(getResources().getDrawable(R.drawable.button_bg));
        customLabel.setBackground(getResources().getDrawable(R.drawable.button_bg));
        ratio916Label.setBackground(getResources().getDrawable(R.drawable.button_bg));
        ratio169Label.setBackground(getResources().getDrawable(R.drawable.button_bg));
    }

    ////////////////////////////
    // Set-UP Methods


    public final void bindViews(){
        cropImageView = findViewById(R.id.cropImageView);
        findViewById(R.id.iv_done).setOnClickListener(clickListener);
        findViewById(R.id.Iv_back).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        findViewById(R.id.button1_1).setOnClickListener(clickListener);
        findViewById(R.id.button3_4).setOnClickListener(clickListener);
        findViewById(R.id.button4_3).setOnClickListener(clickListener);
        findViewById(R.id.button9_16).setOnClickListener(clickListener);
        findViewById(R.id.button16_9).setOnClickListener(clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(clickListener);

        freeLabel = findViewById(R.id.tv_free);
        ratio11Label = findViewById(R.id.tv_one11);
        fitImageLabel = findViewById(R.id.tv_fitImage);
        ratio34Label = findViewById(R.id.tv_34);
        ratio43Label = findViewById(R.id.tv_43);
        ratio916Label = findViewById(R.id.tv_916);
        ratio169Label = findViewById(R.id.tv_169);
        customLabel = findViewById(R.id.tv_custom);

        // Called last, because it dereferences the label fields assigned just above.
        setButtonBackgrounds();


    }
    public final void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }
   public void cropAndStartEditing(){

       // The intent started below carries no extras, so the cropped image is handed on only
       // through the static AppState.bitmap.
       AppState.bitmap = cropImageView.getCroppedBitmap();

        WindowManager w = getWindowManager();
        Display d = w.getDefaultDisplay();


       // Screen size in pixels, used as the bound for both dimensions of the bitmap.
       int width = d.getWidth();
       int height = d.getHeight();

       // Scale the cropped bitmap down so it fits within the screen
       if (AppState.bitmap.getHeight() > AppState.bitmap.getWidth()) {
           if (AppState.bitmap.getHeight() > height) {

               AppState.bitmap = Bitmap.createScaledBitmap(AppState.bitmap,
                       AppState.bitmap.getWidth() * height / AppState.bitmap.getHeight(), height, false);
           }

           if (AppState.bitmap.getWidth() > width) {
               AppState.bitmap = Bitmap.createScaledBitmap(AppState.bitmap,
                        width, AppState.bitmap.getHeight() * width / AppState.bitmap.getWidth(), false);
           }
       }
       else{

           // This branch covers landscape and square crops: width is fitted first, then height. A
           // 3000x2000 crop on a 1080x1920 screen becomes 1080x720, and the height check then
           // leaves it unchanged.
           if (AppState.bitmap.getWidth() > width) {

               AppState.bitmap = Bitmap.createScaledBitmap(AppState.bitmap,
                       width, AppState.bitmap.getHeight() * width / AppState.bitmap.getWidth(), false);
           }
           if (AppState.bitmap.getHeight() > height) {
               AppState.bitmap = Bitmap.createScaledBitmap(AppState.bitmap,
                       AppState.bitmap.getWidth() * height / AppState.bitmap.getHeight(), height, false);

           }
       }


       // Runs whether or not any scaling happened, so crops already within the screen pass through
       // at their size.
       Intent intent = new Intent(CropActivity.this, EditingActivity.class);
       startActivity(intent);

   }
   /**
    * The ad unit id comes from a string resource, and the listener gets this activity so that ad
    * events can act on it.
    */
   public final InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new CropAdListener(this));
        return interstitialAd;
    }



}
