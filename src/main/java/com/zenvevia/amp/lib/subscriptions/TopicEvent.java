package com.zenvevia.amp.lib.subscriptions;

import com.zenvevia.amp.lib.item.Item;

/**
 * A schedule item under a subscribed topic, as one checkable row of the event filter. The item's
 * own fields are copied; topic is the topic the row filters.
 */
public class TopicEvent extends Item {

  public final Topic topic;

  private boolean checked = false;

  public TopicEvent(Topic _topic, Item _item) {
    super(_item);
    topic = _topic;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean _checked) {
    checked = _checked;
  }

  /**
   * The row is labelled with its topic's name.
   */
  @Override
  public String toString() {
    return topic.getName();
  }
}
