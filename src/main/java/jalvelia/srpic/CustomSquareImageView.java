/*
 * An ImageView kept square: after normal measurement it reports its width spec value for both
 * sides, so its height follows its width.
 */
package jalvelia.srpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Description: CustomSquareImageView to create a square view whose height follows its width
 */

public class CustomSquareImageView  extends ImageView {
    public CustomSquareImageView(Context context) {
        super(context);
    }

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This replaces the height that super just measured.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

}
