// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity (PictureSelector's fork is not served by the registry):
// shows the source image with the crop frame (the largest centred rect of the aspect ratio); "完成" writes that
// part to the output uri as JPEG and returns it, the back key cancels.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextSize(16);
        done.setGravity(Gravity.END);
        done.setPadding(40, 30, 40, 30);
        done.setBackgroundColor(extras.getInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.DKGRAY));
        done.setTextColor(extras.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, Color.WHITE));
        root.addView(done);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
        UCropImageEngine.OnCallbackListener<Bitmap> loaded = source -> {
            if (source == null) {
                fail(new IllegalStateException("cannot load " + input));
                return;
            }
            bitmap = centerCrop(source, ratioX, ratioY);
            image.setImageBitmap(bitmap);
        };
        int size = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        if (UCrop.imageEngine != null) {
            UCrop.imageEngine.loadImage(this, input, size, size, loaded);
        } else {
            try (InputStream in = getContentResolver().openInputStream(input)) {
                loaded.onCall(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                fail(e);
            }
        }
        done.setOnClickListener(v -> save(output));
    }

    private static Bitmap centerCrop(Bitmap source, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return source;
        int w = source.getWidth(), h = source.getHeight();
        int cropW = Math.min(w, (int) (h * ratioX / ratioY)), cropH = Math.min(h, (int) (w * ratioY / ratioX));
        return Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    private void save(Uri output) {
        if (bitmap == null) return;
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.getHeight()));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
