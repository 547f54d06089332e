package app.common.blur;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

/**
 * 纯 Java 的区域模糊（横竖两遍盒式模糊，重复三次近似高斯），RenderScript 不可用时使用。
 */
public abstract class SoftwareBlur {

    /**
     * reuse 为 true 且原图可修改时直接改原图，否则在副本上模糊。
     */
    public static Bitmap blur(Bitmap src, int radius, boolean reuse, List<Rect> regions) {
        Bitmap out = reuse && src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, radius / 3);
        for (Rect region : regions) {
            Rect rect = new Rect(region);
            if (!rect.intersect(0, 0, out.getWidth(), out.getHeight())) continue;
            int w = rect.width(), h = rect.height();
            int[] pixels = new int[w * h];
            out.getPixels(pixels, 0, w, rect.left, rect.top, w, h);
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, w, h, r, true);
                boxBlur(pixels, w, h, r, false);
            }
            out.setPixels(pixels, 0, w, rect.left, rect.top, w, h);
        }
        return out;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, clamping at the edges.
     */
    public static void boxBlur(int[] pixels, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                line[i] = pixels[horizontal ? l * w + i : i * w + l];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                pixels[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
