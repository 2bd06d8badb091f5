/*
 * Reads a field, writes a field or calls a method by name through reflection, disabling access
 * checks so private members can be reached. Every failure is logged and swallowed, so a null
 * result cannot tell a failure from a genuine null.
 */
package com.zenvevia.amp.lib.menu.accordion.ui;

import com.zenvevia.amp.lib.util.LOG;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static Object getFieldValue(Class<?> clazz, final String fieldName,
                                       Object object) {
        try {
            // getDeclaredField sees only fields declared on clazz itself, not inherited ones, so
            // callers must pass the declaring class.
            Field fld = clazz.getDeclaredField(fieldName);
            fld.setAccessible(true);
            return fld.get(object);
        } catch (Exception e) {
            LOG.INSTANCE.e("getFieldValue", e);
        }
        return null;
    }

    public static void setFieldValue(Class<?> clazz, String fieldName, Object object, Object value) {
        try {
            Field fld = clazz.getDeclaredField(fieldName);
            fld.setAccessible(true);
            fld.set(object, value);
        } catch (Exception e) {
            LOG.INSTANCE.e("setFieldValue", e);
        }
    }

    public static Object invokeMethod(Class<?> clazz, String methodName, Class<?>[] parameters, Object object, Object... args) {
        try {
            // The parameters array must match the declared parameter types exactly. An exception
            // thrown by the invoked method also ends in the catch and yields null.
            Method m = clazz.getDeclaredMethod(methodName, parameters);
            m.setAccessible(true);
            return m.invoke(object, args);
        } catch (Exception e) {
            LOG.INSTANCE.e("invokeMethod", e);
        }

        return null;
    }
}
