/*
 * A Glide bitmap transformation that center-crops the source to the output's aspect ratio and
 * paints it with rounded corners, leaving square any corner whose flag is false. The radius and
 * the four flags decide identity: equals, hashCode and updateDiskCacheKey all use them, so Glide
 * can reuse cached results for equal settings. The output bitmap comes from Glide's BitmapPool and
 * is returned wrapped for recycling into that pool.
 */
package app.common;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import kotlin.text.Charsets;
import com.bumptech.glide.Glide;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    /**
     * The class name and its UTF-8 bytes serve as the fixed prefix of the hash and of the disk
     * cache key.
     */
    public final String classKey = RoundedCornersTransformation.class.getName();
    public final byte[] cacheKeyBytes = classKey.getBytes(Charsets.UTF_8);

    public float radius;
    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;
    public Context context;
    public BitmapPool bitmapPool;

    public RoundedCornersTransformation(Context context, float radius, boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        this.context = context;
        this.radius = radius;
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
        // Fetched once from the Glide singleton for the context; transform draws into bitmaps
        // taken from this pool.
        bitmapPool = Glide.get(context).getBitmapPool();
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation r = (RoundedCornersTransformation) obj;
            return radius == r.radius
                    && roundTopLeft == r.roundTopLeft && roundTopRight == r.roundTopRight && roundBottomLeft == r.roundBottomLeft && roundBottomRight == r.roundBottomRight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(classKey, radius, roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap bitmap = resource.get();
        int cropWidth;
        int cropHeight;
        // This finds the largest crop with the output's aspect ratio. Example: a 1000x800 source
        // for a 200x100 output gives a 1000x500 crop. A square output uses the shorter bitmap side
        // for both sides.
        if (outWidth > outHeight) {
            float shortSide = outHeight;
            float longSide = outWidth;
            cropWidth = bitmap.getWidth();
            cropHeight = (int) (bitmap.getWidth() * (shortSide / longSide));
            if (cropHeight > bitmap.getHeight()) {
                cropHeight = bitmap.getHeight();
                cropWidth = (int) (bitmap.getHeight() * (longSide / shortSide));
            }
        } else if (outWidth < outHeight) {
            float shortSide = outWidth;
            float longSide = outHeight;
            cropHeight = bitmap.getHeight();
            cropWidth = (int) (bitmap.getHeight() * (shortSide / longSide));
            if (cropWidth > bitmap.getWidth()) {
                cropWidth = bitmap.getWidth();
                cropHeight = (int) (bitmap.getWidth() * (longSide / shortSide));
            }
        } else {
            cropWidth = cropHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }
        // The result keeps the crop's size rather than the output size, so the radius given in
        // output pixels is scaled to crop pixels. For example, radius 10 with a crop height of 500
        // and an output height of 100 gives 50.
        float radius = this.radius * (cropHeight / (float) outHeight);
        Bitmap result = bitmapPool.get(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // These offsets centre the crop inside the source. For a 1000x800 source and a 1000x500
        // crop, deltaHeight is 150, so the shader is shifted up by 150 and rows 150 to 649 are
        // drawn.
        int deltaWidth = (bitmap.getWidth() - cropWidth) / 2;
        int deltaHeight = (bitmap.getHeight() - cropHeight) / 2;
        // Without an offset the crop starts at the source's top-left corner, so no matrix is
        // needed.
        if (deltaWidth != 0 || deltaHeight != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-deltaWidth, -deltaHeight);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each unrounded corner is repainted as a radius-sized square with the same shader. This
        // covers the curve that drawRoundRect left there with the underlying pixels.
        if (!roundTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class name, the radius as a 4-byte big-endian float, then one byte per
        // corner flag.
        messageDigest.update(cacheKeyBytes);
        // Mirrors equals: any change in the radius or a flag gives a different key, so disk
        // entries made with other settings are not reused.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        messageDigest.update(new byte[]{(byte) (roundTopLeft ? 1 : 0), (byte) (roundTopRight ? 1 : 0),
                (byte) (roundBottomLeft ? 1 : 0), (byte) (roundBottomRight ? 1 : 0)});
    }
}
