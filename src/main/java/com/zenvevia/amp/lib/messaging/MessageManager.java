package com.zenvevia.amp.lib.messaging;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps an unread-message count and up to MAX_MESSAGES recent message texts in the
 * "com.google.android.c2dm" shared preferences. Full messages live in the Message table of the
 * user database.
 */
public class MessageManager
{
    private static final String MESSAGE_COUNT_KEY = "MessageCount";
    private static final String MESSAGES_LIST_KEY = "MessagesList";
    /**
     * addMessage drops the oldest text before adding a new one, so the saved list never grows past
     * this.
     */
    private static final int MAX_MESSAGES = 5;
    private static final String PRIMARY_MESSAGE_INBOX_ID = "PrimaryMessageInboxItemId";

    private SharedPreferences prefs;

    private Gson gson;

    public static interface MessageCountUpdateListener {
        public void onMessageCountUpdate(int newMessageCount);
    }

    /**
     * The status constants are the lowercase strings stored in the Status column and used in the
     * SQL filters below.
     */
    public static class Message {
        protected static final String NEW = "new";
        protected static final String UNREAD = "unread";
        protected static final String READ = "read";
        protected static final String DELETED = "deleted";

        private String messageId;

        private String message;

        private String title;

        private String path;

        private String imagePath;

        private Date timestamp;

        private Status status;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Date timestamp) {
            this.timestamp = timestamp;
        }

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        /**
         * Matching ignores case. An unrecognised string leaves the status unchanged, and a null
         * string throws.
         */
        public void setStatus(String status) {
            if (status.equalsIgnoreCase(NEW)) {
                this.status = Status.NEW;
            } else if (status.equalsIgnoreCase(UNREAD)) {
                this.status = Status.UNREAD;
            } else if (status.equalsIgnoreCase(READ)) {
                this.status = Status.READ;
            } else if (status.equalsIgnoreCase(DELETED)) {
                this.status = Status.DELETED;
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the last '/'-separated segment of path as an int, for example "/items/42/" gives
         * 42. An empty path or a non-numeric last segment gives 0. The trimmed value is written
         * back into path.
         */
        public int getItemId()
        {
            if (path.length() == 0) {
                return 0;
            }

            // Remove the first character if the path starts with a '/'
            if (path.charAt(0) == '/')
                path = path.substring(1);

            // Remove the last character if the path ends with a '/'
            if (path.charAt(path.length() - 1) == '/')
                path = path.substring(0, path.length() - 1);

            // Split the path at '/' and return the last section
            String[] pathParts = path.split("/");

            // A segment too large for an int also throws NumberFormatException, so it yields 0 as
            // well.
            try {
                return Integer.valueOf(pathParts[pathParts.length - 1]);
            } catch (NumberFormatException e) {
                LOG.INSTANCE.e(e.getMessage(), e);
                return 0;
            }
        }

        public static enum Status {
            NEW,
            UNREAD,
            READ,
            DELETED
        }
    }

    /**
     * The count is cached in memory, and haveMessageCount records whether it has been read from
     * prefs yet.
     */
    private int messageCount;
    private boolean haveMessageCount;
    private LinkedList<String> previousMessages;
    private List<MessageCountUpdateListener> listeners;

    @Inject
    NavigationManager navManager;

    @Inject
    public MessageManager() {
        prefs = LibraryApplication.context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
        messageCount = 0;
        haveMessageCount = false;

        // get the dependency injection
        ((HasApplicationComponent) LibraryApplication.context)
                .getComponent()
                .inject(this);
    }

    /**
     * Reads prefs only on the first call. After that the in-memory value is authoritative.
     */
    public int getMessageCount() {
        if (!haveMessageCount) {
            messageCount = prefs.getInt(MESSAGE_COUNT_KEY, 0);
            haveMessageCount = true;
        }
        return messageCount;
    }

    public void incrementMessageCount() {
        messageCount++;
        saveMessageCountToPrefs();
    }

    public void clearMessageCount() {
        messageCount = 0;
        saveMessageCountToPrefs();
    }

    /**
     * apply() writes asynchronously, so readers in this process rely on messageCount rather than
     * prefs.
     */
    private void saveMessageCountToPrefs() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(MESSAGE_COUNT_KEY, messageCount);
        edit.apply();
    }

    /**
     * Listeners run on the calling thread. That is the main thread when called from onPostExecute,
     * and the caller's thread from updateNewMessagesUnread.
     */
    private void sendListenerUpdate() {
        if (listeners != null) {
            for (MessageCountUpdateListener listener : listeners) {
                listener.onMessageCountUpdate(messageCount);
            }
        }
    }

