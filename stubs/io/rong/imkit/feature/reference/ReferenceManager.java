// Stand-in for RongCloud IMKit's ReferenceManager: the message the next text send quotes. The
// input bar sends the text as this ReferenceMessage while one is held.
package io.rong.imkit.feature.reference;

import io.rong.message.ReferenceMessage;

public class ReferenceManager {
    private static final ReferenceManager INSTANCE = new ReferenceManager();

    private ReferenceMessage mReferenceMessage;

    public static ReferenceManager getInstance() { return INSTANCE; }

    public ReferenceMessage getReferenceMessage() { return mReferenceMessage; }

    public void hideReferenceView() { mReferenceMessage = null; }
}
