/*
 * Dagger factory for `ActionButtonsPlugin`: one shared `INSTANCE` is handed out by `create`, while
 * `get` and `newActionButtonsPlugin` build a fresh plugin on every call.
 */
package com.zenvevia.amp.lib.map.gps_map.action_buttons;

import dagger.internal.Factory;

public final class ActionButtonsPlugin_Factory implements Factory<ActionButtonsPlugin> {
  private static final ActionButtonsPlugin_Factory INSTANCE = new ActionButtonsPlugin_Factory();

  @Override
  public ActionButtonsPlugin get() {
    return new ActionButtonsPlugin();
  }

  public static ActionButtonsPlugin_Factory create() {
    return INSTANCE;
  }

  public static ActionButtonsPlugin newActionButtonsPlugin() {
    return new ActionButtonsPlugin();
  }
}