    /**
     * Loads the JSON list once and then returns the live list. Changes made by a caller are
     * included in the next saveMessages write.
     */
    public List<String> getLastMessages() {
        if (previousMessages == null) {
            String json = prefs.getString(MESSAGES_LIST_KEY, null);
            if (json != null) {
                Type listType = new TypeToken<LinkedList<String>>() {
                }.getType();
                previousMessages = (LinkedList<String>) getGson().fromJson(json, listType);
            } else {
                previousMessages = new LinkedList<String>();
            }
        }
        return previousMessages;
    }

    private void clearLastMessages() {
        previousMessages = new LinkedList<String>();
        saveMessages();
    }

    private Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * Newest text goes first. When the list is full the last (oldest) entry is removed first, so
     * the list keeps the five most recent texts. Also raises and persists the count, but does not
     * notify listeners.
     */
    public void addMessage(String message) {
        if (previousMessages == null) {
            previousMessages = new LinkedList<String>();
        }
        if (previousMessages.size() >= MAX_MESSAGES) {
            previousMessages.removeLast();
        }
        previousMessages.addFirst(message);
        saveMessages();

        incrementMessageCount();
    }

    /**
     * Requires a non-empty id and at least one other non-empty field. The insert runs on a
     * background task, and listeners are told afterwards.
     */
    public void saveMessageToDb(String messageId, String title, String message, String path, Date timestamp,
                                String topicArn, String type, String imageUrl)
    {
        if (TextUtils.isEmpty(messageId)) {
            LOG.INSTANCE.w("Failed to save a message, message's id is empty.");
            return;
        }
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message) && TextUtils.isEmpty(path)
                && timestamp == null && TextUtils.isEmpty(topicArn) && TextUtils.isEmpty(type)
                && TextUtils.isEmpty(imageUrl)) {
            LOG.INSTANCE.w("Failed to save a message, message's fields are empty.");
            return;
        }

        new SaveMessageTask(messageId, title, message, path, timestamp, topicArn, type, imageUrl)
                .execute(new Void[]{});
    }

    /**
     * Only the id and one of title or body are checked. topicArn and type are saved as null.
     */
    public void saveMessageToDb(Message message)
    {
        if (TextUtils.isEmpty(message.getMessageId())) {
            LOG.INSTANCE.w("Failed to save a message, message's id is empty.");
            return;
        }

        if (TextUtils.isEmpty(message.getTitle()) && TextUtils.isEmpty(message.getMessage())) {
            LOG.INSTANCE.w("Failed to save a message, id, title and body are empty.");
            return;
        }

        new SaveMessageTask(message.getMessageId(), message.getTitle(), message.getMessage(),
                message.getPath(), message.getTimestamp(), null, null, message.imagePath)
                .execute(new Void[]{});
    }

    /**
     * Inserts the row with status "new" off the main thread, then notifies count listeners on the
     * main thread in onPostExecute.
     */
    private class SaveMessageTask extends AsyncTask<Void, Void, Void>
    {
        private String messageId;
        private String title;
        private String message;
        private String path;
        private Date timestamp;
        private String topicArn;
        private String type;
        private String imageUrl;

        public SaveMessageTask(String messageId, String title, String message, String path, Date timestamp, String topicArn, String type, String imageUrl) {
            this.messageId = messageId;
            this.title = title;
            this.message = message;
            this.path = path;
            this.timestamp = timestamp;
            this.topicArn = topicArn;
            this.type = type;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            DatabaseService ds = DatabaseManager.getUserDatabase();
            insertMessage(ds, messageId, title, message, path, timestamp, topicArn, type, imageUrl);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            sendListenerUpdate();
        }
    }

    /**
     * Runs the query on the calling thread while holding the database lock. Rows marked deleted
     * are skipped, and results come newest first.
     */
    public List<Message> getMessages()
    {
        DatabaseService ds = DatabaseManager.getUserDatabase();
        List<Message> messages = new ArrayList<Message>();

        try {
            ds.lock();
            String query = "SELECT MessageId, Message, Path, Timestamp, Status, Title, ImageUrl FROM Message WHERE Status != 'deleted' ORDER BY Timestamp DESC";
            Cursor results = ds.rawQuery(query);

            while (results.moveToNext()) {
                Message m = new Message();
                m.setMessageId(results.getString(results.getColumnIndex("MessageId")));
                m.setMessage(results.getString(results.getColumnIndex("Message")));
                m.setPath(results.getString(results.getColumnIndex("Path")));
                m.setTimestamp(new Date(results.getLong(results.getColumnIndex("Timestamp"))));
                m.setStatus(results.getString(results.getColumnIndex("Status")));
                m.setTitle(results.getString(results.getColumnIndex("Title")));
                m.setImagePath(results.getString(results.getColumnIndex("ImageUrl")));
                messages.add(m);
            }
            results.close();
        } finally {
            ds.unlock();
        }

        return messages;
    }

    public void deleteMessage(Message message)
    {
        new MarkMessageDeletedTask(message).execute();
    }

    /**
     * Counts only rows with status "new". Rows already marked "unread" are not included.
     */
    public int queryUnreadMessageCount()
    {
        DatabaseService ds = DatabaseManager.getUserDatabase();
        try {
            ds.lock();
            String query = "SELECT COUNT(*) AS MessageCount FROM Message WHERE Status='new'";
            Cursor results = ds.rawQuery(query);

            try {
                if (results.moveToNext()) {
                    return  results.getInt(results.getColumnIndex("MessageCount"));
                }
            } finally {
                results.close();
            }
        } finally {
            ds.unlock();
        }

        return 0;
    }

    public class MarkMessageDeletedTask extends AsyncTask<Void, Void, Void> {
        private Message message;

        public MarkMessageDeletedTask(Message message) {
            this.message = message;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            updateMessageStatus(message, Message.DELETED);
            return null;
        }
    }

	/**
	 * In one locked step: moves every "new" row to "unread", resets the count and the recent-text
	 * list, removes the shared notification, and notifies listeners.
	 */
	public void updateNewMessagesUnread() {
		DatabaseService ds = DatabaseManager.getUserDatabase();

		try {
		    ds.lock();
			ContentValues values = new ContentValues();
			values.put("Status", Message.UNREAD);
			ds.update("Message", values, "Status=?", Message.NEW);
            clearMessageCount();
            clearLastMessages();
            ((NotificationManager) LibraryApplication.context.getSystemService(
                    Context.NOTIFICATION_SERVICE)).cancel(MessageReceiver.NOTIFICATION_ID);
            sendListenerUpdate();
		} finally {
		    ds.unlock();
		}

	}

    /**
     * The in-memory status is set after the update even if no row has that MessageId.
     */
    public void updateMessageStatus(MessageManager.Message message, String status)
    {
        DatabaseService ds = DatabaseManager.getUserDatabase();

        try {
            ds.lock();
            ContentValues values = new ContentValues();
            values.put("Status", status);
            ds.update("Message", values, "MessageId=?", message.getMessageId());
        } finally {
            ds.unlock();
        }

        message.setStatus(status);
    }

    private void saveMessages() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(MESSAGES_LIST_KEY, getGson().toJson(previousMessages));
        edit.apply();
    }

    /**
     * Returns null when the setting is absent or not positive.
     */
    public Intent getMainInboxIntent() {
        int primaryInboxItemId = SettingsManager.getAppDomainSettingInt(PRIMARY_MESSAGE_INBOX_ID, 0);

        if (primaryInboxItemId <= 0) {
            return null;
        }

        return navManager.getIntentForItemId(primaryInboxItemId);
    }

    /**
     * The list is created on the first add. Adding the same listener twice registers it twice, and
     * remove drops one occurrence.
     */
    public void addMessageCountListener(MessageCountUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<MessageCountUpdateListener>();
        }
        listeners.add(listener);
    }

    public void removeMessageCountListener(MessageCountUpdateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Messages saved through this path always start as "new".
     */
    private void insertMessage(DatabaseService ds, String messageId, String title, String message, String path, Date timestamp, String topicarn, String type, String imageUrl) {
        insertMessage(ds, messageId, title, message, path, timestamp, topicarn, type, Message.NEW, imageUrl);
    }

    /**
     * Any exception, including a null timestamp, is printed and swallowed, so callers are not told
     * of a failed insert. The lock is always released.
     */
    public void insertMessage(DatabaseService ds, String messageId, String title, String message, String path, Date timestamp, String topicarn, String type, String status, String imageUrl) {
        try {
            ds.lock();
            ContentValues values = new ContentValues();
            values.put("[_id]", 0);
            values.put("[MessageId]", messageId);
            values.put("Message", message);
            values.put("Path", path);
            values.put("Timestamp", timestamp.getTime());
            values.put("TopicArn", topicarn);
            values.put("Type", type);
            values.put("Status", status);
            values.put("Title", title);
            values.put("ImageUrl", imageUrl);
            LOG.INSTANCE.d("-sinsertMessage(): values=" + values);

            ds.insertOrUpdate("Message", values, "MessageId", 4);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ds.unlock();
        }
    }

}
