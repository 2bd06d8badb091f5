/*
 * Shows a live camera preview sized to a frame image, takes one preview frame as the photo, draws
 * the frame over it, and lets the user share, save or discard the result. onActivityCreated checks
 * for a camera, then the camera permission, then the storage permission; each grant leads through
 * onRequestPermissionsResult to continuePostcardSetup, which initialises PostcardManager and
 * starts the camera. PostcardManager answers through the ProcessPhotoDelegate methods, for example
 * finishedLoadingPostcard, which wires the capture buttons. The postcard bitmap is the shared
 * result: it is built in the preview callback, read by share and save, and recycled by resetPhoto.
 * The camera facing lives in the static PostcardActivity.camera_front, so it carries over between
 * fragment instances.
 */
package com.zenvevia.amp.lib.postcard;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.button.AmpImageButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PermissionsUtil;
import com.zenvevia.amp.lib.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.inject.Inject;

/**
 * Fragment that shows the camera preview with a postcard frame over it
 */
public class PostcardFragment extends AmpFragment implements PostcardManager.ProcessPhotoDelegate
{
	/**
	 * Filled in onCreate through the activity component; it holds the camera (mCamera), the frame
	 * bitmap and the preview state used throughout.
	 */
	@Inject
    PostcardManager postcardManager;

	protected AnalyticsManager analyticsManager;
	protected ProgressDialog dialog;
	
	/**
	 * Non-null only between a capture and the next resetPhoto.
	 */
	private Bitmap postcard; // overlayed image+webframe
	
	/**
	 * The camera-mode buttons (exit, flash, take photo, front camera) and the photo-mode buttons
	 * (discard, save, share) are shown in opposite groups by changeButtonsShowCamera and
	 * changeButtonsHideCamera.
	 */
	private RelativeLayout postcardButtonsBackground;
	private AmpImageButton exitButton;
	private AmpImageButton flashButton;
	private AmpImageButton takePhotoButton;
	private AmpImageButton frontCameraButton;
	private AmpImageButton discardButton;
	private AmpImageButton saveButton;
	private AmpImageButton shareButton;

	private ImageView frame;
	private SurfaceView cameraView;
	private View postcardBackground;
	
	public static final int FOTO_MODE = 0;
	/**
	 * Argument key for the frame location that continuePostcardSetup hands to
	 * postcardManager.init.
	 */
	public static final String FRAME_PATH = "frameurl";
	public static final String ALLOW_EMAIL = "allowEmail";
	public static final String ALLOW_FACEBOOK = "allowFacebook";

