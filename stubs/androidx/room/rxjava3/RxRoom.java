/*
 * Stand-in for Room's RxJava 3 support (androidx.room:room-rxjava3), which the registry serves in no version that fits.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    /** A Single that runs the query when subscribed to. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
