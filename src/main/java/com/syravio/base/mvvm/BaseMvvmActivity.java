package com.syravio.base.mvvm;

import androidx.viewbinding.ViewBinding;

import com.syravio.base.BaseActivity;


/**
 * Each activity instance owns one ApiFactory, created with the activity and never reassigned; the
 * type parameter V is not used by this class.
 */
public abstract class BaseMvvmActivity<V extends ViewBinding> extends BaseActivity{

    public final ApiFactory mvvmDelegate = new ApiFactory();

}
