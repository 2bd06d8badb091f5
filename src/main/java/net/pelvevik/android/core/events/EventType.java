package net.pelvevik.android.core.events;

/**
 * What triggered an event: a poll worker run, or a new geo observation.
 */
public enum EventType {
    POLL,
    GEO_OBS
}
