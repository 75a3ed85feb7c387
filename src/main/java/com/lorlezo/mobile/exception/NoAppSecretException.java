/*
 * Checked exception that carries only a message and adds no state of its own.
 */
package com.lorlezo.mobile.exception;

public class NoAppSecretException extends Exception {
    public NoAppSecretException(String msg) {
        super(msg);
    }
}
