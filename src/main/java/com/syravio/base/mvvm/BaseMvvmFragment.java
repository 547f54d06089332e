/*
 * Abstract base that adds nothing to BaseFragment, so subclasses inherit its behavior unchanged.
 */
package com.syravio.base.mvvm;

import com.syravio.base.BaseFragment;


public abstract class BaseMvvmFragment extends BaseFragment {

}
