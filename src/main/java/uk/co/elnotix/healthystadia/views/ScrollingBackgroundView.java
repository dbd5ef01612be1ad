package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Background image that fills the view's height and pans from its left edge to its right edge as
 * the attached pager moves from its first page to its last.
 */
public class ScrollingBackgroundView extends AppCompatImageView {
    /**
     * 0 on the first page, 1 on the last.
     */
    private float scrollFraction = 0;

    public ScrollingBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the high-resolution image; the low-resolution one is not used.
     */
    public void setBackgroundImage(@DrawableRes int highResDrawable, @DrawableRes int lowResDrawable) {
        setImageResource(highResDrawable);
        updateImageMatrix();
    }

    public void attachToViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int lastPage = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount() - 1;
                scrollFraction = lastPage > 0 ? (position + positionOffset) / lastPage : 0;
                updateImageMatrix();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    /**
     * Scales the image to cover the view and shifts it left by the scrolled part of its overflow.
     */
    private void updateImageMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }

        float scale = Math.max((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        float overflow = drawable.getIntrinsicWidth() * scale - width;

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(-overflow * scrollFraction, (height - drawable.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }
}
