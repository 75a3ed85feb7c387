/*
 * An empty final class with no fields, constructors written, or methods.
 */
package com.lorlezo.shared.base;

public final class BaseConstants {
}
