package com.syravio.base.mvvm;

import androidx.viewbinding.ViewBinding;

import com.syravio.base.BaseActivity;


/**
 * The type parameter V is not used by this class.
 */
public abstract class BaseMvvmActivity<V extends ViewBinding> extends BaseActivity{

}
