package model;

/**
 * Marker for the items of ui.indicator.SearchAdapter and ItemFilter.
 */
public interface ListItem {
}
