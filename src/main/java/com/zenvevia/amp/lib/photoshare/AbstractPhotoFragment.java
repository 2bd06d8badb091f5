/*
 * Gets a photo for upload, either from a camera capture or from a gallery pick, and hands its file
 * path to ProfileUploadPhotoActivity. handleTakePhoto and handleChoosePhoto start the other app,
 * and onActivityResult routes the result by request code to a handler that turns it into a path.
 * For a capture the path comes from findImageToUpload, which keeps the file the camera wrote to
 * snappedPhotoUri when it is larger than MAX_THUMBNAIL_SIZE and otherwise falls back to the newest
 * MediaStore image. Dialogs are PhotoShareDialogFragment instances built by getDialogFragment with
 * this fragment as target, so their buttons can call authenticateViaBrowser, which reads the
 * shared static frob.
 */
package com.zenvevia.amp.lib.photoshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.MediaColumns;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.sn.ProfileUploadPhotoActivity;
import com.zenvevia.amp.lib.web.UrlActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.SortedMap;
import java.util.TreeMap;

public class AbstractPhotoFragment extends AmpFragment implements PhotoshareConstants {

    /* Request codes */
    protected static final int             REQUEST_TAKE_PHOTO    = 1;
    /**
     * onActivityResult handles this code and REQUEST_TAKE_PHOTO; REQUEST_LOGIN is only passed when
     * starting UrlActivity in authenticateViaBrowser.
     */
    protected static final int             REQUEST_CHOOSE_IMAGE  = 2;
    protected static final int             REQUEST_LOGIN         = 3;
    /**
     * Resolved against the external storage root in handleTakePhoto.
     */
    protected static final String          PICTURE_FOLDER        = "DCIM/Camera";
    /**
     * The LIMIT rides inside the sort-order argument, so each query in findNewestImage returns at
     * most the single row with the latest DATE_TAKEN.
     */
    private static final String            IMAGE_SORTORDER       = ImageColumns.DATE_TAKEN + " DESC LIMIT 1";
    /**
     * Byte count compared with File.length(): a 50,000-byte file counts as small, and a
     * 50,001-byte file is kept as the upload.
     */
    private static final int               MAX_THUMBNAIL_SIZE    = 50000;

    /* Queries */
    private static final String[]          IMAGE_COLUMNS         = { BaseColumns._ID };
    /**
     * findNewestImage reads these by position, so _ID must stay at index 0 and DATE_TAKEN at index
     * 1.
     */
    private static final String[]          IMAGE_COLUMNS_INCL_TAKEN =
                                                                         {
            BaseColumns._ID,
            ImageColumns.DATE_TAKEN                                  };

    /**
     * Ids read by the switch in PhotoShareDialogFragment; 0 is taken by the problem dialog, so
     * these start at 1.
     */
    public static final int                DIALOG_LAUNCHBROWSER_ID            = 1;
    public static final int                DIALOG_PROGRESS_GETFROB_ID         = 2;
    public static final int                DIALOG_PROGRESS_GETAUTH_ID         = 3;
    /**
     * Static and shared by all instances; authenticateViaBrowser signs whatever value it holds,
     * and a null one reaches the URL as the text "null".
     */
    public static String                   frob;

    protected long photoButtonPressedTime;
    
    /**
     * File Uri the camera was asked to write to. It is only assigned when external storage is
     * mounted, so it keeps its previous value, null at first, otherwise.
     */
    protected Uri snappedPhotoUri;

