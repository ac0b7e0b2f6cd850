package com.app.ui.event;

/**
 * Asks the article screens named through addClasses (or targetClass) to reload their articles.
 */
public class RefreshArtEvent extends BaseEvent {

    /**
     * Same as matchesName: whether the class with this name is a receiver of the event.
     */
    public boolean isTarget(String className) {
        return matchesName(className);
    }
}
