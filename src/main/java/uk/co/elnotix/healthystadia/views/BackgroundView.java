/*
 * An image view that scales its picture with CENTER_CROP, set in the constructor, so the image
 * fills the whole view and the overflow is cut off. setBackgroundImage loads a drawable resource
 * into it.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Full-screen background image of a screen, cropped to fill the view.
 */
public class BackgroundView extends AppCompatImageView {

    public BackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBackgroundImage(@DrawableRes int drawable) {
        setImageResource(drawable);
    }
}
