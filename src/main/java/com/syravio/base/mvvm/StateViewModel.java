/*
 * Declares no members of its own, so instances behave as a plain ViewModel.
 */
package com.syravio.base.mvvm;

import androidx.lifecycle.ViewModel;

public class StateViewModel extends ViewModel {
}
