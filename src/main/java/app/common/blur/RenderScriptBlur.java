package app.common.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.util.List;

/**
 * 用 RenderScript 的 ScriptIntrinsicBlur 只模糊图片的指定区域，返回新图，原图不变。
 */
public abstract class RenderScriptBlur {

    /**
     * radius 取 1..25；失败时抛出 RSRuntimeException，由调用方改用 SoftwareBlur。
     */
    public static Bitmap blur(Context context, Bitmap src, int radius, List<Rect> regions) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        RenderScript rs = RenderScript.create(context);
        try {
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(Math.max(1, Math.min(25, radius)));
            for (Rect region : regions) {
                Rect r = new Rect(region);
                if (!r.intersect(0, 0, out.getWidth(), out.getHeight())) continue;
                Bitmap part = Bitmap.createBitmap(out, r.left, r.top, r.width(), r.height());
                Bitmap blurred = Bitmap.createBitmap(part.getWidth(), part.getHeight(), Bitmap.Config.ARGB_8888);
                Allocation in = Allocation.createFromBitmap(rs, part);
                Allocation res = Allocation.createFromBitmap(rs, blurred);
                script.setInput(in);
                script.forEach(res);
                res.copyTo(blurred);
                in.destroy();
                res.destroy();
                canvas.drawBitmap(blurred, r.left, r.top, null);
            }
            script.destroy();
        } finally {
            rs.destroy();
        }
        return out;
    }
}
