/*
 * RecyclerView decoration that paints dividers after the rows are drawn, so each line sits on top
 * of its row's content. The Paint is created once, colored list_divider in the constructor and
 * reused on every frame.
 */
package uk.co.elnotix.healthystadia.modals.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import uk.co.elnotix.healthystadia.R;

/**
 * Draws a 1 px line over the bottom edge of every row but the last.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public ListDividerDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.list_divider));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Stops one short of the attached child count, so the last visible child gets no line;
        // with zero or one child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Adding translationY keeps the line on its row while the row animates. A row ending
            // at 200 gets a rect from 199 to 200.
            float bottom = child.getBottom() + child.getTranslationY();
            canvas.drawRect(child.getLeft(), bottom - 1, child.getRight(), bottom, paint);
        }
    }
}
