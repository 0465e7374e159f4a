/*
 * Starts the app's flow. A tap on the pick button asks the system for any image through
 * ACTION_GET_CONTENT. A successful result passes the chosen Uri, as a string, to CropActivity.
 */
package jalvelia.srpic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;

/**
 * The launcher: picks a photo and hands its Uri to CropActivity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pick).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // onActivityResult does not compare this request code, so only the result code decides
        // what happens.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(this, CropActivity.class);
            // CropActivity reads the Uri from the "image_Uri" key. A cancelled pick starts
            // nothing.
            intent.putExtra("image_Uri", data.getData().toString());
            startActivity(intent);
        }
    }
}
