/*
 * A FrameLayout kept square by using its width for its height, both when it is measured and when
 * its size changes.
 */
package jalvelia.srpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Description: CustomSquareFrameLayout to create a square view whose height follows its width
 */

public class CustomSquareFrameLayout extends FrameLayout {

    public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSquareFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width spec value is reported for both sides, so the height that super computed is
        // discarded.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The width is passed on to super as the new height.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
