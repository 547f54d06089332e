package com.syravio.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syravio.TestBackend;
import com.syravio.module.event.Event;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat's answers (sign-in code, mini-program result) come back to the app as events. */
// The WeChat SDK's classes carry no stack map frames, which the JVM's verifier refuses; Robolectric's
// instrumentation rewrites them with frames.
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final List<Event<?>> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void authCodeIsPostedOnceAndTheScreenCloses() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // WeChat's SDK hands its answer to the activity's event handler.
        entry.onResp(resp);
        entry.onResp(resp);

        assertEquals(1, events.size());
        assertEquals(201900011, events.get(0).getCode());
        assertEquals("wx-code-1", events.get(0).getData());
        assertTrue(entry.isFinishing());
        // A web page of an earlier test, still listening, asks the server with the code: its answer lands here, not in the next test's start.
        TestBackend.settle();
    }

    @Test
    public void refusedAuthPostsNothingAndMiniProgramQueryBecomesJson() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = -4;
        entry.onResp(refused);
        assertEquals(0, events.size());

        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.extMsg = "phone=13800005555&nickName=a";
        entry.onResp(mini);
        assertEquals(20190005, events.get(0).getCode());
        assertEquals("{\"phone\":\"13800005555\",\"nickName\":\"a\"}", events.get(0).getData());
    }

    @Test
    public void miniProgramAnswerWithoutMessagePostsNothingAndTheScreenCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The mini program came back with no extMsg.
        entry.onResp(new WXLaunchMiniProgram.Resp());

        assertEquals(0, events.size());
        assertTrue(entry.isFinishing());
    }
}
