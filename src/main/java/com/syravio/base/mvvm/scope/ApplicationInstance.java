/*
 * Provides one process-wide ViewModelStoreOwner through the static instance field. Its store is
 * created on the first getViewModelStore call and reused by every later call.
 */
package com.syravio.base.mvvm.scope;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class ApplicationInstance implements ViewModelStoreOwner {
    public static final ApplicationInstance instance = new ApplicationInstance();
    public ViewModelStore viewModelStore;


    /**
     * Private, so the static instance field holds the only object of this class.
     */
    private ApplicationInstance(){

    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if(viewModelStore == null){
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }
}
