/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package com.syravio.widget;

public abstract class WidgetBaseF {

}
