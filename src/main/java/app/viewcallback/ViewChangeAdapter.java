/*
 * No-op versions of both attach and detach callbacks, so subclasses override only the one they
 * need.
 */
package app.viewcallback;

import android.view.View;

public abstract class ViewChangeAdapter implements ViewChangeListener {
    @Override
    public void onViewAttached(View view, int position, int action) {
    }
    @Override
    public void onViewDetached(View view, int position, int action) {
    }
}
