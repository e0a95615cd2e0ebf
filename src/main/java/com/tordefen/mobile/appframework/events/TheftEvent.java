package com.tordefen.mobile.appframework.events;

/**
 * Posted on the EventBus when a push message reports a theft.
 */
public class TheftEvent {
}