	// Handle camera preview data once the camera begins previewing
	private Camera.PreviewCallback mPreviewListener = new Camera.PreviewCallback()
	{
		@Override
		public void onPreviewFrame(byte[] data, Camera camera)
		{
			// The raw frame bytes carry no size or format, so both are read back from the current
			// camera parameters.
			Camera.Parameters parameters = postcardManager.mCamera.getParameters();
			Camera.Size size = parameters.getPreviewSize();
			YuvImage image = new YuvImage(data, parameters.getPreviewFormat(), size.width, size.height, null);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// YuvImage only offers JPEG output, so the frame goes to a full-frame, quality-100
			// JPEG and is decoded again to get a Bitmap.
			image.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, baos);
			byte[] rawImage = baos.toByteArray();
			int rotation = postcardManager.getRotationForBitmap();
			Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
			Bitmap bitmap2;
			// preScale on the front camera applies the horizontal mirror before the postRotate
			// rotation. For example, with a rotation of 90 the frame is mirrored first and then
			// turned.
			Matrix matrix = new Matrix();
			
			// Rotate the image if we need to based on the current screen orientation
			if (rotation != 0)
				matrix.postRotate(rotation);
			
			// Flip the image if it's the front camera
			if (PostcardActivity.camera_front)
				matrix.preScale(-1.0f, 1.0f);
		
			// Creates photo
			bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			((AppCompatActivity) getActivity()).getSupportActionBar().getHeight();
			// gets web frame
			Bitmap webFrame = postcardManager.getWebframe();
			// overlays the web frame over the photo
			postcard = overlay(bitmap2, webFrame);
			// handle the user interface changes
			setFrameWithPhoto();
			
			
			LOG.INSTANCE.d("onPreviewFrame size x = " + size.width + " y = " + size.height);
		}
	};
	
	// add webframe on top of photo
	public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
	    // The result takes bmp1's size and config. bmp2 is stretched to exactly that size without
	    // filtering, even if its aspect ratio differs; for example, a 1000x1500 frame over a
	    // 480x640 photo becomes 480x640. bmp2 is then drawn over bmp1 at the origin, so the photo
	    // shows through its transparent parts.
	    Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
	    Bitmap bmp2c = Bitmap.createScaledBitmap(bmp2, bmp1.getWidth(), bmp1.getHeight(), false);
	    Canvas canvas = new Canvas(bmOverlay);
	    canvas.drawBitmap(bmp1, new Matrix(), null);
	    canvas.drawBitmap(bmp2c, 0, 0, null);
	    return bmOverlay;
	}
	
	/**
	 * Injection runs before super.onCreate, so postcardManager is already set when the base class
	 * and later callbacks run.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		((HasActivityComponent)getActivity()).getComponent().inject(this);

		analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
		super.onCreate(savedInstanceState);
	}


	/**
	 * The two request codes tell the camera prompt from the storage prompt in
	 * onRequestPermissionsResult.
	 */
	public static final int MY_PERMISSIONS_REQUEST_CAMERA = 256;
	private static final int MY_PERMISSIONS_REQUEST_STORAGE = 257;
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch(requestCode){
			case MY_PERMISSIONS_REQUEST_CAMERA: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// When the camera is granted, the same item is opened again rather than
					// resumed. At top level the hosting activity handles it; otherwise navManager
					// loads a new activity and this one finishes, so the checks run again from
					// onActivityCreated.
					Item item = ItemManager.getItemForId(getArguments().getInt("Id"));
					boolean isTopLevel = getActivity() != null && getActivity().getIntent().getBooleanExtra("IsTopLevel", false);
					if(isTopLevel&&getActivity() instanceof AmpFragmentActivity){
						((AmpFragmentActivity) getActivity()).handleItemSelected(item);
					}else{
						navManager.handleItemClickAndLoadActivity(getActivity(),0,item);
						getActivity().finish();
					}
				} else {

					// When no rationale should be shown, the user is sent toward system settings
					// by showPopupEnableCamera. Any other denial closes the activity.
					if (permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0]))
                    {
                        showPopupEnableCamera();
					}
					else
					{
						getActivity().finish();
					}
				}
			}
			break;
			// A storage grant continues setup in this same instance; a denial closes the activity.
			case MY_PERMISSIONS_REQUEST_STORAGE :{
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					continuePostcardSetup();
				}else{
					getActivity().finish();
				}
			}
			break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LOG.INSTANCE.d("onCreateView:" + rootId);
        View contentView = super.onCreateView(inflater, container, savedInstanceState, R.layout.postcard);

        frame = contentView.findViewById(R.id.postcard_frame);
        cameraView = contentView.findViewById(R.id.camera_surfacepc);

        postcardBackground = contentView.findViewById(R.id.postcard_background);
        postcardButtonsBackground = contentView.findViewById(R.id.postcard_buttons_background);
        exitButton = contentView.findViewById(R.id.exit_button);
        flashButton = contentView.findViewById(R.id.flash_button);
        takePhotoButton = contentView.findViewById(R.id.camera_button);
        frontCameraButton = contentView.findViewById(R.id.front_camera_button);
        discardButton = contentView.findViewById(R.id.discard_button);
        saveButton = contentView.findViewById(R.id.save_button);
        shareButton = contentView.findViewById(R.id.share_button);
        // Both colours come from the root item's extra properties. A null or empty value leaves
        // the layout's own colours, and the exit button is never tinted.
        String buttonColor = ItemManager.getItemForId(rootId).getItemExtraProperty("ButtonColor");
        String buttonBackgroundColor = ItemManager.getItemForId(rootId).getItemExtraProperty("BackgroundColor");


        if(!Utils.isNullOrEmpty(buttonColor)) {
            flashButton.setColorFilter(buttonColor);
            takePhotoButton.setColorFilter(buttonColor);
            frontCameraButton.setColorFilter(buttonColor);
            discardButton.setColorFilter(buttonColor);
            saveButton.setColorFilter(buttonColor);
            shareButton.setColorFilter(buttonColor);
        }

        if(!Utils.isNullOrEmpty(buttonBackgroundColor))
        {
            postcardButtonsBackground.setBackgroundColor(ColorService.getColorInt(buttonBackgroundColor));
        }

        exitButton.setOnClickListener(view -> getActivity().finish());
        // Hide the Exit button if this is a top level activity
        boolean isTopLevel = getActivity() != null && getActivity().getIntent().getBooleanExtra("IsTopLevel", false);
        // Uses the same IsTopLevel test as changeButtonsShowCamera, so the exit button stays
        // hidden at top level in both places.
        exitButton.setVisibility(isTopLevel ? View.GONE : View.VISIBLE);
        return contentView;
    }

	@Override
	public void onActivityCreated(final Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// rootId is taken from the arguments here, defaulting to 0. onCreateView has already used
		// rootId to look up the button colours.
		rootId = getArguments().getInt("Id", 0);

		// Validate if camera is available on device, if not, alert and exit it
		PackageManager pm = getActivity().getPackageManager();
		// Without a camera, only an alert is shown: setup does not start and the activity stays
		// open.
		if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("No Camera Detected");
			builder.setMessage("Your device doesn't have a camera, which this feature requires.");
			builder.show();
		}else if ( ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.CAMERA ) == PackageManager.PERMISSION_DENIED) {
			PermissionsUtil.requestPermissions( this,
					new String[]{ Manifest.permission.CAMERA },
					MY_PERMISSIONS_REQUEST_CAMERA );
		}else if(!PermissionsUtil.checkSinglePermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			PermissionsUtil.requestPermissions( this,
					new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
					MY_PERMISSIONS_REQUEST_STORAGE );
		}
		else{
			continuePostcardSetup();
		}

	}

	private void showPopupEnableCamera()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Camera Disabled");
		builder.setMessage("This feature requires that Camera be turned on for proper operation.");
		// The dialog cannot be dismissed without a choice. OK finishes the activity; Settings
		// closes the dialog and opens system settings, leaving the activity open.
		builder.setCancelable(false)
				.setPositiveButton("OK", (dialog, id) -> getActivity().finish())
				.setNegativeButton("Settings", (dialog, id) -> {
					dialog.cancel();
					PermissionsUtil.openSystemSettings(requireContext());
				});
		builder.show();
	}

	private void continuePostcardSetup() {

		String frame_path = getArguments().getString(FRAME_PATH);
		// init runs before startCamera, so the manager has this delegate and the frame path before
		// the preview starts.
		postcardManager.init(this, frame_path, getActivity());
		postcardManager.startCamera(cameraView.getHolder(), chooseCamera());

		FrameLayout photoLayout = getView().findViewById(R.id.outer_framepc);
		setupBackground(photoLayout);
		setupBackground(postcardBackground);
		// FLAG_LAYOUT_IN_SCREEN is added to the window directly, while FULLSCREEN is set on the
		// fetched attributes, which only take effect when written back through setAttributes.
		WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getActivity().getWindow().setAttributes(attrs);

		if(photoLayout != null) {
			photoLayout.setPadding(0,0,0,0);
		}
	}

	private void setFrameWithPhoto() { 
		runPhotoFrameAnimation(R.anim.shrink_image_view);
	}
	
	private void resetFrame() {
		runPhotoFrameAnimation(R.anim.grow_image_view);
	}
	
	private void runPhotoFrameAnimation(int resource) {
		final Animation scaleAnim;
		// The frame image is always reset to the web frame first. It is only replaced and animated
		// when a postcard exists; otherwise no animation runs.
		Bitmap bm = postcardManager.getWebframe();
		frame.setImageBitmap(bm);
		if (postcard != null) {
			frame.setImageBitmap(postcard);
			scaleAnim = AnimationUtils.loadAnimation(getActivity(), resource);
	        frame.startAnimation(scaleAnim);
		}
		// This always switches to photo mode, even on reset. That is why resetPhoto must call
		// changeButtonsShowCamera after resetFrame.
		handlePictureTaken(); // hide background & change buttons
	}

	private void changeButtonsShowCamera() {
		// The exit button is restored only when the activity is not top level.
		boolean isTopLevel = getActivity() != null && getActivity().getIntent().getBooleanExtra("IsTopLevel", false);
		if (!isTopLevel)
			exitButton.setVisibility(View.VISIBLE);
		flashButton.setVisibility(View.VISIBLE);
		takePhotoButton.setVisibility(View.VISIBLE);
		frontCameraButton.setVisibility(View.VISIBLE);
		discardButton.setVisibility(View.GONE);
		saveButton.setVisibility(View.GONE);
		shareButton.setVisibility(View.GONE);
	}

	private void changeButtonsHideCamera() {
		exitButton.setVisibility(View.GONE);
		flashButton.setVisibility(View.GONE);
		takePhotoButton.setVisibility(View.GONE);
		frontCameraButton.setVisibility(View.GONE);
		discardButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
	}

	private void changeUiForPhoto() {
		// The background shown here covers the preview area while the photo is on screen;
		// hideBackgroundAfterDelay hides it again.
		postcardBackground.setVisibility(View.VISIBLE);
		changeButtonsHideCamera();

		// The share, save and discard listeners are set again on every capture, each replacing the
		// one before.
		shareButton.setOnClickListener(view -> {
            if (postcard != null) {
                String itemName = ItemManager.getItemForId(rootId).getName();
                String loggedName = Utils.isNullOrEmpty(itemName) ? " " : itemName;
                analyticsManager.logEvent(loggedName, "Postcard_SharePicture");

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                // fromHtml turns the item's HTML subject and message into plain text for the mail
                // fields.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml(getRootItem().getItemExtraProperty("EmailSubject")).toString());
                shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getRootItem().getItemExtraProperty("EmailMessage")).toString());
                // insertImage writes the postcard into MediaStore and returns its URI as a string,
                // or null on failure; a null result leads to the error toast.
                String pathofBmp = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), postcard, "Postcard", null);

                if (pathofBmp != null) {
                    Uri bmpUri = Uri.parse(pathofBmp);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_postcard_title)));
                } else {
                    Toast.makeText(LibraryApplication.context, R.string.share_image_error_message, Toast.LENGTH_LONG).show();
                }
            }
        });

		// savePhoto is given the current postcard, with no null check here.
		saveButton.setOnClickListener(view -> {
            postcardManager.savePhoto(postcard);
            String itemName = ItemManager.getItemForId(rootId).getName();
            String loggedName = Utils.isNullOrEmpty(itemName) ? " " : itemName;
            analyticsManager.logEvent(loggedName, "Postcard_SavePicture");
        });

		discardButton.setOnClickListener(view -> resetPhoto());
	}
	
	/**
	 * Order matters here. resetFrame switches the buttons to photo mode, changeButtonsShowCamera
	 * switches them back, and setupTakePhoto puts the web frame back in the ImageView before
	 * postcard is recycled, so the view no longer draws the recycled bitmap.
	 */
	private void resetPhoto() {
		resetFrame();
		changeButtonsShowCamera();
		setupTakePhoto();
		postcard.recycle();
		postcard = null;
		postcardManager.resetCurrentPhoto();
		System.gc();
	}
	
	@Override
	public void finishedLoadingPostcard()
	{
		setupTakePhoto();
	}

	private void setupTakePhoto() {
		Bitmap bits = postcardManager.getWebframe();
		// A missing frame means nothing can be composed, so a dialog that cannot be dismissed
		// closes the activity.
		if (bits == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
			builder.setCancelable(false);
			builder.setTitle( R.string.postcard_load_problem_title );
			builder.setMessage( R.string.postcard_load_problem_message );
			builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> getActivity().finish());
			builder.show();
		} else {
			// scale the frame to the screen
			ViewGroup.LayoutParams params = frame.getLayoutParams();
			// Keeps the frame's aspect ratio at full screen width. For example, a screen 1080 wide
			// and a 600x800 frame give 1080*800/600 = 1440. The product is taken before the
			// integer division, so less precision is lost.
			params.height = (LibraryApplication.getScreenWidth()* postcardManager.getWebframe().getHeight())/ postcardManager.getWebframe().getWidth();
			params.width = LibraryApplication.getScreenWidth();
			frame.setImageBitmap(postcardManager.getWebframe());
			// scale the camera preview to the same size as the frame
			ViewGroup.LayoutParams params2 = cameraView.getLayoutParams();
			// The preview gets the same box as the frame, so the captured view and the overlay
			// line up.
			params2.height = params.height;
			params2.width = params.width;
			hideBackgroundAfterDelay();
			flashButton.setOnClickListener(view -> {
                // Flash is not supported, so this does nothing.
            });

			takePhotoButton.setOnClickListener(view -> {
                // The capture is only requested while the manager reports a running preview;
                // otherwise an alert explains the problem.
                if (postcardManager.isPreviewRunning) {
                    captureScreen();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.camera_problem_title);
                    builder.setMessage(R.string.camera_problem_message);
                    builder.show();
                }
            });

			frontCameraButton.setOnClickListener(view -> {
                // Toggle the front/back camera
                PostcardActivity.camera_front = !PostcardActivity.camera_front;
                String itemName = ItemManager.getItemForId(rootId).getName();
                String loggedName = Utils.isNullOrEmpty(itemName) ? " " : itemName;
                analyticsManager.logEvent(loggedName, "Postcard_RotateCamera");
                postcardManager.switchCamera(chooseCamera(), cameraView.getWidth(), cameraView.getHeight());
            });
		}
	}
	
	// Grab the next preview frame as the photo
	public void captureScreen() {
		// A one-shot callback fires for the next preview frame only, so each press yields one
		// photo in mPreviewListener.
		postcardManager.mCamera.setOneShotPreviewCallback(mPreviewListener);
		String itemName = ItemManager.getItemForId(rootId).getName();
		String loggedName = Utils.isNullOrEmpty(itemName) ? " " : itemName;
		analyticsManager.logEvent(loggedName, "Postcard_TakePicture");
	}
	
	private int chooseCamera() {
		return PostcardActivity.camera_front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
	}

	private void hideBackgroundAfterDelay() {
		Runnable postcardBackgroundHider = () -> postcardBackground.setVisibility(View.GONE);
		// new Handler() binds to the calling thread's looper, here the UI thread, and hides the
		// background after 400 ms.
		new Handler().postDelayed(postcardBackgroundHider, 400);
	}
	
	@Override
	public void finishedProcessingPhoto() {
		// Runs the same frame animation and photo-mode switch as a direct capture.
		setFrameWithPhoto();
	}
	
	// Handle UI changes after the photo has been saved
	@Override
	public void finishedSavingPhoto(Bitmap photo, String photoPath) {
		// Force Android to scan the new photo into the gallery
		this.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photoPath))));
		// The broadcast and the scan both ask the media scanner to index photoPath; the scan
		// callback does nothing with the result.
		MediaScannerConnection.scanFile(this.getActivity(), new String[] { photoPath }, null, (path, uri) -> {

        }
        );
		// After a save the UI returns to camera mode and the postcard is released.
		resetPhoto();
	}

	@Override
	public void handlePictureTaken() {
		changeUiForPhoto();
	}

	@Override
	public void handleSurfaceCreated() {
		// SurfaceView does not draw itself by default; this turns drawing back on once the surface
		// exists.
		cameraView.setWillNotDraw(false);
	}

}
