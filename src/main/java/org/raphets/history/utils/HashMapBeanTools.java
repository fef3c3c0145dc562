/*
 * Walks the bean's class and each superclass up to Object, reads every declared instance field by
 * reflection, and puts its value under the field's name. Fields holding null are left out, so an
 * unset optional parameter is not sent at all.
 */
package org.raphets.history.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.WeakHashMap;

/**
 * Turns a request bean into form fields: each non-static field that is set, under its own name.
 */
public class HashMapBeanTools {
    public static WeakHashMap<String, Object> Obj2Map(Object obj) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // A subclass field is read first, so if a superclass declares a field with the same name,
        // its value overwrites the subclass's under that key.
        for (Class<?> c = obj.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    // Primitive fields are boxed and never null, so an int of 0 is always sent as
                    // 0.
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked, so callers need no catch.
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
