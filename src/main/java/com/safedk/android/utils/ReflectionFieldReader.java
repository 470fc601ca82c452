package com.safedk.android.utils;

import java.lang.reflect.Field;

/**
 * Reads a field by name, searching the object's class and its superclasses, whatever the field's
 * access.
 */
public class ReflectionFieldReader {

    /**
     * @return the field's value, or false when no such field can be read
     */
    public static Object getFieldValue(Object target, String fieldName) {
        // A field in a subclass hides a superclass field of the same name. A null target throws
        // NullPointerException.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                // A static field is read too; the target is ignored for it.
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                // Access errors end the search instead of trying the superclasses.
                break;
            }
        }
        // This cannot be told apart from a field that holds Boolean false.
        return Boolean.FALSE;
    }
}
