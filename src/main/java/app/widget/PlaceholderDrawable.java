/*
 * Drawable that paints only its fixed text, centred both ways in whatever bounds the host assigns.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Empty-state background for a list: a grey "暂无数据" centred in the bounds.
 */
public class PlaceholderDrawable extends Drawable {

    public static final String TEXT = "暂无数据";

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlaceholderDrawable() {
        paint.setColor(0xFF999999);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14sp in pixels, taken from the system display metrics rather than an app context; at
        // scaledDensity 3 that is 42px.
        paint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // drawText takes a baseline, so the text's vertical middle is moved onto the centre: with
        // ascent -40 and descent 10, the baseline sits 15px below the centre.
        float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(TEXT, bounds.exactCenterX(), y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
