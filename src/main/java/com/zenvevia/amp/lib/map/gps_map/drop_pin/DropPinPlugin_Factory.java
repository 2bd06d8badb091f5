/*
 * Dagger factory that builds DropPinPlugin through its no-argument injectable constructor; create
 * returns one shared factory instance held in a lazily loaded holder class.
 */
package com.zenvevia.amp.lib.map.gps_map.drop_pin;

import dagger.internal.Factory;

public final class DropPinPlugin_Factory implements Factory<DropPinPlugin> {
@Override
public DropPinPlugin get() {
return new DropPinPlugin();
}
public static DropPinPlugin_Factory create() {
return InstanceHolder.INSTANCE;
}
public static DropPinPlugin newDropPinPlugin() {
return new DropPinPlugin();
}
private static final class InstanceHolder {
private static final DropPinPlugin_Factory INSTANCE = new DropPinPlugin_Factory();
}
}
