/*
 * Stand-in for LeanCloud (com.avos.avoscloud), written for this project: the rows of a query, or
 * its error, on the main thread.
 */
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> list, AVException e);
}
