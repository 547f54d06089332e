package app.hosts;


public abstract class MainThreadDispatch extends Dispatcher {
    // Runs the inherited dispatch on the main thread
    @Override
    public void dispatch(final int first, final int second) {
        // Returns before the dispatch runs, and the arguments are captured as finals for the
        // Runnable.
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                // The qualified super call is required, because inside the Runnable a plain super
                // would mean Object.
                MainThreadDispatch.super.dispatch(first, second);
            }
        });
    }
}
