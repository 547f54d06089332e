/*
 * Callbacks for a view being attached or detached, with its position and an action code.
 */
package app.viewcallback;

import android.view.View;

public interface ViewChangeListener {
    void onViewAttached(View view, int position, int action);
    void onViewDetached(View view, int position, int action);
}
