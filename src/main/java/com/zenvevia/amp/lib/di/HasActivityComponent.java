package com.zenvevia.amp.lib.di;

/**
 * Implemented by the activities whose fragments, adapters and helpers inject themselves through
 * the activity's component.
 */
public interface HasActivityComponent {

	ActivityComponent getComponent();
}
