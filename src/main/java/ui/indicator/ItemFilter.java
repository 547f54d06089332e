/*
 * Predicate that decides whether a ListItem matches.
 */
package ui.indicator;

import model.ListItem;

public interface ItemFilter {

    /**
     * 是否匹配
     */
    boolean matches(ListItem item);

}
