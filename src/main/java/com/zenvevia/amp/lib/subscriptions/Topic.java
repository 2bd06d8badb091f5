/*
 * Wraps a menu Item as a subscription topic, reading its subscription rules from item extra
 * properties and its child items from ItemManager. getEvents and getFeeds load the topic's menu
 * children once and cache the filtered lists on the instance, so the same Topic does not see later
 * changes in ItemManager. The checked flag is kept only in memory on this object.
 */
package com.zenvevia.amp.lib.subscriptions;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class Topic extends Item {

  /**
   * Static id of the menu item whose children are the topics. TopicUtils.getTopics reads it, so it
   * must be set before any topic lookup.
   */
  public static int ROOT_ID;

  private boolean checked = false;

  List<TopicEvent> events;
  List<Item> feeds;

  public Topic(Item _item) {
    super(_item);
  }

  public List<TopicEvent> getEvents() {
    // Children are matched on itemType trimmed and compared ignoring case, so " Schedule " counts
    // as a schedule.
    if(events == null) {
      events = new ArrayList<TopicEvent>();
      List<Item> mItems = ItemManager.getMenuItems(getId());
      LOG.INSTANCE.d("yy events mItems=" + mItems);
      for(Item mi : mItems) {
        LOG.INSTANCE.d("yy events mi.getItemType()=" + mi.getItemType());
        if(mi.getItemType().trim().equalsIgnoreCase("schedule")) {
          TopicEvent te = new TopicEvent(this, mi);
          events.add(te);
        }
      }
    }
    return events;
  }

  public List<Item> getFeeds() {
    if(feeds == null) {
      feeds = new ArrayList<Item>();
      List<Item> mItems = ItemManager.getMenuItems(getId());
      LOG.INSTANCE.d("yy feeds mItems=" + mItems);
      for(Item mi : mItems) {
        if(mi.getItemType().trim().equalsIgnoreCase("rssfeed")) {
          feeds.add(mi);
        }
      }
    }
    return feeds;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean _checked) {
    checked = _checked;
  }

  @Override
  public String toString() {
    return  getName();
  }

  public String print() {
    return "id=" + getId() + " " + getName() + " isO=" + isOptional() + " isR=" + isRequired() + " isA=" + isAutoSubscribe() + " isDBSub=" + isDBSub() + " isDBRSS=" + isDBRSS() + " isDBEv=" + isDBEv();
  }

  /**
   * Checks whether this id is in the subscribed list kept by ItemManager; the two helpers below do
   * the same for the filtered RSS and filtered event lists.
   */
  private Boolean isDBSub() {
    if(ItemManager.getSubscribed().contains(getId())) {
      return true;
    }
    return false;
  }

  private Boolean isDBRSS() {
    if(ItemManager.getFilteredRSS().contains(getId())) {
      return true;
    }
    return false;
  }

  private Boolean isDBEv() {
    if(ItemManager.getFilteredEvents().contains(getId())) {
      return true;
    }
    return false;
  }

  public Boolean isAutoSubscribe()
  {
    return getItemExtraPropertyBool("autosubscribe", false);
  }

  public Boolean isRequired()
  {
    Boolean ret = false;
    String type = getItemExtraProperty("subscriptiontype");
    if(type != null && type.trim().length() > 0 && type.equalsIgnoreCase("required")) {
      ret = true;
    }
    return ret;
  }

  public Boolean isOptional()
  {
    Boolean ret = false;
    String type = getItemExtraProperty("subscriptiontype");
    if(type != null && type.trim().length() > 0 && type.equalsIgnoreCase("optional")) {
      ret = true;
    }
    return ret;
  }

  public Boolean isVisible()
  {
    // A missing or empty topicvisibility defaults to visible, and only a value equal to "hidden",
    // ignoring case, hides the topic.
    Boolean ret = true;
    String type = getItemExtraProperty("topicvisibility");
    if(Utils.isNullOrEmpty(type)) {
      type = "visible";
    }

    if(type != null && type.trim().length() > 0 && type.equalsIgnoreCase("hidden")) {
      ret = false;
    }
    return ret;
  }
}
