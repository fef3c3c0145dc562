/*
 * Creates an object of a type argument declared on a subclass's generic superclass, using
 * reflection.
 */
package org.raphets.history.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes an instance of a class's i-th type argument, e.g. the presenter of BaseActivity&lt;P&gt;.
 */
public class TUtil {
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        // Only the direct superclass is examined, so a class two levels below BaseActivity<P> gets
        // null.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            // Also gives null if argument i is itself generic, which causes the
            // ClassCastException, or if it has no accessible no-argument constructor.
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
