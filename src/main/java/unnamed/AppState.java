package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

import jalvelia.srpic.R;

/**
 * State handed from one screen to the next: the crop, the edited frame and where it was saved.
 */
public class AppState {
    public static Bitmap bitmap;
    public static Bitmap editedBitmap;
    public static String savedImagePath;
    public static String folderName = "SrPic";
    public static ArrayList<Integer> stickerList = new ArrayList<>();

    public static void loadStickers() {
        stickerList.clear();
        stickerList.add(R.drawable.sticker1);
        stickerList.add(R.drawable.sticker2);
        stickerList.add(R.drawable.sticker3);
    }
}
