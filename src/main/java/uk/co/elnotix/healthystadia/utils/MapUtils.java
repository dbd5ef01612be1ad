/*
 * Helpers for a Mapbox map. One renders a drawable resource into a square bitmap to use as a
 * marker icon. The other places the map logo and attribution in the bottom corners.
 */
package uk.co.elnotix.healthystadia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.view.Gravity;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import uk.co.elnotix.healthystadia.R;

public class MapUtils {
    public static Icon getIconFromDrawableResource(Context context, @DrawableRes int drawableResId, @DimenRes int markerSizeResId) {
        // The one dimension sets both width and height in pixels, so the icon is always square and
        // a non-square drawable is stretched to fill it.
        int mapMarkerSize = context.getResources().getDimensionPixelSize(markerSizeResId);

        Bitmap bitmap = Bitmap.createBitmap(mapMarkerSize, mapMarkerSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable shape = context.getResources().getDrawable(drawableResId);
        // Bounds must be set before drawing, because a drawable's default bounds are empty and it
        // would paint nothing.
        shape.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        shape.draw(canvas);

        return IconFactory.getInstance(context).fromBitmap(bitmap);
    }

    public static void configureLogoAndAttribution(Context context, MapboxMap mapboxMap) {
        // Map Logo
        int mapLogoMarginInPx = (int) context.getResources().getDimension(R.dimen.journey_map_logo_margin);
        // getDimension returns a float in pixels; the cast drops any fraction, and the same margin
        // is used on all four sides.
        mapboxMap.getUiSettings().setLogoMargins(mapLogoMarginInPx, mapLogoMarginInPx, mapLogoMarginInPx, mapLogoMarginInPx);
        mapboxMap.getUiSettings().setLogoGravity(Gravity.BOTTOM | Gravity.LEFT);

        // Map Attribution
        mapboxMap.getUiSettings().setAttributionMargins(0, 0, 0, 0);
        // Attribution sits flush in the bottom right corner, opposite the logo, with no margin.
        mapboxMap.getUiSettings().setAttributionGravity(Gravity.RIGHT | Gravity.BOTTOM);
    }
}
