/*
 * Stand-in for LeanCloud (com.avos.avoscloud), written for this project: a failed query.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    public AVException(String message, Throwable cause) {
        super(message, cause);
    }
}
