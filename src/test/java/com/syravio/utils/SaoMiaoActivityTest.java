package com.syravio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import app.punch.UserSession;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.syravio.home.ScanResultsActivity;
import com.syravio.home.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Scanning a QR code. The scan kit's camera view reports what it decodes to the callback the screen
 * registers (onScanResult); no camera runs under Robolectric, so the test decodes a QR picture
 * through the kit's ScanUtil (ZXing behind it) and hands the codes over as the camera view would.
 */
@RunWith(RobolectricTestRunner.class)
public class SaoMiaoActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aScannedTextShowsOnTheResultPage() throws Exception {
        SaoMiaoActivity scan = Robolectric.buildActivity(SaoMiaoActivity.class).setup().get();
        HmsScan[] codes = ScanUtil.decode(scan, new HmsScanFrame(qrPicture("工位 B-12 签到码")),
                new HmsScanFrameOptions.Creator().setPhotoMode(true).create()).getHmsScans();

        scan.onScanResult(codes);

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanResultsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        ScanResultsActivity result = Robolectric.buildActivity(ScanResultsActivity.class, next).setup().get();
        assertEquals("工位 B-12 签到码", result.binding.txt.getText().toString());
    }

    @Test
    public void linksOpenInTheWebViewAndEmptyScansAreIgnored() {
        SaoMiaoActivity scan = Robolectric.buildActivity(SaoMiaoActivity.class).setup().get();
        scan.onScanResult(new HmsScan[0]);
        scan.onScanResult(new HmsScan[]{new HmsScan("", null)});
        assertNull(shadowOf(scan).getNextStartedActivity());

        // A look-alike host is foreign: the plain web view opens and the scan screen closes.
        scan.onScanResult(new HmsScan[]{new HmsScan("https://xtalent-site.example/pay", null)});
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://xtalent-site.example/pay", web.getStringExtra("URL"));
        assertFalse(web.getBooleanExtra("isFullScreen", false));
        assertTrue(scan.isFinishing());

        // The own site goes through the share-link router (a web page opens full screen) and the
        // scan screen stays.
        SaoMiaoActivity again = Robolectric.buildActivity(SaoMiaoActivity.class).setup().get();
        again.onScanResult(new HmsScan[]{new HmsScan("https://m.talent-site.example/help", null)});
        Intent own = shadowOf(again).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), own.getComponent().getClassName());
        assertTrue(own.getBooleanExtra("isFullScreen", false));
        assertFalse(again.isFinishing());
    }

    /** A black-on-white QR picture of the text, as a photo of the code would give. */
    static Bitmap qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
