/*
 * Keeps the local Friends table in step with a remote friend-finder service and reads it back as
 * Friend objects. Each database method takes the user database, locks it, and unlocks it in a
 * finally block; saveFriend alone expects its caller to already hold that lock. The network
 * lookups build a session URL from the injected hostProvider and the app domain ID, parse the JSON
 * reply with Gson, and return null when a request fails. followFriend and updateFriends pass those
 * results to saveFriend, while followStaticFriends and deleteAllNonStaticFriends use a
 * comma-separated PIN list from app-domain settings to keep chosen friends in the table.
 */
package com.zenvevia.amp.lib.ff;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FriendFinderManager {

	/**
	 * Setting key whose value is the comma-separated list of static friend PINs read by
	 * getStaticFriendIds.
	 */
	public static final String ADS_STATIC_FRIEND_IDS = "staticfriendids";
	/**
	 * Field injection sets this after construction, so the two network methods fail with a
	 * NullPointerException on an instance built without injection.
	 */
	@Inject HostProvider hostProvider;
	@Inject
	public FriendFinderManager() {
	}
	private static boolean readSessionTimedOut(Cursor c) {
		final String value = c.getString(c.getColumnIndex("SessionTimedOut"));
		return "1".equals(value) || Boolean.parseBoolean(value);
	}
	/**
	 * Returns null when no row has this PIN; if several rows match, the last one read wins.
	 * Database exceptions are not caught here and reach the caller, but the finally block still
	 * unlocks.
	 */
	public Friend getFriend(int pin) {
		Friend returnValue = null;
		final DatabaseService dbService = DatabaseManager.getUserDatabase();
		try {
			dbService.lock();
		final Cursor cursor = dbService.rawQuery("SELECT * FROM " + "Friends" + " WHERE pin=" + pin);
		while (cursor.moveToNext()) {

			final String name = cursor.getString(cursor.getColumnIndex("Name"));
			returnValue = new Friend(name);
			returnValue.setLatitude(cursor.getDouble(cursor.getColumnIndex("Latitude")));
			returnValue.setLongitude(cursor.getDouble(cursor.getColumnIndex("Longitude")));
			returnValue.setPin(cursor.getInt(cursor.getColumnIndex("Pin")));
			// A value of "1", or "true" in any case, reads as true. Anything else, null included,
			// reads as false.
			returnValue.setSessionTimedOut(readSessionTimedOut(cursor));
			returnValue.setLogTime(cursor.getString(cursor.getColumnIndex("LogTime")));
			returnValue.setImageUrl(cursor.getString(cursor.getColumnIndex("IconUrl")));
		}
		cursor.close();
		} finally {
			dbService.unlock();
		}
		return returnValue;
	}
	/**
	 * Maps every Friends row the same way getFriend does. Any exception is printed and the rows
	 * read so far are returned, so an empty list can mean either an empty table or a failure.
	 */
	public List<Friend> getFriends() {
		final List<Friend> returnValue = new ArrayList<Friend>();
		final DatabaseService dbService = DatabaseManager.getUserDatabase();
		try {
			dbService.lock();
		final Cursor cursor = dbService.rawQuery("SELECT * FROM " + "Friends");
		while (cursor.moveToNext()) {
			
			final String name = cursor.getString(cursor.getColumnIndex("Name"));
			final Friend newFriend = new Friend(name);
			newFriend.setLatitude(cursor.getDouble(cursor.getColumnIndex("Latitude")));
			newFriend.setLongitude(cursor.getDouble(cursor.getColumnIndex("Longitude")));
			newFriend.setPin(cursor.getInt(cursor.getColumnIndex("Pin")));
			newFriend.setSessionTimedOut(readSessionTimedOut(cursor));
			newFriend.setLogTime(cursor.getString(cursor.getColumnIndex("LogTime")));
			newFriend.setImageUrl(cursor.getString(cursor.getColumnIndex("IconUrl")));
			returnValue.add(newFriend);
		}
		cursor.close();
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			dbService.unlock();
		}
		return returnValue;
	}
	/**
	 * The caller gets the PINs collected before any failure. followStaticFriends uses this list to
	 * skip PINs that are already stored.
	 */
	public List<Integer> getFriendIds() {
		final List<Integer> returnValue = new ArrayList<Integer>();
		final DatabaseService dbService = DatabaseManager.getUserDatabase();
		try {
			dbService.lock();
		final Cursor cursor = dbService.rawQuery("SELECT Pin FROM " + "Friends");
		while (cursor.moveToNext()) {
			returnValue.add(cursor.getInt(cursor.getColumnIndex("Pin")));
		}
		cursor.close();
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			dbService.unlock();
		}
		return returnValue;
	}
	/**
	 * Reads every Friends row, like getFriends, but sets the image URL only when the cursor has an
	 * IconUrl column, because getColumnIndex returns -1 for a missing column.
	 */
	public List<Friend> getNonstaticFriends(Context ctx) {
		final List<Friend> returnValue = new ArrayList<Friend>();
		final DatabaseService dbService = DatabaseManager.getUserDatabase();
		try {
			dbService.lock();
		final Cursor cFriends = dbService.rawQuery("SELECT * FROM " + "Friends");
		while (cFriends.moveToNext()) {
			
			int pin = cFriends.getInt(cFriends.getColumnIndex("Pin"));
			final String name = cFriends.getString(cFriends.getColumnIndex("Name"));
			final Friend newFriend = new Friend(name);
			newFriend.setPin(pin);
			newFriend.setLatitude(cFriends.getDouble(cFriends.getColumnIndex("Latitude")));
			newFriend.setLongitude(cFriends.getDouble(cFriends.getColumnIndex("Longitude")));
			newFriend.setSessionTimedOut(readSessionTimedOut(cFriends));
			newFriend.setLogTime(cFriends.getString(cFriends.getColumnIndex("LogTime")));
				if(cFriends.getColumnIndex("IconUrl") != -1) {
					newFriend.setImageUrl(cFriends.getString(cFriends.getColumnIndex("IconUrl")));
				}
 
			returnValue.add(newFriend);
		}
		cFriends.close();
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			dbService.unlock();
		}
		return returnValue;
	}
	/**
	 * Upserts by PIN: it checks for an existing row first, then updates that row or inserts a new
	 * one. The caller must hold the database lock, as followFriend, followStaticFriends and
	 * updateFriends do.
	 */
	public void saveFriend(Friend friend, DatabaseService db) {
		int newPin = friend.getPin();
		boolean insert = true;
		
		final Cursor cursor = db.rawQuery("SELECT Pin FROM Friends WHERE Pin=" + newPin);
		while (cursor.moveToNext()) {
			insert = false;
		}
		cursor.close();
		
		final ContentValues contentValues = new ContentValues();
		contentValues.put("Pin", newPin);
		contentValues.put("Name", friend.getName());
		contentValues.put("Latitude", friend.getLatitude());
		contentValues.put("Longitude", friend.getLongitude());
		contentValues.put("SessionTimedOut", friend.getSessionTimedOut());
		// This stores the value of getLogDate().getTime(), while the readers fetch LogTime back
		// with getString.
		contentValues.put("LogTime", friend.getLogDate().getTime());
		final String imageUrl = friend.getImageUrl();
		// A null or blank URL leaves IconUrl out of the values, so an update keeps the URL already
		// stored and an insert leaves the column unset.
		if(imageUrl!=null && imageUrl.trim().length()>0) {
			contentValues.put("IconUrl", imageUrl);
		}
		
		if (insert == false) {
			db.update("Friends", contentValues, "Pin=?", Integer.toString(newPin));
		} else {
			db.insert("Friends", contentValues);
		}
	}
	/**
	 * Returns null when not in connected mode, when the lookup fails, or when the reply has no
	 * name. A failed save is printed, and the Friend is still returned.
	 */
	public Friend followFriend(Context ctx, int pin) {
		Friend toReturn = null;
		FriendStatusTo status = null;
		// mode 1: network connected
		if (ConnectionModeService.isConnectedMode()) {
			status = handleFriendStatusUpdate(pin);
		}
		
		if(status != null && status.getName() != null) {
			
			AnalyticsManagerImpl.followFriend();
			
			toReturn = new Friend(status, pin);
			
			final DatabaseService dbService = DatabaseManager.getUserDatabase();
			try {
				dbService.lock();
				saveFriend(toReturn, dbService);
			}catch(Exception ex) {
				ex.printStackTrace();
			}finally {
				dbService.unlock();
			}
		}
		return toReturn;
	}
	/**
	 * Parses the setting into positive PINs and drops entries that are not integers. For example,
	 * " 12, abc,0,7" gives [12, 7], and a missing setting gives an empty list. The logged count
	 * includes the rejected entries.
	 */
	public ArrayList<Integer> getStaticFriendIds(Context ctx) {
		
		final String strStaticFriendIds = SettingsManager.getAppDomainSetting(ADS_STATIC_FRIEND_IDS);
		final ArrayList<Integer> returnValue = new ArrayList<Integer>();
		if(strStaticFriendIds != null) {
			String[] arrTmp = strStaticFriendIds.split(",");
			
			LOG.INSTANCE.i("Found " + arrTmp.length + " static friends.");
			
			for(String friendId : arrTmp) {
				try {
					final int pinInt = Integer.parseInt(friendId.trim());
					if(pinInt > 0) {
						returnValue.add(pinInt);
					}
				}catch(NumberFormatException ex) {
					//ignore
				}
			}
		}
		return returnValue;
	}
	/**
	 * The stored-PIN list is read once, before the loop. A PIN listed twice in the setting is
	 * therefore followed twice, and the second save becomes an update.
	 */
	public void followStaticFriends(Context ctx) {
		final ArrayList<Integer> arrStaticFriendIds = getStaticFriendIds(ctx);
		final List<Integer> arrCurrentFriends = getFriendIds();
		if(arrStaticFriendIds != null) {
			for(Integer staticFriendId : arrStaticFriendIds) {
				if(!arrCurrentFriends.contains(staticFriendId)) {
					final Friend tmpFriend = followFriend(ctx, staticFriendId);
					if(tmpFriend != null) {
						
						// followFriend has already inserted this row, so this second save adds the
						// icon URL to it as an update.
						final FriendInfoTO friendInfo = handleFriendInfo(staticFriendId,ctx);
						if(friendInfo != null) {
							tmpFriend.setImageUrl(friendInfo.getIconUrl());
						}
						
						final DatabaseService dbService = DatabaseManager.getUserDatabase();
						try {
							dbService.lock();
							saveFriend(tmpFriend, dbService);
						}catch(Exception ex) {
							ex.printStackTrace();
						}finally {
							dbService.unlock();
						}
						LOG.INSTANCE.i("Following static friend with PIN " + staticFriendId+ ": " + tmpFriend.getName());
					}else {
						LOG.INSTANCE.i("Static friend with PIN " + staticFriendId + " not found on remote service!");
					}
				}else {
					LOG.INSTANCE.i("Static friend not added. Already following PIN " + staticFriendId);
				}
			}
		}
	}
	/**
	 * Builds serviceUrl + "app/" + domainId + "/session/" + pin + "/info"; for domain 3 and PIN 42
	 * the path ends in "app/3/session/42/info". A domain ID that is not numeric throws
	 * NumberFormatException. A failed fetch, a status other than 200, or a null reader returns
	 * null.
	 */
	public FriendInfoTO handleFriendInfo(int pin,Context ctx) {
		final int ffDomainId = Integer.parseInt(AppDomain.getAppDomainID());
		final String ffServiceUrl = hostProvider.getFFServiceUrl();
		final String urlService = ffServiceUrl + "app/" + ffDomainId + "/session/";
		final String urlSearch = urlService + pin + "/info";
		final HttpAmpService http = new HttpAmpService(urlSearch);
		JsonReader jsonReader = null;
		try {
			jsonReader = http.getReader();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (http.getStatusCode() != 200 || jsonReader == null) {
			LOG.INSTANCE.d("bad status:" + http.getStatusCode());
			closeReader(jsonReader);
			return null;
		}
		GsonBuilder gsonb = new GsonBuilder();
		// UPPER_CAMEL_CASE maps a Java field such as iconUrl to the JSON key IconUrl.
		gsonb.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
		Gson gson = gsonb.create();
		try {
			// A parse error still propagates, but the finally block closes the reader first.
			return gson.fromJson(jsonReader, FriendInfoTO.class);
		} finally {
			closeReader(jsonReader);
		}
	}
	/**
	 * Same URL scheme as handleFriendInfo, but ending in "/currentlocation". Only RuntimeException
	 * from the fetch is caught here.
	 */
	public FriendStatusTo handleFriendStatusUpdate(int pin) {
		final int ffDomainId = Integer.parseInt(AppDomain.getAppDomainID());
		final String ffServiceUrl = hostProvider.getFFServiceUrl();
		final String urlService = ffServiceUrl + "app/" + ffDomainId + "/session/";
		final String urlSearch = urlService + pin + "/currentlocation";
		HttpAmpService http = new HttpAmpService(urlSearch);
		JsonReader jsonReader = null;
		try {
			jsonReader = http.getReader();
		}catch(RuntimeException runtimeException) {
			LOG.INSTANCE.e("RuntimeException", runtimeException);
			return null;
		}
		if (http.getStatusCode() != 200) {
			LOG.INSTANCE.d("bad status:" + http.getStatusCode());
			closeReader(jsonReader);
			return null;
		}
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
		Gson gson = gsonb.create();
		if(jsonReader == null) {
			return null;
		}
		try {
			return gson.fromJson(jsonReader, FriendStatusTo.class);
		} finally {
			closeReader(jsonReader);
		}
	}
	/**
	 * Accepts null, and prints an IOException from close instead of throwing it.
	 */
	private static void closeReader(JsonReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Refreshes every stored PIN while holding the lock for the whole loop, including the network
	 * calls. The connected-mode check is repeated for each row. Because each row already exists,
	 * saveFriend updates it. Unlike followFriend, a status with a null name is still saved.
	 */
	public void updateFriends() {
		final DatabaseService dbService = DatabaseManager.getUserDatabase();
		try {
			dbService.lock();
			
			final Cursor tmpCursor = dbService.query("Friends", new String[]{"Pin"}, null, null, null, null, null);
			Integer pin = 0;
			
			while(tmpCursor.moveToNext()) {
				pin = tmpCursor.getInt(tmpCursor.getColumnIndex("Pin"));
				FriendStatusTo status = null;
				// mode 1: network connected
				if (ConnectionModeService.isConnectedMode()) {
					status = handleFriendStatusUpdate(pin);
				}
				if(status != null) {
					final Friend friend = new Friend(status, pin);
					saveFriend(friend, dbService);
				}
			}
			tmpCursor.close();
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			dbService.unlock();
		}
	}
	/**
	 * The static list is read before taking the lock. With no static PINs, the clause "1" deletes
	 * every row.
	 */
	public void deleteAllNonStaticFriends(Context ctx) {
		final DatabaseService dbService = DatabaseManager.getUserDatabase();
		final ArrayList<Integer> arrStaticFriendIds = getStaticFriendIds(ctx);
		int recordsDeleted = 0;
		try {
			dbService.lock();
			if(arrStaticFriendIds.size() == 0) {
				LOG.INSTANCE.d("static friends size is 0");
				recordsDeleted = dbService.delete("Friends", "1");
				LOG.INSTANCE.d("removed " + recordsDeleted + " real friends from Friends table");			
			}else {
				final StringBuilder sqlWhereClause = new StringBuilder("Pin NOT IN (");
				for(Integer tmpPin : arrStaticFriendIds) {
					sqlWhereClause.append(tmpPin.intValue());
					sqlWhereClause.append(",");
				}
				// Every PIN is followed by a comma, so the trailing comma is replaced by ")". For
				// example, [12, 7] gives "Pin NOT IN (12,7)". The PINs are ints, so the clause
				// holds only digits and commas.
				sqlWhereClause.setCharAt(sqlWhereClause.length()-1, ")".toCharArray()[0]);
				LOG.INSTANCE.d("delete all friends sql where clause: " + sqlWhereClause.toString());
				
				recordsDeleted = dbService.delete("Friends", sqlWhereClause.toString());
				
	            LOG.INSTANCE.d("removed " + recordsDeleted + " records from Friends table"); 
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}finally {
			dbService.unlock();
		}
	}
	
	/**
	 * Reads from the main database rather than the user database and takes the first Item whose
	 * type is LIKE "FriendFinder". It never returns null: when no row matches or an error occurs,
	 * the caller gets an empty Item.
	 */
	public Item getItemForFriendFinder(){
		final Item friendFinderItem = new Item();
		Cursor result = null;
		final DatabaseService dbService = DatabaseManager.getMainDatabase();
		try {
			dbService.lock();
			result = dbService.rawQuery("SELECT * FROM Item WHERE ItemType Like \"FriendFinder\"");
			if (result.moveToNext()) {
				friendFinderItem.setId(result.getInt(result.getColumnIndex("_id")));
				friendFinderItem.setImageFileName(result.getString(result.getColumnIndex("ImageFileName")));
				friendFinderItem.setImageId(result.getInt(result.getColumnIndex("ImageId")));
				friendFinderItem.setImageUrl(result.getString(result.getColumnIndex("ImageUrl")));
				friendFinderItem.setItemType(result.getString(result.getColumnIndex("ItemType")));
				friendFinderItem.setName(result.getString(result.getColumnIndex("Name")));
				friendFinderItem.setContent(result.getString(result.getColumnIndex("Content")));
			}
			//Close the result set.
			result.close();
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			dbService.unlock();
		}
		return friendFinderItem;
	}
}
