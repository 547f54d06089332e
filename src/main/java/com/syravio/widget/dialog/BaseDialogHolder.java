/*
 * Declares an abstract class with no fields, methods or declared constructors.
 */
package com.syravio.widget.dialog;

public abstract class BaseDialogHolder {
}
