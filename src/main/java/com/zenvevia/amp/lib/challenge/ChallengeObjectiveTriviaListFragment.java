/*
 * Runs the objective list screen of a trivia challenge, which passes the user straight on to the
 * next objective. When its view is built, it adds a status row for each objective of the challenge
 * that has none and counts finished objectives. It then starts the current objective's screen for
 * a result. When that screen returns, or when the fragment resumes, the same remaining-count sum
 * decides whether to open the challenge completion screen. The fragment must be injected in
 * onCreate before navManager is used, and every later callback reads rootId and item from the
 * arguments.
 */
package com.zenvevia.amp.lib.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.List;

public class ChallengeObjectiveTriviaListFragment extends AmpFragment{

	/**
	 * Item type from the "ItemType" argument, or "None" when that argument is absent.
	 */
	private String itemType;

	// Items
	// ------
	private Item item;

	// Objective Progress/Completion Count
	// ------------------------------------
	private int objectivesCompletedCount = 0;

	private final static String IMAGE_PATH_ARG = "imageUrl";
	
	private Bundle args;
	private boolean udcCalled;
	/**
	 * Set when onCreateView runs; onResume opens the completion screen only after this is true.
	 */
	private boolean onCreateCalled;
	
	/**
	 * Injection runs before super.onCreate so navManager and the other base-class fields are set
	 * before any later callback; the cast throws ClassCastException if the host activity does not
	 * implement HasActivityComponent.
	 */
	@Override
    public void onCreate (Bundle savedInstanceState)
    {
		((HasActivityComponent)this.getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		 LOG.INSTANCE.d("savedInstanceState="+savedInstanceState);
		 args = getArguments();
		 LOG.INSTANCE.d("args="+args);
		onCreateCalled = true;
				
		// Challenge id whose objectives are loaded and whose counts are read in every callback; -1
		// when the "Id" argument is missing.
		rootId = getArguments().getInt("Id",-1);
		itemType = getArguments().getString("ItemType");
		if(itemType == null){
			itemType = "None";
		}
		
		// Its id is the parent id written with each new objective row, and it is passed on to the
		// completion screen.
		item = (Item) getArguments().get("Item");
		
		// Without this, onCreateOptionsMenu and onOptionsItemSelected are never called.
		setHasOptionsMenu(true);
		
		View view = super.onCreateView(inflater, container, savedInstanceState,R.layout.challenge_trivia_layout);
		
		setupBackground(view);
		
		// Objectives
		List<Item> objectivesList = ItemManager.getChallengeMenuItem(rootId);
		// Registers the fetched list with ChallengeObjectiveManager under rootId before its counts
		// and current position are read below.
		ChallengeObjectiveManager.setObjectivesItemArray(rootId,objectivesList);
		
		int numObjectives = objectivesList.size();
		
		// Check Objectives are in table and get progress/completion count
		for (int i = 0; i < numObjectives; i++) {
			int itemId =  objectivesList.get(i).getId();
			String statusId = ChallengeObjectiveDBManager.getObjectiveStatusValue(itemId);
			// An untracked objective gets a new row that is not counted as finished; with ordering
			// required only index 0 starts UNLOCKED, so three new objectives become UNLOCKED,
			// LOCKED, LOCKED, otherwise all start UNLOCKED.
			if (statusId == null) { //Objective isn't tracked in the Objectives Table
				if(NavigationManagerImpl.ObjectiveCompletionOrderingRequired){
					if(i == 0){
						ChallengeObjectiveDBManager.insertIntoObjectivesTable(itemId, item.getId(), "UNLOCKED", -1, -1,false);
					} else {
						ChallengeObjectiveDBManager.insertIntoObjectivesTable(itemId, item.getId(), "LOCKED", -1, -1,false);
					}
				} else {
					ChallengeObjectiveDBManager.insertIntoObjectivesTable(itemId, item.getId(), "UNLOCKED", -1, -1,false);
				}
			} else { // We have a "statusId" in the DB
				// Check progress/completion count only
				if ((statusId).equalsIgnoreCase("PASSED") ||
					(statusId).equalsIgnoreCase("FAILED")) {
					// Both PASSED and FAILED count as finished, in any letter case.
					objectivesCompletedCount++;
				}
			}
		}	
		
		int totalCount = ChallengeObjectiveManager.getTotalCount(rootId); 
		LOG.INSTANCE.d("totalCount="+totalCount);
		int completedObjectives = ChallengeObjectiveManager.getCompletedObjectives(rootId);
		// When the manager reports zero finished, the local count is used instead; e.g. total 5,
		// manager 0 and local 2 give 3 remaining.
		if (completedObjectives == 0) {
			LOG.INSTANCE.d("objectivesCompletedCount="+objectivesCompletedCount);
			completedObjectives = objectivesCompletedCount;
		}
		int remainingObjectivesCount = totalCount-completedObjectives;
		
		// Any nonzero result, negative included, launches the current objective.
		if (remainingObjectivesCount != 0) { //Challenge has not been completed yet
			int position = ChallengeObjectiveManager.getCurrentPosition(rootId);
			
			// The manager's position indexes the list fetched above, so it must lie between 0 and
			// size - 1.
			Item currentItem = objectivesList.get(position);	
			
			Intent intent = navManager.getIntentForItem(currentItem.getId());
			intent.putExtra("fromList", true);
			intent.putExtra("fromTriviaType", true);
			
			intent.putExtra("ChallengeRootId", getArguments().getInt("ChallengeRootId",0));
			// onActivityResult does not check this request code, so any returning result goes
			// through the completion check.
			startActivityForResult(intent,111);
		}
		return view;
	}
	

	/**
	 * Repeats the remaining-count sum with the same fallback; exactly zero opens
	 * ChallengeCompletionActivity with Item, Id and ChallengeRootId, and the host activity
	 * finishes in both branches.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		int totalCount = ChallengeObjectiveManager.getTotalCount(rootId); 
		int completedObjectives = ChallengeObjectiveManager.getCompletedObjectives(rootId);

		if (completedObjectives == 0) {
			LOG.INSTANCE.d("objectivesCompletedCount="+objectivesCompletedCount);
			completedObjectives = objectivesCompletedCount;
		}

		int remainingObjectivesCount = totalCount - completedObjectives;
		
		if (remainingObjectivesCount == 0) {
			Intent intent = new Intent(ChallengeObjectiveTriviaListFragment.this.getActivity(), ChallengeCompletionActivity.class);
			
			intent.putExtra("Item", item);
			intent.putExtra("Id",rootId);
			intent.putExtra("ChallengeRootId", getArguments().getInt("ChallengeRootId",0));
			startActivity(intent);
			getActivity().finish();
		} else {
			getActivity().finish();
		}
	}
    
	/**
	 * Same check as onActivityResult but guarded by onCreateCalled; only the completion branch
	 * finishes the activity.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
    	int totalCount = ChallengeObjectiveManager.getTotalCount(rootId); 
    	int completedObjectives = ChallengeObjectiveManager.getCompletedObjectives(rootId);
    	if (completedObjectives == 0) {
    		LOG.INSTANCE.d("objectivesCompletedCount="+objectivesCompletedCount);
    		completedObjectives = objectivesCompletedCount;
    	}
    	int remainingObjectivesCount = totalCount-completedObjectives;
		
    	if (remainingObjectivesCount == 0 && onCreateCalled) { //Challenge has been completed
    		Intent intent = new Intent(ChallengeObjectiveTriviaListFragment.this.getActivity(), ChallengeCompletionActivity.class);
			
			intent.putExtra("Item", item);
			intent.putExtra("Id",rootId);
			intent.putExtra("ChallengeRootId", getArguments().getInt("ChallengeRootId",0));
			startActivity(intent);
			getActivity().finish();
		}
	}
	
	/**
	 * Reads the form id from the item's extra property; parseInt throws NumberFormatException on a
	 * non-numeric value, and only ids above zero open the form.
	 */
	public void displayUserDataCollectionForm(){
		String userDataCollectionFormId = item.getItemExtraProperty("UserDataCollectionFormId");
		int formId = 0;
		if(!Utils.isNullOrEmpty(userDataCollectionFormId)){
			formId = Integer.parseInt(userDataCollectionFormId);
		
		
			if(formId > 0){
				Item uDCItem = ItemManager.getItemForId(formId);
				navManager.handleItemClickAndLoadActivity(ChallengeObjectiveTriviaListFragment.this.getActivity(), 0, uDCItem);
			}
		}
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.challenge_instructions, menu);
    }

    /**
     * A null title is treated as back; "Instructions" in any case opens
     * ChallengeInstructionsActivity for the ChallengeRootId item, with setClass replacing the
     * target chosen by getIntentForItem. Returning true for every item keeps any of them from
     * reaching the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
    	if (mItem.getTitle() == null) {				// back selected
    		getActivity().finish();
    	} else if ((mItem.getTitle().toString()).equalsIgnoreCase("Instructions")){	// instructions selected
        	Item challengeItem = ItemManager.getItemForId(getArguments().getInt("ChallengeRootId",0));
            Intent intent = navManager.getIntentForItem(challengeItem);
            intent.putExtra("fromListOrDetail", true);
    		intent.setClass(LibraryApplication.context, ChallengeInstructionsActivity.class);
            startActivity(intent);
    	}
        return true;
    }
}
