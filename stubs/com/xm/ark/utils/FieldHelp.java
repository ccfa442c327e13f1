// Stand-in for the real SDK: nothing here pays or tracks.
package com.xm.ark.utils;

import java.lang.reflect.Field;

public final class FieldHelp {
    public static Object getField(Object obj, Class<?> clazz, String name) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(obj);
    }
}
