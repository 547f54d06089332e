package com.syravio.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syravio.home.PaymentWebViewActivity;
import com.syravio.module.event.Event;
import com.syravio.search.JobSeeds;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat pay result: errCode 0 tells the app the payment went through; -2 and errors only say so and close. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getCode());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    // The WeChat SDK's own classes fail bytecode verification under Robolectric, so the screen is not
    // created (onCreate only hands its intent to that SDK) and the result goes straight to onResp.
    private static WXPayEntryActivity payResult(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void paidResultIsPostedAndTheScreenCloses() {
        PaymentWebViewActivity payPage = Robolectric.buildActivity(PaymentWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentWebViewActivity.class).putExtra("URL", "https://m.jobsite.example/pay.html")).setup().get();
        WXPayEntryActivity entry = payResult(0);
        assertTrue(events.contains(20190001));
        assertTrue(entry.isFinishing());
        // The payment page closes and tells the screen that opened it that the payment is complete.
        assertTrue(payPage.isFinishing());
        assertTrue(events.contains(20210318));
    }

    @Test
    public void cancelledOrFailedPaymentPostsNoSuccess() {
        WXPayEntryActivity cancelled = payResult(-2);
        assertEquals("支付取消!", JobSeeds.lastToast());
        assertTrue(cancelled.isFinishing());

        WXPayEntryActivity failed = payResult(-1);
        assertEquals("支付失败!", JobSeeds.lastToast());
        assertTrue(failed.isFinishing());
        assertFalse(events.contains(20190001));

        // A response that is not a payment leaves the screen as it is.
        WXPayEntryActivity other = Robolectric.buildActivity(WXPayEntryActivity.class).get();
        other.onResp(new BaseResp() {
            @Override
            public int getType() {
                return ConstantsAPI.COMMAND_SENDAUTH;
            }

            @Override
            public boolean checkArgs() {
                return true;
            }
        });
        assertFalse(other.isFinishing());
    }
}
