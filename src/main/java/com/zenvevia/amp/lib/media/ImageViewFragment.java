/*
 * Shows one image whose URL arrives in the fragment arguments under "Content", and offers a Share
 * menu item that sends that URL as plain text. onCreate builds the share provider, onCreateView
 * gives it the share intent and starts a background LoadImageTask, and onPrepareOptionsMenu
 * attaches the provider to a freshly added menu item. The task reports back through a callback
 * that shows and hides a progress dialog and sets the loaded drawable on the image view.
 * onDestroyView dismisses a dialog that is still showing when the view goes away.
 */
package com.zenvevia.amp.lib.media;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.util.LOG;

public class ImageViewFragment extends AmpFragment {
    private static final int SHARE_ID = 111;
    private static final String SHARE_CONTENT_TYPE = "text/plain";
    private ImageView imageView;
    private ProgressDialog dialog;
    private ShareActionProvider shareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is created once per fragment instance, before onCreateView gives it its
        // intent, and onPrepareOptionsMenu reuses the same provider each time the menu is rebuilt.
        shareActionProvider = new ShareActionProvider(getContext());
    }

    /**
     * The intent carries the link string as EXTRA_TEXT with type text/plain, so share targets
     * receive the URL itself, not image data.
     */
    private Intent createShareIntent(String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(SHARE_CONTENT_TYPE);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.imageview);
        imageView = (ImageView) v.findViewById(R.id.image_view);
        setupBackground(imageView);

        Bundle args = getArguments();
        // getArguments() must be non-null here; a missing "Content" key gives a null url, which
        // the task treats as nothing to load.
        String url = args.getString("Content");
        LOG.INSTANCE.d("onCreateView Content=" + url);


        Intent shareIntent = createShareIntent(url);
        shareActionProvider.setShareIntent(shareIntent);


        LoadImageTask loadImageTask = new LoadImageTask(new LoadImageTask.LoadImageTaskCallback() {
            @Override
            public void showProgress(boolean show) {
                if (show) {
                    // A new dialog is built on each show, and the field keeps only the latest one;
                    // that is the one onDestroyView and the hide branch dismiss.
                    dialog = new ProgressDialog(getActivity());
                    dialog.setMessage("Loading...");
                    dialog.show();
                } else {
                    // The task can finish after the fragment is detached or its view is gone. In
                    // that case the dialog was already dismissed in onDestroyView.
                    if (isDetached() || getView() == null){
                        return;
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void showImageDrawable(final Drawable drawable) {
                // This also runs when loading produced nothing, so a null drawable clears the
                // image view.
                imageView.setImageDrawable(drawable);
            }
        });
        // onPreExecute runs on the calling thread before the background load starts, so the dialog
        // is already showing when loading begins.
        loadImageTask.execute(url);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog window from outliving the view; when the task later
        // asks to hide it, the view check makes that call return early.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first means repeated prepares leave exactly one Share item instead of adding
        // another on each call.
        menu.clear();
        MenuItem item = menu.add(Menu.NONE, SHARE_ID, Menu.NONE, "Share")
                .setIcon(android.R.drawable.ic_menu_share);
        MenuItemCompat.setActionProvider(item, shareActionProvider);

        super.onPrepareOptionsMenu(menu);
    }


    /**
     * Being static, the task keeps no hidden reference to the fragment; it reaches the fragment
     * only through the callback it is given.
     */
    private static class LoadImageTask extends AsyncTask<String, Void, Drawable> {
        private LoadImageTaskCallback callback;

        LoadImageTask(LoadImageTaskCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callback.showProgress(true);
        }

        @Override
        protected Drawable doInBackground(String... params) {
            Drawable d = null;
            // No argument or a blank URL returns null, and onPostExecute then passes that null to
            // showImageDrawable.
            if (params.length == 0) return null;

            String url = params[0];

            if (url == null || url.trim().length() <= 0) return null;

            int pos = url.lastIndexOf("/");
            if (pos > -1) {
                String image = url.substring(pos);
                d = ImageFinder.getDrawable(image, url, LibraryApplication.getScreenWidth());
            }

            return d;

        }

        @Override
        protected void onPostExecute(Drawable result) {
            super.onPostExecute(result);
            // Both callbacks run on the main thread after the background load, hiding the dialog
            // before the image is set.
            callback.showProgress(false);
            callback.showImageDrawable(result);
        }

        public interface LoadImageTaskCallback {
            void showProgress(boolean show);

            void showImageDrawable(final Drawable drawable);
        }

    }
}
