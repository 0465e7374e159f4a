// Stand-in for the SimpleCropView library's crop view (not served by any registry here): keeps the
// bitmap, rotates it, and crops the largest centred rectangle of the chosen ratio.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Crops the largest centred rectangle of the chosen ratio; the user cannot move or resize the
 * frame in this stub, unlike SimpleCropView, where the user drags the crop frame.
 */
public class CropImageView extends ImageView {
    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        Rect frame = frame();
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    // The largest centred rectangle of the mode's ratio; FREE and FIT_IMAGE keep the whole image.
    private Rect frame() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rw = w;
        int rh = h;
        switch (cropMode) {
            case RATIO_4_3: rw = 4; rh = 3; break;
            case RATIO_3_4: rw = 3; rh = 4; break;
            case RATIO_16_9: rw = 16; rh = 9; break;
            case RATIO_9_16: rw = 9; rh = 16; break;
            case SQUARE:
            // CUSTOM crops a square in this stub, whereas SimpleCropView uses the ratio passed to
            // setCustomRatio.
            case CUSTOM: rw = 1; rh = 1; break;
            default: break;
        }
        boolean wider = w * rh > h * rw;
        int cw = wider ? h * rw / rh : w;
        int ch = wider ? h : w * rh / rw;
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF outline = new RectF(frame());
            getImageMatrix().mapRect(outline);
            outline.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(outline, framePaint);
        }
    }
}