    /**
     * Records the press time, then launches the camera; the result returns to onActivityResult
     * under REQUEST_TAKE_PHOTO.
     */
    protected void handleTakePhoto() {
        photoButtonPressedTime = System.currentTimeMillis();

        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without mounted storage no EXTRA_OUTPUT is given and the camera app picks where to save.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dcimDir = new File(Environment.getExternalStorageDirectory(), PICTURE_FOLDER);
            // Creates only the last directory level, and its result is not checked.
            dcimDir.mkdir();
            String fileName = getFileName();
            File file = new File(dcimDir, fileName);
            snappedPhotoUri = Uri.fromFile(file);
            imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, snappedPhotoUri);
        }

        startActivityForResult(imageIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Builds the resource prefix, the current millisecond count and ".jpg"; at time 123456 this
     * gives the prefix followed by "123456.jpg".
     */
    public String getFileName() {
        return new StringBuffer().append(getString(R.string.camera_image_prefix)).append(System.currentTimeMillis())
                .append(".jpg").toString();
    }

    /**
     * The picked image returns to onActivityResult under REQUEST_CHOOSE_IMAGE and is resolved by
     * handleChooseImageResult.
     */
    protected void handleChoosePhoto() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, REQUEST_CHOOSE_IMAGE);
    }
    
    /**
     * Returns the same Bitmap it was given on every path.
     */
    protected Bitmap compressImage(Bitmap compressedImage){
    	if (snappedPhotoUri == null) {
            return compressedImage;
    	}
    	
		File file = new File(snappedPhotoUri.getPath());
    	if (file.exists() && file.length() > MAX_THUMBNAIL_SIZE) {
    		ByteArrayOutputStream stream = new ByteArrayOutputStream();
			compressedImage.compress(CompressFormat.JPEG, 50, stream);
    	}
    	return compressedImage;
    }
    
    /**
	 * Decide which image to upload. If the Uri from the MediaStore has a low file size, 
	 * try to find other better sourced images for higher quality
	 */
    protected Uri findImageToUpload() {

        Uri imageUri = null;
        // With no snapped Uri the result stays null, which handleTakePhotoResult turns into the
        // problem dialog.
        if (snappedPhotoUri != null) {
            File file = new File(snappedPhotoUri.getPath());
        	// A missing file has length 0, so it takes the fallback branch along with small files.
        	if (file.exists() && file.length() > MAX_THUMBNAIL_SIZE) {
        		//Force MediaScan to scan file
				imageUri = snappedPhotoUri;
        		// The scan broadcast asks the media scanner to add the file to the MediaStore.
        		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        		mediaScanIntent.setData(imageUri);
        		getActivity().sendBroadcast(mediaScanIntent);
        	} else {
        		// Removes the small or empty capture, then uses whichever MediaStore image was
        		// taken most recently.
        		file.delete();
                imageUri = findNewestImage();
        	}
        }
        return imageUri;
    }

    /**
     * Queries the internal and external image tables for their newest row by DATE_TAKEN and
     * returns a content Uri for the later one. The external image wins only when strictly newer:
     * internal taken at 1000 and external at 2000 yields the external id, and equal times keep the
     * internal one.
     */
    protected Uri findNewestImage() {
        Uri imageUri = Media.INTERNAL_CONTENT_URI;
        // Sentinels: with an empty internal table, dateTaken stays -1, so any external row with a
        // non-negative date wins; if both tables are empty the id -1 is appended to the internal
        // Uri.
        int id = -1;
        long dateTaken = -1;

        Cursor imageCursor = getActivity().getContentResolver().query(Media.INTERNAL_CONTENT_URI,
                IMAGE_COLUMNS_INCL_TAKEN, null, null, IMAGE_SORTORDER);
        try {

            if (imageCursor.moveToFirst()) {
                dateTaken = imageCursor.getLong(1);
                id = imageCursor.getInt(0);
                imageUri = Media.INTERNAL_CONTENT_URI;
            }
        } finally {
            imageCursor.close();
        }

        imageCursor = getActivity().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, IMAGE_COLUMNS_INCL_TAKEN, null,
                null, IMAGE_SORTORDER);
        try {
            if (imageCursor.moveToFirst() && imageCursor.getLong(1) > dateTaken) {
                id = imageCursor.getInt(0);
                imageUri = Media.EXTERNAL_CONTENT_URI;
            }
        } finally {
            imageCursor.close();
        }

        return ContentUris.withAppendedId(imageUri, id);
    }

    /**
     * Only showDialog records a fragment here; dialogs from showProblemDialog are not tracked, so
     * hideDialog cannot dismiss them.
     */
    private DialogFragment visibleDialog;

    /**
     * Replaces the stored reference, so an earlier dialog still showing is no longer reachable
     * through hideDialog.
     */
    public void showDialog(int id) {
        visibleDialog = getDialogFragment(id, null);
        visibleDialog.show(getFragmentManager(), "dialog");
    }

    public void hideDialog() {
        if (visibleDialog != null) {
            visibleDialog.dismiss();
        }
    }

    /**
     * id is a string resource whose text becomes the dialog message; 0 gives the dialog with an
     * empty message.
     */
    protected void showProblemDialog(int id, Exception e) {
        Exception exception = null;
        if (id != 0) {
            exception = new Exception(getResources().getString(id));
        }

        // DialogFragment.STYLE_NORMAL is 0, so this selects the problem-dialog case of the switch.
        getDialogFragment(DialogFragment.STYLE_NORMAL, exception).show(getFragmentManager(), "dialog");
    }

    private static final String AUTH_URL_BASE = "https://flickr.com/services/auth/";
    private static final String AUTH_PERMISSIONS = "write";

    /**
     * Opens the Flickr sign-in page in UrlActivity, requesting write permission for the current
     * frob; the result returns under REQUEST_LOGIN.
     */
    public void authenticateViaBrowser() {
        // A TreeMap keeps the keys in sorted order (api_key, frob, perms), and buildSignedURL
        // writes both the query and the signature input in that order.
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("api_key", FlickrHelper.getFlickrApiKey());
        params.put("perms", AUTH_PERMISSIONS);
        params.put("frob", frob);

        Intent intent = new Intent(getActivity(), UrlActivity.class);
        // the amp.server setting points the sign-in host at this machine
        String base = HostProvider.getServerOverride() != null ? HostProvider.getServerOverride() + "services/auth/" : AUTH_URL_BASE;
        String targetURL = FlickrHelper.buildSignedURL(base, params, FlickrHelper.getFlickrApiSecret());
        intent.putExtra("Content", targetURL);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    /**
     * Static, as the fragment manager requires; its button listeners call authenticateViaBrowser
     * on the target fragment. It reads "id" and an optional "exception" from its arguments. An id outside the
     * four cases yields a null dialog.
     */
    public static class PhotoShareDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Its returned dialog is ignored; a new one is built below.
            super.onCreateDialog(savedInstanceState);
            int id = getArguments().getInt("id");
            // Null when getDialogFragment was given no exception.
            Exception e = (Exception) getArguments().getSerializable("exception");

            AlertDialog dialog = null;

            switch (id) {
                case DIALOG_LAUNCHBROWSER_ID:
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.dialog_launchbrowser_text).setCancelable(true);
                    // The cast depends on getDialogFragment having set the creating
                    // AbstractPhotoFragment as target.
                    builder.setPositiveButton(R.string.button_ok, (dialog1, id1) -> ((AbstractPhotoFragment) getTargetFragment()).authenticateViaBrowser());
                    builder.setNegativeButton(R.string.button_cancel, (dialog12, id12) -> dialog12.cancel());
                    dialog = builder.create();
                    break;
                case DIALOG_PROGRESS_GETFROB_ID:
                    dialog = new ProgressDialog(getActivity());
                    // DialogFragment implements OnCancelListener, so a cancel of the progress
                    // dialog reaches this fragment's onCancel.
                    dialog.setOnCancelListener(this);
                    dialog.setMessage(getResources().getString(R.string.dialog_connectflickr_text));
                    break;
                case DIALOG_PROGRESS_GETAUTH_ID:
                    dialog = new ProgressDialog(getActivity());
                    dialog.setOnCancelListener(this);
                    dialog.setMessage(getResources().getString(R.string.dialog_retrievingtoken_text));
                    break;
                case 0:
                    builder = new AlertDialog.Builder(getActivity());
                    // Set with an empty message, which is replaced below when an exception was
                    // supplied.
                    builder.setTitle(R.string.dialog_problem_title).setCancelable(false).setMessage("");
                    builder.setPositiveButton(R.string.button_ok, null);
                    dialog = builder.create();
                    break;
            }

            // Only the problem dialog shows the exception; other ids ignore it.
            if (id == 0 && e != null) {
                dialog.setMessage(e.toString());
            }

            return dialog;
        }
    }

    /**
     * Packs id and exception into the arguments, which are kept with the fragment across
     * recreation, and sets this fragment as target with request code 0.
     */
    public DialogFragment getDialogFragment(int id, Exception e) {
        DialogFragment frag = new PhotoShareDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        if (e != null) {
            arguments.putSerializable("exception", e);
        }
        frag.setArguments(arguments);
        frag.setTargetFragment(this, 0);
        return frag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath = null;

        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                	getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                			WindowManager.LayoutParams.FLAG_FULLSCREEN);
					getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    imagePath = handleTakePhotoResult();
                }
                break;
            case REQUEST_CHOOSE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    imagePath = handleChooseImageResult(data);
                }
                break;
        }

        if (imagePath != null) {
            handleImagePath(imagePath);
        }
    }

    /**
     * Finishes the host activity once the upload screen is started.
     */
    public void handleImagePath(String imagePath) {
    	Intent uploadIntent = new Intent(getActivity(), ProfileUploadPhotoActivity.class);
		uploadIntent.putExtra("ImagePath", imagePath);
		startActivity(uploadIntent);
        getActivity().finish();
	}

	/**
	 * Reads the file path from the DATA column of the Uri the picker returned; managedQuery leaves
	 * the cursor to the activity's lifecycle.
	 */
	public String handleChooseImageResult(Intent data) {
        // User chose a photo
        String[] filePathColumn = { MediaColumns.DATA };

        Cursor cursor = getActivity().managedQuery(data.getData(), filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
        cursor.moveToFirst();

        return cursor.getString(columnIndex);
    }

    /**
     * For a file Uri this returns the file path. For a MediaStore Uri it returns the file path
     * stored in its DATA column. Returns null after showing the problem dialog.
     */
    public String handleTakePhotoResult() {
        String result = null;
        Uri uri = findImageToUpload();

        if (uri != null) {
            // Content Uris come from findNewestImage and need a MediaStore lookup; file Uris come
            // from the camera output and carry the path directly.
            result = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? queryImagePath(uri) : uri.getPath();
        }
        if (result == null) {
            showProblemDialog(R.string.exception_retrieving_image, null);
        }

        return result;
    }

    /**
     * Returns the DATA value of the first row, or null when the query yields no cursor or no rows;
     * the cursor is closed in every case.
     */
    private String queryImagePath(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[] { MediaColumns.DATA }, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Scans the snapped photo on a background thread. doInBackground connects and waits on this
     * task's monitor until onMediaScannerConnected notifies it; the while loop also covers a
     * connection that finished before the wait began. onScanCompleted then disconnects. An
     * interrupt ends the wait without scanning.
     */
    protected class UpdateMediaScannerService extends AsyncTask<String, Void, Void> implements MediaScannerConnectionClient {
        private MediaScannerConnection scanner;

        @Override
        protected Void doInBackground(String... params) {
            scanner = new MediaScannerConnection(getActivity(), this);
            scanner.connect();
            synchronized (this) {
                try {
                    while (!scanner.isConnected()) {
                        this.wait();
                    }
                    File newImage = new File(snappedPhotoUri.getPath());
                    // A null MIME type lets the scanner infer the type from the file extension.
                    scanner.scanFile(newImage.getAbsolutePath(), null);
                } catch (InterruptedException e) {
                    // don't worry
                }
            }
            return null;
        }

        @Override
        public void onMediaScannerConnected() {
            synchronized (this) {
                this.notify();
            }
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            if (scanner != null) {
                scanner.disconnect();
            }
        }
    }
}
