/*
 * Gathers RxJava subscriptions in one CompositeDisposable so dispose cancels them all at once.
 * subscribe makes a fresh container after disposal, because a disposed CompositeDisposable would
 * immediately dispose anything added to it.
 */
package app.common;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class DisposableManager {
    public CompositeDisposable disposable;

    public void subscribe(Disposable dispose) {
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        disposable.add(dispose);
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
