/*
 * Empty abstract class with no members.
 */
package com.syravio.im;

public abstract class ImBaseConfig {
}
