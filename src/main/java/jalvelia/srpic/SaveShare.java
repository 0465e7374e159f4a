/*
 * The final screen shows AppState.editedBitmap. A tap on share offers the file at
 * AppState.savedImagePath to other apps through a chooser. The screen before this one must set
 * both statics before this activity starts.
 */
package jalvelia.srpic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import unnamed.AppState;
import unnamed.BaseActivity;

/**
 * Shows the edited image and shares the saved file.
 */
public class SaveShare extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share);
        ((ImageView) findViewById(R.id.iv_edited)).setImageBitmap(AppState.editedBitmap);
        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // The file Uri is built straight from the saved path; nothing here checks that the file
        // exists.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppState.savedImagePath)));
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
