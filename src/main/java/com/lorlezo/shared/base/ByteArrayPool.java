/*
 * An empty final class; it declares no fields, constructors, or methods.
 */
package com.lorlezo.shared.base;

public final class ByteArrayPool {
}
