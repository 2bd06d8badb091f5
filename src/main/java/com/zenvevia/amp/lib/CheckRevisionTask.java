package com.zenvevia.amp.lib;

import android.os.AsyncTask;

import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.sync.LoadingService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Map;

import javax.inject.Inject;

/**
 * Task to determine if a revision update is needed
 */
public class CheckRevisionTask extends AsyncTask<Void, Void, Boolean>{
	public interface RevisionCheckListener{
		void revisionCheckComplete(boolean needsUpdate);
	}

	private RevisionCheckListener listener;
	@Inject LoadingService loadingService;

	/**
	 * Injects itself from the application component, so the application context must implement
	 * HasApplicationComponent.
	 */
	@Inject
	public CheckRevisionTask(){
		((HasApplicationComponent)LibraryApplication.context).getComponent().inject(this);
	}

	public void setRevisionCheckListener(RevisionCheckListener listener){
		this.listener = listener;
	}

	@Override
	protected Boolean doInBackground(Void... params){
		// Attempts to request the revision of all the version tables
		Map<String, TableRevision> tablesNeedingUpdates = null;
		try {
			// Set the database to the 'main' one
			loadingService.setDatabase(DatabaseManager.getMainDatabase());
			tablesNeedingUpdates = loadingService.getTablesToUpdate();
		} catch (Exception e) {
			LOG.INSTANCE.e("doInBackground", e);
		}
		if (tablesNeedingUpdates != null) {
			return !tablesNeedingUpdates.isEmpty();
		}
		// Without a result from the server, no update is requested
		return false;
	} // doInBackground()
	
	@Override protected void onPostExecute(Boolean needsUpdate){
		super.onPostExecute(needsUpdate);
		// Without a listener the result is dropped.
		if(listener != null){
			listener.revisionCheckComplete(needsUpdate);
		}
	}
}
