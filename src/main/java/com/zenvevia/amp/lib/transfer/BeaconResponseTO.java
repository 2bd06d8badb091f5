package com.zenvevia.amp.lib.transfer;

/**
 * The beacons of the BeaconNotifications service, gathered as added rows.
 */
public class BeaconResponseTO extends AbstractResponseTO<BeaconTO> {
}
