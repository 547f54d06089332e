package app.logging;

import timber.log.Timber;

public abstract class LineNumberDebugTree extends Timber.DebugTree {
    @Override
    public String createStackElementTag(StackTraceElement element) {
        return super.createStackElementTag(element) + "(L-" + element.getLineNumber() + ")";
    }
}
