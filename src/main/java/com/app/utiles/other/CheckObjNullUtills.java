package com.app.utiles.other;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class CheckObjNullUtills {

    /**
     * @return the names of obj's instance fields, its superclasses' included, that hold null, in
     * declaration order from the class itself up; empty when obj is null
     */
    public static List<String> getNullFields(Object obj) {
        List<String> names = new ArrayList<>();
        if (obj == null) {
            return names;
        }
        for (Class<?> type = obj.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(obj) == null) {
                        names.add(field.getName());
                    }
                } catch (Exception e) {
                    DLog.logError("CheckObjNullUtills", field.getName() + ": " + e.getMessage());
                }
            }
        }
        return names;
    }
}
