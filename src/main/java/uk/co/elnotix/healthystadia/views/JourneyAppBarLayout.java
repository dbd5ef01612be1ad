package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar at the top of the journey screen, slid away upwards while a journey is active.
 */
public class JourneyAppBarLayout extends LinearLayout {

    public JourneyAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides up out of sight, then is GONE. Its height stays readable.
     */
    public void hide() {
        animate().translationY(-getHeight()).withEndAction(() -> setVisibility(GONE));
    }

    public void show() {
        setVisibility(VISIBLE);
        animate().translationY(0);
    }
}
