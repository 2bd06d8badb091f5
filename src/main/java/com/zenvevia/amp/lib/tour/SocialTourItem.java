package com.zenvevia.amp.lib.tour;

import com.zenvevia.amp.lib.item.Item;

/**
 * A stop of a social tour (see SocialTourManager): an item (with its location) and its short
 * description.
 */
public class SocialTourItem extends Item {

  private static final long serialVersionUID = 1L;

  private String shortDescription;

  public SocialTourItem() {
    super();
  }

  /**
   * The stop's tourstopdescription text (or its content), shown under its name.
   */
  public String getShortDescription() {
    return shortDescription;
  }

  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }
}
