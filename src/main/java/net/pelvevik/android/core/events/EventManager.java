package net.pelvevik.android.core.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the registered tasks of an event type each time that type is triggered.
 */
public final class EventManager {
    private final List<EventTask> tasks = new CopyOnWriteArrayList<>();

    public void addTask(EventTask task) {
        tasks.add(task);
    }

    public void eventTrigger(EventType eventType) {
        for (EventTask task : tasks) {
            if (task.getEventType() == eventType) {
                task.getFunction().run(eventType);
            }
        }
    }

    public void removeAllTasks() {
        tasks.clear();
    }
}
