/*
 * Base for bus events that decides whether a receiver is meant. An event matches a class name
 * equal to targetClass, or, failing that, any name stored in classNames.
 */
package com.app.ui.event;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseEvent {
    public Class<?> targetClass;
    public List<String> classNames;

    public boolean matchesObject(Object o) {
        return matchesName(o.getClass().getName());
    }

    public boolean matchesClass(Class<?> clazz) {
        return matchesName(clazz.getName());
    }

    /**
     * Null or empty names never match. When targetClass is set but differs, classNames is still
     * checked, so one event can use both routes at once.
     */
    public boolean matchesName(String name) {
        if (TextUtils.isEmpty(name))
            return false;
        boolean matched = false;
        //如果当前event是传递给Activity或者Fragment
        if (targetClass != null) {
            matched = name.equals(targetClass.getName());
        }
        // fall back to the registered class names
        if (!matched && classNames != null) {
            return classNames.contains(name);
        }
        return matched;
    }

    /**
     * Creates the list on first use and appends each class's name; duplicates are kept.
     */
    public void addClasses(Class<?>... classes) {
        if (classNames == null)
            classNames = new ArrayList<>();
        for (int i = 0; i < classes.length; i++) {
            classNames.add(classes[i].getName());
        }
    }

}
