/*
 * Hosts the drop-in button screen by passing a new DropinButtonFragment to the base activity's
 * onCreate.
 */
package com.zenvevia.amp.lib.DropinButton;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class DropinButtonActivity extends AmpFragmentActivity
{
	@Override
	public void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState, new DropinButtonFragment());
	}

}
