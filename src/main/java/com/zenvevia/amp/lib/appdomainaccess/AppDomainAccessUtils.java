/*
 * Manages locally stored child app domains: it finds, sizes and deletes each one's SQLite database
 * and its directory under the app's files folder, and switches back to the parent domain. Several
 * methods build the database path the same way: the package's databases folder, then getDBName(),
 * then the domain id. A change to that scheme has to be made in each of them.
 * deleteAppAndGoToParent chains deleteChildApp and goToParentApp, and getChildApps adds each child
 * directory's dirSize to its database file length.
 */
package com.zenvevia.amp.lib.appdomainaccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.widget.Toast;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDomainAccessUtils {
    /**
     * Returns true only when the database file exists and opens read-only; the handle is closed at
     * once, so the check holds no connection open. A file that exists but fails to open is logged
     * and counts as not downloaded.
     */
    public static boolean checkIfAppDomainDownloaded(String ADId) {
    	String db_path = "/data/data/" + LibraryApplication.context.getPackageName() + "/databases/" + getDBName() 
    	+ ADId;
    	SQLiteDatabase db = null;
    	try {
    		if((new File(db_path)).exists())
    			db = SQLiteDatabase.openDatabase(db_path, null, SQLiteDatabase.OPEN_READONLY);
    	} catch (SQLiteException e) {
    		LOG.INSTANCE.d("database does't exist:" + db_path);
    	}
    	if(db != null)
    		db.close();    	
    	return db != null;
    }

    /**
     * The app_domain_id resource picks the name source: value 0 reads db_name from the English
     * resources, and any other value resolves "db_name" by name through AppDomain.getResID. The
     * resource is parsed as an int, so it must be numeric.
     */
    public static String getDBName() {
    	String childApps = LibraryApplication.context.getResources().getString(R.string.app_domain_id);
    	if(Integer.parseInt(childApps) == 0){//English
    		return Utils.getStringFromEnglishRes(R.string.db_name);
    	}else{
	    	int id = AppDomain.getResID(LibraryApplication.context,"db_name");
	    	String db_digits = LibraryApplication.context.getResources().getString(id);
	    	return db_digits;
    	}
    }
    
    /**
     * Returns true only when the database file existed before the delete; a missing file gives
     * false.
     */
    public static boolean deleteDatabase(String AppDomain) {
        String db_path = "/data/data/" + LibraryApplication.context.getPackageName() + "/databases/" + getDBName() 
		+ AppDomain;
		try {
			File dbFile = new File(db_path);
			if(dbFile.exists()){
				SQLiteDatabase.deleteDatabase(dbFile);
				return true;
			}
		} catch (SQLiteException e) {
			LOG.INSTANCE.e("database does't exist:" + db_path, e);
		}	
		return false;
    }

    /**
     * Succeeds only if both the database file and the files-folder directory named by the domain
     * id existed; the directory flag reflects that it existed, not what each delete call returned.
     */
    public static boolean deleteChildApp(String AppDomain) {
	    boolean isDeleteSuccess = true;

	    boolean isDBDeleted = deleteDatabase(AppDomain);
	    File imagesDir = new File(LibraryApplication.context.getFilesDir()+ "/" + AppDomain);

	    boolean isImagesDeleted = false;
	    if(imagesDir.exists()){
	    	isImagesDeleted = true;
	    	deleteRecursive(imagesDir);
	    }
	
	    if(!isDBDeleted || !isImagesDeleted)
	    	isDeleteSuccess = false;
	    
	    return isDeleteSuccess;
	}
	
    /**
     * Children are removed first because File.delete does not remove a non-empty directory.
     */
    public static void deleteRecursive(File fileOrDirectory) {
	    if (fileOrDirectory.isDirectory()) {
	        for (File child : fileOrDirectory.listFiles()) {
	            deleteRecursive(child);
	        }
	    }
	    fileOrDirectory.delete();
	}
	
    /**
     * The app domain id is switched to the parent before the loading activity starts, so that
     * activity comes up under the parent domain.
     */
    public static void goToParentApp(Activity activity) {
		AppDomain.setAppDomainID(AppDomain.getParentAppDomainID());
		LibraryApplication application = (LibraryApplication) LibraryApplication.context;
		Intent launchMain = new Intent(activity, application.getLoadingActivityClass());
		launchMain.putExtra("SHOW_VIDEO_EXTRA", true);
		launchMain.putExtra("ResetDatabase", false);
		launchMain.putExtra("ForceSync", false);
		activity.startActivity(launchMain);
		
		if(activity != null)
			activity.finish();		
	}
	
    /**
     * Deletes the child app and goes to the parent app, or shows a toast if the app could not be deleted
     * @param activity
     * @param ADID
     */
    public static void deleteAppAndGoToParent(Activity activity, String ADID) {
		if(AppDomainAccessUtils.deleteChildApp(ADID))
			AppDomainAccessUtils.goToParentApp(activity);
		else if(activity!=null){
			Toast.makeText(activity, "Unable to delete app", Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * Every directory in the files folder except the one named by the parent domain id is treated
     * as a child app.
     */
    public static List<ChildApp> getChildApps(Context context, EventService eventService) {
    	List<ChildApp> childApps = new ArrayList<ChildApp>();
    	File[] Dirs = context.getFilesDir().listFiles();
    	for(File cDir : Dirs) 
    	{
    		if(cDir.isDirectory() && !cDir.getName().equalsIgnoreCase(""+AppDomain.getParentAppDomainID())){
    			float appSize = dirSize(cDir);
    			// The child's database is named by its own app domain id, the directory name.
    			String db_path = "/data/data/" + LibraryApplication.context.getPackageName() + "/databases/" + getDBName() 
    				+ cDir.getName();
    			try{
    				File f = new File(db_path);
    				if(f.exists()){
    					appSize = appSize + f.length();
    				}
    			} catch(Exception e){}
    			// Bytes are divided by 1,000,000, so 2,500,000 bytes of files plus database are
    			// shown as "2.50 MB".
    			appSize = appSize / 1000000;
    			childApps.add(new ChildApp("Unknown", cDir.getName(), String.format("%.2f MB", appSize)));
    		}
    	}
    	eventService.populateChildAppNames(childApps);
    	return childApps;
    }
    
    /**
     * Sums the lengths of every file below dir, recursing into subdirectories; a directory that
     * does not exist counts as 0.
     */
    private static long dirSize(File dir) {

        if (dir.exists()) {
            long result = 0;
            File[] fileList = dir.listFiles();
            for(int i = 0; i < fileList.length; i++) {
                // Recursive call if it's a directory
                if(fileList[i].isDirectory()) {
                    result += dirSize(fileList[i]);
                } else {
                    // Sum the file size in bytes
                    result += fileList[i].length(); 
                }
            }
            return result; // return the file size
        }
        return 0;
    }
}
