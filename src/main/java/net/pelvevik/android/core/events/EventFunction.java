package net.pelvevik.android.core.events;

/**
 * Work run by the {@link EventManager} when its event type is triggered.
 */
public interface EventFunction {
    void run(EventType eventType);
}
