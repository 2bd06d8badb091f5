/*
 * Static helpers that find the topic items under Topic.ROOT_ID, classify them by their
 * subscriptiontype and autosubscribe extras, and read or update the subscribed, filtered-RSS and
 * filtered-events id lists held by ItemManager. The filtered lists hold topic ids. getRSSFiltered
 * and getCalFiltered expand them into the ids of each topic's feed or schedule children, and
 * getRSSUrl2 turns the feed ids into a query string. getTopicSyncUrl derives a sync path from a
 * topic's topicid extra.
 */
package com.zenvevia.amp.lib.subscriptions;

import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TopicUtils {

  private static final String TOPIC_ID = "topicid";

  public  static List<Item> getTopics() {
    return  ItemManager.getMenuItems(Topic.ROOT_ID);
  }

  /**
   * A topic that is both required and auto-subscribe is added twice, once per check.
   */
  public static List<Item> getRequiredAndAutoSubscribed() {
    List<Item> l = getTopics();
    List<Item> ret = new ArrayList<Item>();
    for(Item mi : l) {
      if(isRequired(mi)) {
        ret.add(mi);
      }

      if(isAutoSubscribe(mi)) {
        ret.add(mi);
      }
    }
    return ret;
  }

  public static List<Item> getRequired() {
    List<Item> l = getTopics();
    List<Item> ret = new ArrayList<Item>();
    for(Item mi : l) {
      if(isRequired(mi)) {
        ret.add(mi);
      }
    }
    return ret;
  }

  public static List<Item> getOptional() {
    List<Item> l = getTopics();
    List<Item> ret = new ArrayList<Item>();
    for(Item mi : l) {
      if(isOptional(mi)) {
        ret.add(mi);
      }
    }
    return ret;
  }

  public static boolean hasTopics() {
    boolean ret = false;
    List<Item> l_topics = TopicUtils.getTopics();
    LOG.INSTANCE.d("l_topics=" + l_topics);
    if(l_topics != null && l_topics.size() > 0) {
      ret = true;
    }
    return  ret;
  }

  public static boolean shouldShowSubScreen() {
    // True only when topics exist and at least one of them is optional; for example, three
    // required topics and no optional ones give false.
    boolean shouldShow = hasTopics() && !hasOnlyReq() ? true : false;
    LOG.INSTANCE.d("-shouldShowSubScreen(): shouldShow=" + shouldShow);
    return shouldShow;
  }

  public static boolean hasOnlyReq() {
    boolean ret = false;
    List<Item> l_req = getRequired();
    LOG.INSTANCE.d("l_req=" + l_req);

    List<Item> l_opt = getOptional();
    LOG.INSTANCE.d("l_req.size=" + l_req.size() + " l_opt.size=" + l_opt.size());

    // Only the optional count decides the result, and the required list is fetched just for
    // logging, so having no topics at all also returns true.
    if(l_opt.size() == 0) {
      ret = true;
    }
    return  ret;
  }

  /**
   * Example: "x/amp-messaging-12-customtopics-news" is cut to
   * "amp-messaging-12-customtopics-news", then "customtopics-news", then "news", giving
   * "customtopic/news". If "amp-messaging" is absent, null is returned.
   */
  public static String getTopicSyncUrl(Topic _topic) {
    String mtid = getMessagingTopicID(_topic);
    LOG.INSTANCE.d("mtid=" + mtid);
    if(mtid == null) {
      return null;
    }

    int f1 = mtid.indexOf("amp-messaging");
    LOG.INSTANCE.d("f1=" + f1);
    if(f1 < 0) {
      return null;
    }
    String s1 = mtid.substring(f1);
    LOG.INSTANCE.d("s1=" + s1);
    // The pattern needs at least one digit, so an id like "amp-messaging-x-news" keeps its prefix
    // and gives "customtopic/amp-messaging-x-news".
    String s2 = s1.replaceAll("amp-messaging-\\d+-", "");
    LOG.INSTANCE.d("s2=" + s2);
    String s3 = s2.replaceAll("customtopics-", "");
    LOG.INSTANCE.d("s3=" + s3);
    String s4 = "customtopic/" + s3;
    LOG.INSTANCE.d("s4=" + s4);

    return s4;
  }

  public static List<Item> getAutoSubscribed() {
    List<Item> l = getTopics();
    List<Item> ret = new ArrayList<Item>();
    for(Item mi : l) {
      if(isAutoSubscribe(mi)) {
        ret.add(mi);
      }
    }
    return ret;
  }

  public static List<Integer> getSubscribed() {
    return ItemManager.getSubscribed();
  }

  public static List<Integer> getFilteredEvents() {
    return ItemManager.getFilteredEvents();
  }

  public static List<Integer> getFilteredRSS() {
    return ItemManager.getFilteredRSS();
  }

  public static void setSubscribedDb(Item _item, boolean _value) {
    // When adding, the id is written only if it is absent from the current list, so repeated calls
    // create no duplicates; removal is always passed through. The two setters below follow the
    // same rule.
    if(_value) {
      Set<Integer> s = new HashSet<Integer>();
      s.addAll(getSubscribed());
      if(!s.contains(_item.getId())) {
        ItemManager.setSubscribed(_item.getId(), _value);
      }
    } else {
      ItemManager.setSubscribed(_item.getId(), _value);
    }
  }

  public static void setFilteredRSS(Item _item, boolean _value) {
    if(_value) {
      Set<Integer> s = new HashSet<Integer>();
      s.addAll(getFilteredRSS());
      if(!s.contains(_item.getId())) {
        ItemManager.setFilteredRSS(_item.getId(), _value);
      }
    } else {
      ItemManager.setFilteredRSS(_item.getId(), _value);
    }
  }

  public static void setFilteredEvents(Item _item, boolean _value) {
    if(_value) {
      Set<Integer> s = new HashSet<Integer>();
      List<Integer> l_fil = getFilteredEvents();
      LOG.INSTANCE.d("bb l_fil=" + l_fil);
      s.addAll(l_fil);
      LOG.INSTANCE.d("bb set l_fil=" + s);
      if(!s.contains(_item.getId())) {
        ItemManager.setFilteredEvents(_item.getId(), _value);
      }
    } else {
      ItemManager.setFilteredEvents(_item.getId(), _value);
    }
    LOG.INSTANCE.d("bb l_fil after=" + getFilteredEvents());
  }

  public static Boolean isAutoSubscribe(Item topic)
  {
    return topic.getItemExtraPropertyBool("autosubscribe", false);
  }

  public static Boolean isRequired(Item topic)
  {
    Boolean ret = false;
    String type = topic.getItemExtraProperty("subscriptiontype");
    if(type != null && type.trim().length() > 0 && type.equalsIgnoreCase("required")) {
      ret = true;
    }
    return ret;
  }

  public static Boolean isOptional(Item topic)
  {
    Boolean ret = false;
    String type = topic.getItemExtraProperty("subscriptiontype");
    if(type != null && type.trim().length() > 0 && type.equalsIgnoreCase("optional")) {
      ret = true;
    }
    return ret;
  }

  public static String getMessagingTopicID(Item topic)
  {
    return topic.getItemExtraProperty(TOPIC_ID);
  }

  /**
   * Reads a setting keyed by item id with default "", unlike getMessagingTopicID, which reads the
   * item's own topicid extra.
   */
  public static String getMessagingTopicIDForItemID(int topicItemId)
  {
    return SettingsManager.getStringSetting(topicItemId,"messagingtopicid-gcm","");
  }

  public static List<Integer> getRSSFiltered()
  {
    List<Integer> l_f = TopicUtils.getFilteredRSS();
    LOG.INSTANCE.d("l_f=" + l_f);
    List<Item> l_items = ItemManager.getItemsForIds(l_f);
    List<Integer> l_ret = new ArrayList<Integer>();
    for(Item i : l_items) {
      // A new Topic is built for each filtered id on every call, so feed lists are reloaded from
      // ItemManager each time. A feed under two filtered topics appears twice here; getRSSUrl2
      // removes such repeats with a HashSet.
      Topic t = new Topic(i);
      List<Item> feeds = t.getFeeds();
      for(Item f : feeds) {
        l_ret.add(f.getId());
      }
    }
    LOG.INSTANCE.d("l_ret=" + l_ret);
    return l_ret;
  }

  public static List<Integer> getCalFiltered()
  {
    List<Integer> l_f = TopicUtils.getFilteredEvents();
    LOG.INSTANCE.d("l_f=" + l_f);
    List<Item> l_items = ItemManager.getItemsForIds(l_f);
    List<Integer> l_ret = new ArrayList<Integer>();
    for(Item i : l_items) {
      Topic t = new Topic(i);
      List<TopicEvent> feeds = t.getEvents();
      for(TopicEvent f : feeds) {
        l_ret.add(f.getId());
      }
    }
    LOG.INSTANCE.d("l_cals=" + l_ret);
    return l_ret;
  }

  public static String getRSSUrl2() {
    StringBuilder sb = new StringBuilder();

    LOG.INSTANCE.d("-getRSSUrl2(): db fil=" + ItemManager.getFilteredRSS());
    List<Integer> l_rss = getRSSFiltered();
    Set<Integer> s_rss = new HashSet<Integer>();
    s_rss.addAll(l_rss);
    LOG.INSTANCE.d("-getRSSUrl2(): s_rss.size()=" + s_rss.size());
    // With feeds 5 and 7 this yields "&feedIds=" plus the comma-separated form of {5,7} from
    // Utils, then the paging suffix. With no filtered feeds, only "&$top=20&$skip=0" is returned.
    // HashSet iteration decides the order of the ids.
    sb.append(getFeedIdsParameter(s_rss));

    sb.append("&$top=20&$skip=0");
    LOG.INSTANCE.d("-getRSSUrl2(): sb=" + sb);
    return sb.toString();
  }
  private static String getRSSUrl() {
    StringBuilder sb = new StringBuilder();
    sb.append("http://rss.example/app/295/rss/feeds/?");

    LOG.INSTANCE.d("db fil=" + ItemManager.getFilteredRSS());

    List<Integer> l_rss = getRSSFiltered();
    Set<Integer> s_rss = new HashSet<Integer>();
    s_rss.addAll(l_rss);

    sb.append(getFeedIdsParameter(s_rss));
    sb.append("&$top=20&$skip=0");
    LOG.INSTANCE.d("sb=" + sb);
    return sb.toString();
  }

  /**
   * helper to create the feedIdsParameter for the URL
   * @param ids - the ids of the feeds that will fill the "feedIds" portion of the URL
   * @return the formatted feedIds portion of the URL
   */
  protected static String getFeedIdsParameter(Set<Integer> ids){
    StringBuilder sb = new StringBuilder();
    // An empty set adds nothing, so callers get an empty string rather than a bare "&feedIds=".
    if (ids.size() > 0){
      sb.append("&feedIds=");
      sb.append(Utils.getCommaSeparatedStringFromIntegerSet(ids, false));
    }
    return sb.toString();
  }

  /**
   * Maps each filtered item id to its parent id, and the set collapses items that share a parent;
   * for example, two feeds of one topic give one entry.
   */
  public static Set<Integer> getTopicForFiltered(List<Integer> l_fil) {
    Set<Integer> set_topics = new HashSet<Integer>();

    for(Integer fil : l_fil) {
      int parentId = ItemManager.getParentIdForItem(fil);
      set_topics.add(parentId);
    }
    LOG.INSTANCE.d("set_topics=" + set_topics);
    return set_topics;
  }

  public static List<Topic> getTopicsFromItems(List<Item> _l_items) {
    List<Topic> ret = new ArrayList<Topic>();
    for(Item i : _l_items) {
      Topic t = new Topic(i);
      ret.add(t);
    }
    return ret;
  }

  /**
   * Scans every topic and keeps the last name whose id matches, returning "" when none matches.
   */
  public static String getTopicNameFromId(int _topicID) {
    String ret = "";
    List<Item> l_topics = getTopics();
    for(Item i : l_topics) {
      int id = i.getId();
      if(id == _topicID) {
        ret = i.getName();
      }
    }
    return ret;
  }
}
