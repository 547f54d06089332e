/*
 * Shrinks a bitmap to bytes of at most MAX_SIZE_BYTES where possible. It tries lossless PNG first;
 * if that is too large it uses JPEG, searching for the highest quality that fits, but only when
 * quality 0 is already under the limit. Otherwise the quality-0 JPEG is returned even though it is
 * over the limit. The source bitmap is recycled on request, and appendTimestamp appends the
 * current epoch milliseconds to a string.
 */
package app.common;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public abstract class BitmapUtils {


    /**
     * 32 * 1024 = 32768 bytes; it is public and not final, so reassigning it changes every later
     * call.
     */
    public static long MAX_SIZE_BYTES = 32 * 1024;// 图片大小最大32K

    public static byte[] compressBitmapToBytes(Bitmap bitmap, boolean needRecycled) {

        int start = 0, end = 100;
        int cache = 0;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] res;
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        if (baos.size() <= MAX_SIZE_BYTES) {
            res = baos.toByteArray();

        } else {
            baos.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            // When even quality 0 is not below the limit, no search runs and the quality-0 bytes
            // left in baos are returned.
            if (baos.size() < MAX_SIZE_BYTES) {

                // Binary search over qualities start..end. For example, from 0..100 the first
                // probe is 50; if too big, end becomes 49 and the next probe is 24; if small
                // enough, start becomes 25. An exact size match stops early.
                while (start < end) {
                    cache = (start + end) / 2;

                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, cache, baos);
                    if (baos.size() == MAX_SIZE_BYTES) {
                        break;
                    } else if (baos.size() > MAX_SIZE_BYTES) {
                        end = cache - 1;
                    } else {
                        start = cache + 1;
                    }

                }

                // If the last probe was over the limit, the image is re-encoded at start;
                // otherwise baos already holds the last probe's output.
                if (end == cache - 1) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, start, baos);
                }
            }
            res = baos.toByteArray();
        }

        // Recycling happens only after the bytes have been copied out, and only if the caller
        // asked for it.
        if (needRecycled && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String appendTimestamp(String url) {
        // A null url yields just the timestamp digits.
        if (url == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return url + System.currentTimeMillis();
    }
}
