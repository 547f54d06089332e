package com.syravio.base.mvvm;

import com.syravio.base.BaseFragment;


public abstract class BaseMvvmFragment extends BaseFragment {

    /**
     * Each fragment instance owns one ApiFactory, created with the fragment and never reassigned.
     */
    public final ApiFactory mvvmDelegate = new ApiFactory();

}
