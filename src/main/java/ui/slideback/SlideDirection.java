/*
 * Slide-back directions; NO is used when an activity supplies none.
 */
package ui.slideback;

public enum SlideDirection {
    LEFT, RIGHT, ALL, NO
}
