package app.hosts;

/**
 * Base of a two-argument dispatch; subclasses decide on which thread it runs.
 */
public abstract class Dispatcher {

    public void dispatch(int first, int second) {
    }
}
