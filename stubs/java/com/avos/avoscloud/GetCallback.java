/*
 * Stand-in for LeanCloud (com.avos.avoscloud), written for this project: the first row of a
 * query, or its error, on the main thread.
 */
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
