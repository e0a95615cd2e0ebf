package com.tordefen.mobile.appframework.events;

/**
 * Posted on the EventBus when the data of a module has changed.
 */
public class ModuleDataUpdatedEvent {

    public final String moduleName;

    public ModuleDataUpdatedEvent(String moduleName) {
        this.moduleName = moduleName;
    }
}
