/*
 * Holds an event's integer key, a message text and a payload of type T.
 */
package com.jalnolin.bestseller.events;

public class Event<T> {
    private int    key;
    private String message;
    private T data;
}
