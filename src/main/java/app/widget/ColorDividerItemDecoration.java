/*
 * Item decoration that first reserves a strip of size pixels after each child in getItemOffsets,
 * then paints that strip in onDraw, so the line sits in space the item does not cover.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavia.classification.R;

/**
 * A 1dp line in color_f3f3f3 after every item: below it for a VERTICAL list, to its right for a
 * HORIZONTAL one.
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final int orientation;
    public final int size;

    public ColorDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // One dp rounded to whole pixels and never below 1: density 2.75 gives 3, and density 0.4
        // rounds to 0 and is raised to 1.
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(ContextCompat.getColor(context, R.color.color_f3f3f3));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // The line spans the list's padded width and starts at the child's bottom edge,
                // inside the offset reserved in getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
