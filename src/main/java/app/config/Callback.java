/*
 * Single-method callback that hands the caller an untyped result object.
 */
package app.config;

public interface Callback {
    void onResult(Object data);
}
