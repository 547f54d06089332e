// Stand-in for RongCloud IMKit's IViewProviderListener: clicks that a row's provider passes up to its list.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
