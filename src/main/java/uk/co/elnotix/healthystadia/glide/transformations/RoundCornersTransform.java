/*
 * Glide bitmap transformation that clips an image to a rectangle with rounded corners. The radius
 * comes from a dimension resource, read in pixels when the transform is constructed. transform
 * paints the source through a shader onto a new bitmap of the same size. getId adds the radius to
 * the class name, so transforms with different radii get different ids.
 */
package uk.co.elnotix.healthystadia.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.DimenRes;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundCornersTransform extends BitmapTransformation {
    private float cornerRadius;

    public RoundCornersTransform(final Context context, @DimenRes int cornerRadiusRes) {
        super(context);
        // getDimension returns the resource value converted to pixels for the current display
        // metrics.
        cornerRadius = context.getResources().getDimension(cornerRadiusRes);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int height = toTransform.getHeight();
        int width = toTransform.getWidth();

        // outWidth and outHeight are ignored, so the result has the source's width, height and
        // config.
        Bitmap bitmap = Bitmap.createBitmap(width, height, toTransform.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The shader maps source pixels one to one onto the canvas. Drawing the round rect
        // therefore fills it with the image and leaves the corners outside the curves unpainted.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        return getClass().getName() + cornerRadius;
    }
}
