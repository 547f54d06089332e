package app.common;

import sc.b;
import sc.c;

public class DisposableManager {
    public b disposable;

    public void subscribe(c dispose) {
        // A disposed container is replaced, so subscribe keeps working after dispose().
        if (disposable == null || disposable.b()) {
            disposable = new b();
        }
        disposable.e(dispose);
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
