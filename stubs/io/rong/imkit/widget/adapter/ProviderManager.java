// Stand-in for RongCloud IMKit's ProviderManager: the ordered row providers of a list; the first
// that accepts an item draws it.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();

    public void addProvider(IViewProvider<T> provider) { providers.add(0, provider); }

    public void replaceProvider(Class<?> oldProvider, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (oldProvider.isInstance(providers.get(i))) {
                providers.set(i, provider);
                return;
            }
        }
        addProvider(provider);
    }

    public List<IViewProvider<T>> getProviders() { return providers; }

    public int getItemViewType(T item) {
        for (int i = 0; i < providers.size(); i++) if (providers.get(i).isItemViewType(item)) return i;
        return -1;
    }

    public IViewProvider<T> getProvider(int viewType) { return viewType < 0 ? null : providers.get(viewType); }
}
