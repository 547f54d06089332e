/*
 * A MutableLiveData that mirrors another LiveData, source, and observes it only while it has
 * active observers of its own; source must be set before this becomes active to be picked up.
 */
package com.syravio.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    public LiveData source;
    public Object lastValue;
    public final Observer sourceObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            // 忽略与上一次相同的非空对象
            if (o == null || o != lastValue) {
                lastValue = o;
                setValue((T) o);
            }
        }
    };

    @Override
    public void onActive() {
        super.onActive();
        if (source != null)
            source.observeForever(sourceObserver);
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (source != null)
            source.removeObserver(sourceObserver);
    }
}
