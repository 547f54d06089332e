/*
 * Screen that scans a code with the HMS scan kit and opens what it finds. onCreate sets up the
 * toolbar, builds a RemoteView in single-scan mode, adds it full-size to scanContainer and wires
 * the result and torch callbacks. Each later activity lifecycle callback is forwarded to the
 * RemoteView. A decoded value makes the phone vibrate and goes to openScanResult, which routes it
 * by shape: a web address goes to ShareLinkRouter or WebViewActivity, and anything else goes to
 * ScanResultsActivity.
 */
package com.syravio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.syravio.R;
import com.syravio.databinding.ActivityZxingLayoutBinding;
import com.syravio.home.ScanResultsActivity;
import com.syravio.home.WebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.SessionHelper;
import app.common.ShareLinkRouter;

public class SaoMiaoActivity extends AppCompatActivity {
    public RemoteView scanView;
    public ActivityZxingLayoutBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZxingLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(!SessionHelper.isDarkMode())
                .titleBar(binding.toolbarBinding.toolbar)
                .init();
        binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.back_icon_black);
        binding.toolbarBinding.toolbar.setTitle("");
        binding.toolbarBinding.toolbar.setSubtitle("");

        binding.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.light_blue_theme));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        binding.toolbarBinding.title.setText("扫一扫");
        // 创建扫码视图对象
        this.scanView =
                new RemoteView.Builder().setContext(this).setContinuouslyScan(false).build();
        // 加载扫码视图
        this.scanView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 将扫码视图添加到页面的布局中。
        binding.scanContainer.addView(this.scanView, params);
        // 返回扫码结果
        this.scanView.setOnResultCallback(this::onScanResult);
        scanView.setOnLightVisibleCallback(this::updateLightButton);
        binding.backImage.setOnClickListener(this::toggleLight);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanView != null){
            scanView.onDestroy();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back key.
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (scanView != null){
            scanView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanView != null){
            scanView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (scanView != null){
            scanView.onStart();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (scanView != null){
            scanView.onStop();
        }
    }

    public final void onScanResult( HmsScan[] hmsScans) {
        // Only the first decoded code is used, and an empty value is ignored without vibrating.
        if (hmsScans!=null && hmsScans.length>0 && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())){
            vibrate();
            openScanResult(hmsScans[0].getOriginalValue());
        }
    }

    public final void vibrate() {
        //获取系统震动服务，震动200毫秒
        Vibrator vib=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(200);
    }
    public final void openScanResult(String asinStr){
        if (!TextUtils.isEmpty(asinStr)){
            // The pattern accepts an http, ftp or https scheme, a dotted host name or four dotted
            // number groups, an optional port and a path; matches() requires the whole string to
            // fit.
            String expression = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-#]*)?";
            Pattern patt = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = patt.matcher(asinStr);
            // A string that fails the pattern still counts as a link if it contains https
            // anywhere.
            if (matcher.matches() || asinStr.contains("https")) {
                Uri uri = Uri.parse(asinStr);
                // Links whose host is missing, or is neither the host named here nor one of its
                // subdomains, open in WebViewActivity and this screen closes. The leading dot in
                // endsWith keeps a host that merely ends in the same letters from counting as a
                // subdomain.
                if (uri == null || uri.getHost() == null
                        || !(uri.getHost().equals("talent-site.example") || uri.getHost().endsWith(".talent-site.example"))) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("URL",asinStr);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Matching hosts go to ShareLinkRouter, and finish is not called on this path.
                ShareLinkRouter.openUrl(this, asinStr);

            } else {
                // Anything that is not a link is passed as plain text to ScanResultsActivity, and
                // the scanner closes.
                Intent intent = new Intent(this, ScanResultsActivity.class);
                intent.putExtra("text",asinStr);
                startActivity(intent);
                finish();
            }
        }

    }
        public final void updateLightButton(boolean isLightVisible) {
            // The torch button is shown only while the scan view reports the light control as
            // visible, and its selected state mirrors whether the torch is on.
            binding.backImage.setVisibility(isLightVisible ? View.VISIBLE : View.GONE);
            if (isLightVisible) {
                binding.backImage.setSelected(scanView.getLightStatus());
            }
        }
    private void toggleLight(View view) {
        // Reads the status back after switching, rather than flipping the selected state, so the
        // icon follows the torch's reported state.
        scanView.switchLight();
        binding.backImage.setSelected(scanView.getLightStatus());
    }
}
