/*
 * Opens the critter count screen by handing a new CritterCountFragment to the base activity setup.
 */
package com.zenvevia.amp.lib.crittercount;

import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;

public class CritterCountActivity extends AmpFragmentActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState,new CritterCountFragment());
    }

    @Override
    protected void refreshView()
    {
        // Passes its own class to the delegate's refresh.
        refreshActivityDelegate.refreshView(CritterCountActivity.class);
    }
}
