/*
 * A Gallery subclass that adds no behaviour; both constructors only pass their arguments on to
 * Gallery.
 */
package jalvelia.srpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The horizontal strip of effect items.
 */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
