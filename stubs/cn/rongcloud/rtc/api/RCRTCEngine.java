// Stand-in for RongCloud RTC's RCRTCEngine: the audio/video engine, an outside service not present here.
package cn.rongcloud.rtc.api;

public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    public static RCRTCEngine getInstance() { return INSTANCE; }

    public void unInit() {
    }
}
