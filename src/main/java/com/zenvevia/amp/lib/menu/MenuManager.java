/*
 * Loads the menu items of one menu through a MenuDataSource on a worker thread, keeps them, takes
 * off a leading static header item when configured, and switches a view between a progress
 * container and a list container. The expected order is construction (which injects the header
 * manager), then init, then onCreateView, then startMenuDownload, then onDestroy. The worker and
 * the main thread share menuItems and loadToken. Each load carries its own token object, and
 * results are published or posted only while that token is still current. Once results are in,
 * executePostItemDownloadTasks asks the source to set up its adapter and shows the list.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

import javax.inject.Inject;

public class MenuManager {

    @Inject
    StaticHeaderManager staticHeaderManager;

    // Views attach from the fragment
    private View view;
    private View mListContainer;
    private View mProgressContainer;

    public int menuId;
    private boolean mListShown;
    private MenuDataSource source;
    private DownloadMenuItems menuTask;
    private Item staticHeader;
    /**
     * Volatile because the worker thread writes it and the main thread reads it.
     */
    private volatile List<Item> menuItems = null;
    /**
     * Identity of the current load, compared by reference. startMenuDownload writes a fresh object
     * and onDestroy clears it, so a load that has been replaced or destroyed publishes nothing.
     */
    private volatile Object loadToken;
    private Activity activity;
    private boolean initialized;

    private Bundle arguments;

    /**
     * The context must implement HasActivityComponent, or the cast below throws
     * ClassCastException.
     */
    @Inject
    public MenuManager(Activity context) {
        this.activity = context;

        ((HasActivityComponent) context).getComponent().inject(this);
    }

    /**
     * Must run before startMenuDownload, because the load uses source and menuId and
     * prepareStaticHeader dereferences arguments.
     */
    public void init(Activity context, int id, MenuDataSource source, Bundle arguments) {
        this.activity = context;
        menuId = id;
        LOG.INSTANCE.d("-init(): source=" + source);
        this.source = source;
        this.arguments = arguments;
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public View onCreateView(View view) {

        // give the internal empty view the id the list fragment looks up
        if (view != null) {
            if (view.findViewById(R.id.internalEmpty) != null) {
                view.findViewById(R.id.internalEmpty).setId(16711681);
            }
        }
        this.mListContainer = view.findViewById(
                R.id.list_container);
        this.mProgressContainer = view.findViewById(
                R.id.progressContainer);

        // Forcing true first keeps setListShown(false) from returning early on its equality check.
        // With no items yet, this hides the list and shows progress.
        mListShown = true;
        if (this.menuItems == null) {
            setListShown(false);
        }

        this.view = view;
        return view;
    }

    // Returns true if the item for the id is of type "mixedmenu".
    private boolean getLayout(int id) {
        Item item = ItemManager.getItemForId(id);
        String itemType = item.getItemType();
        return itemType != null && itemType.equalsIgnoreCase("mixedmenu");
    }

    public void onDestroy() {
        if (this.menuTask != null) {
            this.menuTask.cancel(true);
        }
        // Any running load now fails its token checks, so its items are dropped and its posted
        // tasks do nothing.
        loadToken = null;
    }

    private void setListShown(boolean shown, boolean animate) {
        if (mListShown == shown) {
            LOG.INSTANCE.d("mListShown == shown. returning");
            return;
        }
        mListShown = shown;
        if (shown) {
            if (animate && activity != null) {
                if (mProgressContainer != null) {
                    mProgressContainer.startAnimation(AnimationUtils.loadAnimation(
                            activity, android.R.anim.fade_out));
                }
                if (mListContainer != null) {
                    mListContainer.startAnimation(AnimationUtils.loadAnimation(
                            activity, android.R.anim.fade_in));
                }
            }
            if (mProgressContainer != null) {
                mProgressContainer.setVisibility(View.GONE);
            }
            if (mListContainer != null) {
                mListContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (animate && activity != null) {
                if (mProgressContainer != null) {
                    mProgressContainer.startAnimation(AnimationUtils.loadAnimation(
                            activity, android.R.anim.fade_in));
                }
                if (mListContainer != null) {
                    mListContainer.startAnimation(AnimationUtils.loadAnimation(
                            activity, android.R.anim.fade_out));
                }
            }
            if (mProgressContainer != null) {
                mProgressContainer.setVisibility(View.VISIBLE);
            }
            if (mListContainer != null) {
                // INVISIBLE keeps the list's layout space, while the progress container uses GONE.
                mListContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Control whether the list is being displayed. You can make it not displayed if you are
     * waiting for the initial data to show in it. During this time an indeterminant progress
     * indicator will be shown instead.
     *
     * @param shown Whether the list is being displayed. True make the contents visible, and false
     * will show a progress bar.
     */
    public void setListShown(boolean shown) {
        setListShown(shown, true);
    }

    /**
     * Like setListShown(boolean), but no animation is used when transitioning from the previous
     * state.
     */
    public void setListShownNoAnimation(boolean shown) {
        setListShown(shown, false);
    }

    public boolean hasMenuItems() {
        return menuItems != null;
    }

    public List<Item> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<Item> items) {
        this.menuItems = items;
    }

    public void startMenuDownload() {
        LOG.INSTANCE.d("-startMenuDownload(): Entered id=" + this.menuId);
        // a message inbox that already has items is not reloaded
        if (!(source instanceof MessageInboxFragment) || menuItems == null) {
            final Object token = new Object();
            loadToken = token;
            new Thread(() -> {
                Handler handler = new Handler(Looper.getMainLooper());

                // load items in background
                List<Item> items = source.populateMenuItems(menuId);
                // The header is taken off the local list before it is published, so readers never
                // see the header still in menuItems.
                prepareStaticHeader(items);
                // A load that onDestroy cancelled leaves the items unset, so the next start
                // loads them again.
                if (loadToken == token) {
                    menuItems = items;
                }

                // post tasks to the main thread
                if (activity != null && !activity.isFinishing() && loadToken == token) {
                    if (items != null) {
                        handler.post(() -> {
                            if (loadToken == token) {
                                executePostItemDownloadTasks();
                            }
                        });
                    }

                    // Posted even when items is null, so the source always learns that loading
                    // ended.
                    handler.post(() -> {
                        if (loadToken == token) {
                            source.onFinishedLoading();
                        }
                    });
                }
            }).start();
        }
    }

    public Item getItem(int position) {
        return menuItems.get(position);
    }

    /**
     * Runs right after the menu items have been loaded: sets up the list adapter, shows the list
     * and attaches the static header, if any.
     */
    public void executePostItemDownloadTasks() {
        LOG.INSTANCE.d("-executePostItemDownloadTasks(): Entered list=" + getMenuItems().size());
        LOG.INSTANCE.d("-executePostItemDownloadTasks(): source=" + source);

        // A "mixedmenu" list is emptied in place, last index first, so any holder of the same list
        // reference sees it empty.
        if (getLayout(menuId)) {
            // clear the list items for items of type "mixedmenu"
            for (int i = menuItems.size() - 1; i >= 0; i--) {
                menuItems.remove(i);
            }
        }
        source.setupListAdapter();
        // Without onCreateView, the adapter is still set up, but the list is not shown and no
        // header is attached.
        if (view == null) {
            return;
        }
        setListShown(true, true);
        LOG.INSTANCE.d("-executePostItemDownloadTasks(): staticHeader=" + staticHeader);

        // This add static headers to a tab
        if (staticHeader != null) {
            final LinearLayout llWrapper = view.findViewById(R.id.linear_list_container);
            staticHeaderManager.setupStaticHeader(activity, llWrapper, staticHeader);
        }

    }

    private void prepareStaticHeader() {
        prepareStaticHeader(menuItems);
    }

    // Takes the first menu item off the list and stores it as the static header when configured.
    private void prepareStaticHeader(List<Item> items) {
        // This guard means remove(0) below always has an element to take.
        if (items == null || items.isEmpty()) {
            return;
        }

        // Two paths lead to taking the first item. The first is the has_stationary_headers
        // resource together with an "isTab" argument of true. The second is a "StaticHeader"
        // argument string that parses as true. For example, items [A,B,C] on a tab gives
        // staticHeader=A and leaves [B,C]. This mutates the list the source returned.
        if (LibraryApplication.context.getResources().getBoolean(R.bool.has_stationary_headers)
                && arguments.getBoolean("isTab", false)) {
            LOG.INSTANCE.d("-prepareStaticHeader(): menuItems.size()=" + items.size());
            for (Item i : items) {
                LOG.INSTANCE.d("-prepareStaticHeader(): item=" + i);
            }
            staticHeader = items.remove(0);
            LOG.INSTANCE.d("-prepareStaticHeader(): staticHeader=" + staticHeader);
            LOG.INSTANCE.d(
                    "-prepareStaticHeader(): staticHeader.getItemExtraProps()=" + staticHeader
                            .getItemExtraProps());
        } else {
            LOG.INSTANCE.d("-prepareStaticHeader(): arguments=" + arguments);
            boolean useStaticHeader = Boolean.parseBoolean(
                    arguments.getString("StaticHeader"));
            LOG.INSTANCE.d("-prepareStaticHeader(): useStaticHeader=" + useStaticHeader);
            if (useStaticHeader) {
                staticHeader = items.remove(0);
            }
        }
    }

    /**
     * An AsyncTask variant of the load. It writes menuItems straight from the background with no
     * token check, and its onPostExecute runs on the main thread.
     */
    private class DownloadMenuItems extends AsyncTask<Void, Void, Void> {

        private int id;

        public DownloadMenuItems(int id) {
            this.id = id;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            LOG.INSTANCE.d("populating menuItems");
            menuItems = source.populateMenuItems(id);
            prepareStaticHeader();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            LOG.INSTANCE.d("-onPostExecute(): Finished DownloadMenuItems");
            super.onPostExecute(result);
            if (activity != null && !activity.isFinishing()) {
                if (menuItems != null) {
                    executePostItemDownloadTasks();
                }
                source.onFinishedLoading();
            }
        }
    }

    /**
     * startMenuDownload calls populateMenuItems on a worker thread and posts the other two methods
     * to the main looper.
     */
    public interface MenuDataSource {

        List<Item> populateMenuItems(int id);

        void setupListAdapter();

        void onFinishedLoading();
    }
}
