package com.zenvevia.amp.lib.tour;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.map.AmpLocation;

/**
 * A stop of a social tour (see SocialTourManager): an item with its location.
 */
public class SocialTourItem extends Item {

  private static final long serialVersionUID = 1L;

  private AmpLocation location;

  public SocialTourItem() {
    super();
  }

  public AmpLocation getLocation() {
    return location;
  }

  public void setLocation(AmpLocation location) {
    this.location = location;
  }
}
