package link;

/**
 * Marks a template placeholder span, which knows whether the user has filled it.
 */
public interface LinkSpan {

    void setFilled(boolean filled);
}
