package com.syravio.widget;

import app.viewcallback.ViewChangeListener;

/**
 * StickyItemDecoration for two sticky view types (the home list's filter bars).
 */
public class MoreStickyItemDecoration extends StickyItemDecoration {

    public static class Builder {
        public final MoreStickyItemDecoration decoration = new MoreStickyItemDecoration();

        public Builder(int firstType, int secondType) {
            decoration.stickyTypes.add(firstType);
            decoration.stickyTypes.add(secondType);
        }

        public Builder setDivider(int res) {
            decoration.dividerRes = res;
            return this;
        }

        public Builder enableDivider(boolean enable) {
            decoration.drawDivider = enable;
            return this;
        }

        public Builder setClickIds(int... ids) {
            for (int id : ids) {
                decoration.clickIds.add(id);
            }
            return this;
        }

        public Builder disableHeaderClick(boolean disable) {
            decoration.headerClickEnabled = !disable;
            return this;
        }

        public Builder setHeaderClickListener(ViewChangeListener listener) {
            decoration.listener = listener;
            return this;
        }

        public MoreStickyItemDecoration create() {
            return decoration;
        }
    }
}
