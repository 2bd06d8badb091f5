/*
 * Dagger factory for `DebugPlugin`: one shared factory `INSTANCE`, with every `get` or
 * `newDebugPlugin` call returning a new plugin.
 */
package com.zenvevia.amp.lib.map.gps_map.debug;

import dagger.internal.Factory;

public final class DebugPlugin_Factory implements Factory<DebugPlugin> {
  private static final DebugPlugin_Factory INSTANCE = new DebugPlugin_Factory();

  @Override
  public DebugPlugin get() {
    return new DebugPlugin();
  }

  public static DebugPlugin_Factory create() {
    return INSTANCE;
  }

  public static DebugPlugin newDebugPlugin() {
    return new DebugPlugin();
  }
}
