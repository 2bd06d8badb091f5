package net.pelvevik.android.core.events;

/**
 * One function registered with the {@link EventManager} for one event type.
 */
public final class EventTask {
    private final EventType eventType;
    private final EventFunction function;

    public EventTask(EventType eventType, EventFunction function) {
        this.eventType = eventType;
        this.function = function;
    }

    public EventType getEventType() {
        return eventType;
    }

    public EventFunction getFunction() {
        return function;
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String decode(Object obj) {
        return (String) obj;
    }
}
