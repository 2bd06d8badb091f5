/*
 * Shows a DailyTabsFragment, titled from the launching intent's "Name" extra. onCreate saves the
 * launch extras in a static bundle, and onPause/onResume keep a flag for whether the activity is
 * paused. refreshView reads the "Id" extra from that bundle and looks up the item. If the item's
 * id is 0, it either opens the first root item or finishes. Otherwise it restarts itself with the
 * same extras, but only while not paused.
 */
package com.zenvevia.amp.lib.schedule;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;

import java.io.Serializable;
import java.util.List;

public class DailyTabsActivity extends AmpFragmentActivity {
	/**
	 * Static, so it is shared by every instance and outlives each one. onCreate sets it from the
	 * launching intent's extras; the onCreate parameter of the same name only shadows it.
	 */
	private static Bundle savedInstanceState;
	/**
	 * True from onPause until the next onResume. refreshView restarts the activity only while this
	 * flag is false.
	 */
	private boolean onPauseCalled;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new DailyTabsFragment());
		// Set after super.onCreate, so a refresh triggered inside the base onCreate still sees the
		// previous instance's extras or null.
		DailyTabsActivity.savedInstanceState = getIntent().getExtras();
		setTitle(getIntent().getStringExtra("Name"));
	}

	@Override
	public void onResume() {
		super.onResume();
		onPauseCalled = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		onPauseCalled = true;
	}
    
    @Override
    protected void refreshView(){
	    // A null bundle, meaning no extras or no onCreate yet, makes the refresh a no-op.
	    if(savedInstanceState != null){
	    	LOG.INSTANCE.d("refreshView called");
	    	
	    	int id = savedInstanceState.getInt("Id");
			LOG.INSTANCE.d("itemId=" + id);
			Item item = ItemManager.getItemForId(id);
			LOG.INSTANCE.d("item=" + item);
			// If the looked-up item reports id 0, the activity does not stay open. It either moves
			// to the first root item or finishes. ItemManager returning null here would throw.
			if(item.getId() == 0){
				boolean isTopLevel = getIntent().getBooleanExtra("IsTopLevel", false);
				LOG.INSTANCE.d("isTopLevel=" + isTopLevel);
				if(isTopLevel){
					List<Item> items = ItemManager.getRootItems();
					// items.get(0) throws if ItemManager has no root items.
					LOG.INSTANCE.d("rootItems.get(0)=" + items.get(0));
	    			Intent intent = navManager.getIntentForItem(items.get(0));
                    //clear the stack of all activities above the one with this flag
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("IsTopLevel", true);
                    intent.putExtra("Item", (Serializable) items.get(0));
                    // finish() is called before startActivity, so this activity is already leaving
                    // when the replacement starts.
                    finish();
                    startActivity(intent);
				}else{
		    		finish();
				}	
			}else if(!onPauseCalled){
				LOG.INSTANCE.d("onPauseCalled in the view");
				
				// Restarts this same activity with the saved extras. CLEAR_TOP removes any
				// activities above an existing instance, and NEW_TASK allows the start outside the
				// current task.
				Intent intent = new Intent(this,DailyTabsActivity.class);
			    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			    intent.putExtras(savedInstanceState);
			    finish();
			    startActivity(intent);
			}
			else{
				LOG.INSTANCE.d("onPauseCalled not in the view");
			}
	    }
    }
}
