/*
 * Prepares item HTML for display in a WebView, pointing its stylesheet and images at local copies
 * and fetching what is missing in the background. Item HTML is read from assets or the files dir
 * by item id, its first head link is rewritten to the current stylesheet path, and each image
 * element is rewritten to a local path while missing images are queued. startImageDownloads must
 * follow the image handling to flush that queue to a DownloadImageTask, whose completion reloads
 * the delegate's WebView. The text-size preferences are held in static fields shared by all
 * instances and written into the .defaultFont rule of the saved styles.css; a finished stylesheet
 * download applies them again and reloads.
 */
package com.zenvevia.amp.lib.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebView;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.res.ResourceUtils;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class WebViewManager extends AbstractWebviewManager {
    public static final String ENCODING = "UTF8";
    public static final String BASE_URL = "file:///android_res/drawable/";
    public static final String MIME_TYPE = "text/html";
    /**
     * Set on the first online call of getCssPathName, so each instance starts at most one
     * stylesheet download.
     */
    protected boolean cssDownloadStarted = false;
    /**
     * Filled by handleCachedImageOrNewImageDownload for images with no local copy;
     * startImageDownloads hands a copy to a task and empties it.
     */
    private List<ImageData> imagesToDownload = new ArrayList<ImageData>();

    static final String TEXT_SIZE_SOUND_PREFS = "ttt_prefs";
    /**
     * Static, so every new instance reassigns this and the text-size fields for all instances.
     */
    static SharedPreferences mPrefs;

    static String textSizeSmall;
    static String textSizeMedium;
    static String textSizeLarge;
    static String textOption;
    /**
     * The pixel size written into the stylesheet; it keeps its previous value when the saved
     * option is not small, medium or large.
     */
    static String textSizeToUse;
    private int mItemId;
    private Resources mResources;
    private WebView webView;

    /**
     * The sizes and option must be read before updateTextSizeToUse picks one, and that must run
     * before updateCssWithPrefs writes it into the stylesheet.
     */
    public  WebViewManager(int itemId) {
        super(itemId);
        mItemId = itemId;
        mResources = LibraryApplication.context.getResources();
        ((HasApplicationComponent)LibraryApplication.context).getComponent().inject(this);

        mPrefs = LibraryApplication.context.getSharedPreferences(TEXT_SIZE_SOUND_PREFS, Context.MODE_PRIVATE);
        textSizeSmall = mPrefs.getString("savedSmallTextSize","10");
        textSizeMedium = mPrefs.getString("savedMediumTextSize", "13");
        textSizeLarge = mPrefs.getString("savedLargeTextSize", "16");
        textOption = mPrefs.getString("savedTextOption", "medium");
        updateTextSizeToUse();
        updateCssWithPrefs();
    }

    /**
     * The match ignores case, so an option of "LARGE" with nothing saved for the large size gives
     * "16".
     */
    private void updateTextSizeToUse() {
        if (textOption.equalsIgnoreCase("small")) {
            textSizeToUse = textSizeSmall;
        } else if (textOption.equalsIgnoreCase("medium")) {
            textSizeToUse = textSizeMedium;
        } else if (textOption.equalsIgnoreCase("large")) {
            textSizeToUse = textSizeLarge;
        }else LOG.INSTANCE.d("text option is invalid: " + textOption);
    }

    public String getHtmlContent(WebviewManagerDelegate act, String cachedUrl, boolean isNew,
                                 String category) {
        return loadHtmlAndSaveLocally(act, cachedUrl, isNew, category);
    }

    public String reformatHtml(WebviewManagerDelegate del, String html, String category) {
    	return loadHtmlAndSaveLocally(del, html, false, category);
    }

    /**
     * Keeps the WebView so DownloadCssTask can reload it once a new stylesheet arrives.
     */
    public String reformatHtml(WebView webView, String html, String category) {
        this.webView = webView;
        return loadHtmlAndSaveLocally(null, html, false, category);
    }

    public String reformatHtml(String html, String category) {
    	return loadHtmlAndSaveLocally(null, html, false, category);
    }

    @Override
    public Node getBodyBeginning(String category) {
        String bannerVisibilitySetting = LibraryApplication.context.getResources().getString(R.string
                .show_event_invite);
        boolean bannerVisibility = bannerVisibilitySetting != null && Boolean.parseBoolean
                (bannerVisibilitySetting);

        Node bodyBeginning = null;
        if(bannerVisibility && category != null && ((category.equalsIgnoreCase
                ("event") || category.equalsIgnoreCase("schedule")))) {
            String banner = "<table width=\"100%\" height=\"41\" style=\"background-color: #EEEEEE;\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td align=\"center\"><a href=\"invite:\"><img src=\"http://media.vendor.example/21/Event_invite_ON.png\" border=\"0\"></a></td></tr></table><table width=\"100%\" height=\"1\" style=\"background-color: #BBBBBB;\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td></td></tr></table>";

            bodyBeginning = Jsoup.parseBodyFragment(banner).body();
        }

        return bodyBeginning;
    }

    @Override
    public Element getHtmlHead() {
        String headElementStr = "<head>"
                +"<link rel=\"stylesheet\" type=\"text/css\" href=\"" + getCssPathName() + "\" />";

        // the setting is read, but jQuery is always included
        SettingsManager.getBooleanSetting(mItemId, "EnableJqueryInWebviews", false);
        String insertJquery = "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.2.1/jquery.min.js\"></script>";

        headElementStr += insertJquery;       
        headElementStr += "</head>";

        return Jsoup.parse(headElementStr).head();
    }

    /**
     * Requires a rel attribute and throws otherwise; returns true only when the href differed and
     * was rewritten, for example a plain "styles.css" href becomes the files-dir or asset path
     * from getCssPathName.
     */
    private boolean replaceCss(Element cssElement) {
        boolean replaced = false;
        String replaceHref = getCssPathName();
    	if (cssElement.hasAttr("rel")) {
            String href = cssElement.attr("href");
            if (!href.equals(replaceHref)) {
            	cssElement.attr("href", replaceHref);
            	replaced = true;
            }
        } else {
            throw new RuntimeException("This element does not reference a css stylesheet");
        }
        return replaced;
    }

    public void updateCssWithPrefs() {
        String pathName = getCssPathName();

        if (pathName == null) return;

        // FileInputStream needs a filesystem path, so the URI scheme is removed; an asset path
        // left this way does not open as a file and only logs.
        pathName = pathName.replace("file://", "");
        InputStream in = null;// create a handle to an in-stream
        int start, end;
        File f = new File(pathName);
        try {
            in = new FileInputStream(f);
        }catch (IOException e){
            LOG.INSTANCE.e("updateCssWithPrefs CSS does not exist!", e);
        }

        String fileData = FileService.getStringForInputStream(in);

        //if no css exists and the network is not available use built in styles.css
        if(fileData == null && !ConnectivityService.networkAvailable()) {
            if (AppDomain.amCurrentlyInChildApp()) {
                fileData = ResourceUtils.loadAssetToString(AppDomain.getAppDomainID() + "/" + "styles.css");
            } else {
                fileData = ResourceUtils.loadAssetToString("styles.css");
            }
        }

        try {
            String[] strArray = Utils.extractImageLinks(fileData);
            for (int i = 0; i < strArray.length; i++) {
                LOG.INSTANCE.d("extractImageLinks links(" + i + ")=" + strArray[i]);
                String remoteUrl = strArray[i];
                String imageName = ImageFinder.getImageName(remoteUrl);
                // Only absolute http links with an image name are rewritten; when a drawable
                // resource exists the link points at it, otherwise a drawable reference to that
                // file name is turned back into the remote URL.
                if (!Utils.isNullOrEmpty(imageName) && remoteUrl.contains("http")) {
                    imageName = imageName.trim();
                    String fileName = ImageFinder.getMd5FileName(remoteUrl, imageName);
                    if (!Utils.isNullOrEmpty(fileName)) {
                        int resID = ImageFinder.getResourceId(fileName, imageName);
                        if (resID > 0) {
                            fileData = fileData.replace(remoteUrl, WebViewManager.BASE_URL + fileName);
                            // Collapses a drawable prefix that ends up doubled when a link being
                            // replaced already carries that prefix.
                            fileData = fileData.replace("file:///android_res/drawable/file:///android_res/drawable/", "file:///android_res/drawable/");
                        } else {
                            fileData = fileData.replace("file:///android_res/drawable/" + fileName, remoteUrl);
                        }
                    }
                }
            }
        } catch (Exception e){
            LOG.INSTANCE.e("updateCasWithPrefs", e);
        }
        LOG.INSTANCE.d("fileContent=" + fileData);

        if(fileData != null) {

            // Finds the first font-size after .defaultFont and the semicolon that ends it; if
            // .defaultFont is missing, end is -1, which indexOf treats as 0, so the first
            // font-size in the file is taken.
            end = fileData.indexOf(".defaultFont");
            start = fileData.indexOf("font-size:", end);
            end = fileData.indexOf(";", start);

            if (start != -1) {
                // String.replace swaps every copy of that declaration, e.g. each "font-size:
                // 13px;" becomes "font-size: 16px;" when textSizeToUse is "16"; the file is saved
                // only when a font-size was found.
                fileData = fileData.replace(fileData.substring(start, end + 1),
                        "font-size: " + textSizeToUse + "px;");

                InputStream localData = new ByteArrayInputStream(fileData.getBytes());
                FileService.save(localData, "styles.css");
            }
        }

    }

	/**
	 * Resolution order: when online and DefaultStyleSheet is set, the files-dir styles.css path is
	 * chosen and a download is started; an existing files-dir copy then wins; otherwise assets are
	 * probed, the child app's domain folder before the shared copy; when none applies the result
	 * is an empty string.
	 */
	private String getCssPathName() {
        String pathName = null;
        boolean networkAvail = ConnectivityService.networkAvailable();
        if (true == networkAvail) {
        	String stylesheet = SettingsManager.getAppDomainSetting("DefaultStyleSheet");
        	if(stylesheet != null) {
        		// Spaces must be escaped before the URL is handed to HttpAmpService.
        		stylesheet = stylesheet.replaceAll(" ", "%20");//encode spaces for the download url
        		final String fileName = "styles.css";
        		if(!cssDownloadStarted) {
                    cssDownloadStarted = true;
                    DownloadCssTask task = new DownloadCssTask();
                    task.execute(new String[] { stylesheet, fileName });
        		}

                //use the files dir copy of styles.css
                String check = LibraryApplication.context.getFilesDir() + "/" + fileName;
                if(AppDomain.amCurrentlyInChildApp()) {
                    check = LibraryApplication.context.getFilesDir() + "/" + AppDomain.getAppDomainID() + "/" + fileName;
                }
                pathName = "file://" + check;
                LOG.INSTANCE.d("found files dir file:" + pathName);
        	}
        }

        //prefer a previously saved styles.css in the files dir
        final String fileName = "styles.css";
        String check = LibraryApplication.context.getFilesDir() + "/" + fileName;
        if(AppDomain.amCurrentlyInChildApp()) {
            check = LibraryApplication.context.getFilesDir() + "/" + AppDomain.getAppDomainID() + "/" + fileName;
        }
        
        File f = new File(check);
        if(f.exists()){
            LOG.INSTANCE.d("returning file://" + check);
            pathName = "file://" + check;
        }
        
        if(pathName == null){
            try {
                LOG.INSTANCE.d("looking for css file in assets:" + fileName);
                if (AppDomain.amCurrentlyInChildApp()) {
                    try {
                        // Opening and closing the asset only checks that it exists; an IOException
                        // moves on to the shared asset.
                        LibraryApplication.context.getAssets().open(AppDomain.getAppDomainID() + "/" + fileName).close();
                        LOG.INSTANCE.d("returning: file:///android_asset/" + AppDomain.getAppDomainID() + "/" + fileName);
                        return "file:///android_asset/" + AppDomain.getAppDomainID() + "/" + fileName;
                    } catch (IOException e) {
                        // fall back to the shared assets stylesheet
                        LOG.INSTANCE.e("css not in assets", e);
                    }
                }
                LibraryApplication.context.getAssets().open(fileName).close();
                LOG.INSTANCE.d("returning: file:///android_asset/" + fileName);
                return "file:///android_asset/" + fileName;
            } catch (IOException e) {
                LOG.INSTANCE.e("css not in assets");
            }
        }    	

    	if (null != pathName) {
    		return pathName;
    	}
    	
    	return "";
	}
	
	@Override
	public void handleCachedImageOrNewImageDownload(Element element, boolean background) {
		// Both values stay empty strings until parsing succeeds, so any failure returns before the
		// MD5 lookup.
		String src = "";
		String remoteUrl = "";
		try {
			if (background){
				src = element.attr("style");
				String backgroundURL = "background-image:url(";
				
				// Supports both the background-image and the background shorthand forms, with the
				// URL between the opening parenthesis and the next closing one.
				if (!src.contains(backgroundURL)){
					backgroundURL = "background:url(";
				}
				
				int start = src.indexOf(backgroundURL) + backgroundURL.length();
				int end = src.indexOf(")", start);
				remoteUrl = src.substring(start, end);
				
				if ("".equals(remoteUrl) || null == remoteUrl){
					return;
				}
				
				remoteUrl = remoteUrl.replace("\"", "");
			} else{
				src = element.attr("src");
				
				if ("".equals(src)){
					return;
				}
				
				// new URI(src).toURL() throws for a relative or malformed src, which is logged and
				// leaves the element unchanged.
				URL parsedUrl = new URI(src).toURL();
				remoteUrl = parsedUrl.toString();
			}
		} catch (Exception e) {
			LOG.INSTANCE.e("unable to handle url:" + element.attr("src"), e);
			return;
		}

		String localName = getMD5ImagePath(remoteUrl);
		ImageData localPathName = getLocalImagePathName(localName);
		String imageName = localPathName.getImageName();
		
		ImageData imageData = null;
		// A missing local copy is queued under its MD5-based name so the download saves to the
		// path the element is about to point at.
		if (!localPathName.isFileExists()){
			imageData = new ImageData(localName, remoteUrl);
			imagesToDownload.add(imageData);
		} 
		
		// With a delegate present the element points at the local path even before the file
		// exists, since the delegate reloads the page once downloads finish.
		if (localPathName.isFileExists() || null != delegate){
			if (background){
                // The unquoted URL must still occur in the style text for the swap; otherwise the
                // style is left as it was.
                if(src.contains(remoteUrl)) {
                    src = src.replace(remoteUrl, imageName);
                    element.attr("style", src);
                }else{
                    LOG.INSTANCE.d("error replacing remote url with local image ref");
                }
			} else{					
				element.attr("src", imageName);
			}
		}
	}

    /**
     * Chooses a loading image by the text after the last dot; extensions other than gif, png and
     * jpg, in any case, give null.
     */
    private InputStream getPlaceholder(String url) {
        InputStream is = null;
        
        String ext = url.substring(url.lastIndexOf(".")+1, url.length());
        LOG.INSTANCE.d("getting placeholder for ext:"+ext);
        if(ext.equalsIgnoreCase("gif")) {
            LOG.INSTANCE.d("gif");
            is = mResources.openRawResource(R.raw.image_loading_gif);
        } else if(ext.equalsIgnoreCase("png")) {
            LOG.INSTANCE.d("png");
            is = mResources.openRawResource(R.raw.image_loading_png);
        } else if(ext.equalsIgnoreCase("jpg")) {
            LOG.INSTANCE.d("jpg");
            is = mResources.openRawResource(R.raw.image_loading_jpg);
        }
        
        return is;
    }

    @Override
	public void startImageDownloads() {
        LOG.INSTANCE.d("begin startImageDownloads");
		// Downloads run only in connected mode; otherwise the queue is kept for a later call.
		if(imagesToDownload.size() > 0 && ConnectionModeService.isConnectedMode()) {
            LOG.INSTANCE.d("downloading images");
			try {
				DownloadImageTask task = new DownloadImageTask();
				// The task gets a copy so clearing the queue below cannot change the list it
				// iterates; if execute is rejected the clear is skipped and the queue survives.
				task.execute(new ArrayList<ImageData>(imagesToDownload));
				imagesToDownload.clear();
			} catch (RejectedExecutionException e) {
				LOG.INSTANCE.e("Spawn new DownloadImageTask Rejected. Too many tasks.", e);
			}
		} else{
            LOG.INSTANCE.d("not downloading. images size:" + imagesToDownload.size());
        }
	}
	
	/**
	 * Only the first link in the head is checked; returns null when there is none, the rewritten
	 * HTML when its href changed, and the input unchanged otherwise.
	 */
	private String replaceCssElement(String fileData) {
		Document doc = Jsoup.parse(fileData);
		Element head = doc.head();
		Elements links = head.getElementsByTag("link");
		if (null != links) {
			Element link = links.first();
			if (null != link) {
				if (replaceCss(link)) {
					String html = doc.html();
					fileData = html;
					// On the main thread the save is pushed to SaveFileTask so disk writes stay
					// off the UI thread; elsewhere it runs inline.
					if (Looper.myLooper() == Looper.getMainLooper()) {
						SaveFileTask task = new SaveFileTask();
						task.execute(fileData);
					} else {
						saveFile(fileData);
					}
				}
			} else {
				fileData = null;
			}
		} else {
			fileData = null;
		}

        return fileData;
	}

	/**
	 * Item 42 reads "42.html", first from assets and then from the files dir; an id of zero or
	 * less, or a file in neither place, gives null.
	 */
	String getContentFileData() {
		String fileName = null;
		if (mItemId <= 0) {
			return fileName;
		}

		fileName = String.format("%d.html", mItemId);
		InputStream in;// create a handle to an in-stream

		try {
			// try the assets folder
			in = LibraryApplication.context.getAssets().open(fileName);
            LOG.INSTANCE.d("found asset:" + fileName);
			return replaceCssElement(FileService.getStringForInputStream(in));
		} catch (IOException asset_ex) {
			LOG.INSTANCE.e("getContentFileData", asset_ex);

			if (mItemId != 0) {
				// try the data/data/.../files
				String fullPathName = LibraryApplication.context.getFilesDir() + "/" + fileName;
				File f = new File(fullPathName);
				try {
					in = new FileInputStream(f);
                    LOG.INSTANCE.d("found file: " + fullPathName);
                    return replaceCssElement(FileService.getStringForInputStream(in));
				} catch (FileNotFoundException fnf) {
                    return null;
				}
			}
		}

		return null;
	}

	private ImageData getLocalImagePathName(String imageName){
		//remove ; and &amp; as the url will be converted by java, but leave the local image name intact
		imageName = imageName.replace("&amp;", "").replace(";", "");
		String fullPathname = LibraryApplication.context.getFilesDir() + "/" + imageName;
		File file = new File(fullPathname);
		String imageUri = "file://" + fullPathname;
		
		if(file.exists()) {
			return new ImageData(imageUri, true);
		} else {
			String localName = imageName.replace("&amp;", "").replace(";", "");

			try {
				LibraryApplication.context.getAssets().open(localName).close();
				fullPathname = "file:///android_asset/" + localName;
				
				return new ImageData(fullPathname, true);
			} catch (IOException eimg) {
				return new ImageData(imageUri, false);
			}
		}
	}

	@Override
	public boolean saveFile(int itemId, String htmlContent) {
		if(itemId <= 0) {
			return false;
		}
		
		String filename = String.format("%d.html", itemId);
		InputStream fileContent = null;
		try {
			fileContent = new ByteArrayInputStream(htmlContent.getBytes(ENCODING));
		} catch (UnsupportedEncodingException e) {
            LOG.INSTANCE.e("UnsupportedEncodingException thrown trying to convert the content to " +
                    ENCODING, e);
		}
		
		if (itemId != 0) {
            LOG.INSTANCE.d("saving file:" + filename);
            return FileService.save(fileContent, filename);
		}

		return false;
	}
	
	/**
	 * Writes to "<mItemId>.html" for the current item; an encoding failure leaves the result
	 * false.
	 */
	private boolean saveFile(String fileData){
		boolean result = false;
		String fileName = String.format("%d.html", mItemId);
		InputStream inputData = null;
		
		try {
			inputData = new ByteArrayInputStream(fileData.getBytes(ENCODING));
			result = FileService.save(inputData, fileName);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Carries either a lookup result (local URI and whether it exists) or a download job (local
	 * file name and remote URL); the second constructor leaves fileExists false.
	 */
	private static class ImageData{
		private String imageName;
		private String remoteUrl;
		private boolean fileExists;

		public ImageData(String imageName, boolean exists) {
			this.imageName = imageName;
			setFileExists(exists);
		}
		
		public ImageData(String imageName, String remoteUrl) {
			this.imageName = imageName;
			this.remoteUrl = remoteUrl;
		}

		public String getImageName() {
			return imageName;
		}


		public String getRemoteUrl() {
			return remoteUrl;
		}
		
		public void setFileExists(boolean exists) {
			this.fileExists = exists;
		}
		
		public boolean isFileExists() {
			return fileExists;
		}
	}
	
	private class DownloadImageTask extends AsyncTask<List<ImageData>, Integer, Void> {
		
		public DownloadImageTask() { }
		
		@Override
		protected Void doInBackground(List<ImageData>... params) {
			List<ImageData> imageData = params[0];
			// Publishing the count lets onProgressUpdate tell the delegate on the UI thread that
			// downloads began, but only when there is at least one image.
			publishProgress(imageData.size());
			for (int i = 0; i < imageData.size(); i++) {
				ImageData data = imageData.get(i);
				String remoteUrl = data.getRemoteUrl();
				String localName = data.getImageName();
				remoteUrl = remoteUrl.replaceAll(" ", "%20");//encode spaces for the download url

				// Images download one after another; a failed save is only logged and not retried.
				boolean result = FileService.save(new HttpAmpService(remoteUrl).get(), localName);
				
				if (!result){
                    LOG.INSTANCE.d("Failed to save " + localName);
				}
			}	
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... params) {
			if (null != delegate) {
				int count = params[0];
				if(count > 0) {
					delegate.onStartImageDownload();
				}
			}
		}
		
		@Override
		protected void onPostExecute(Void nothing){
			if (null != delegate) {
				// Reloads with the stored HTML so the rewritten local paths now find the
				// downloaded files, then reports completion.
				delegate.reloadWebview(mHtmlContent);	
				delegate.onCompleteImageDownload();
			}
		}
	}
	
	private class DownloadCssTask extends AsyncTask<String, Void, Void> {
		
		@Override
		protected Void doInBackground(String... params) {
			// Expects the stylesheet URL and the target file name, in that order.
			if (params.length < 2){
				return null;
			}

			String url = params[0];
            HttpAmpService httpService = new HttpAmpService(url);
			InputStream in = httpService.get();
			String filename = params[1];
			FileService.save(in, filename);

			return null;
		}

		@Override
		protected void onPostExecute(Void nothing){
			// The downloaded stylesheet replaces the one that had the user's font size, so the
			// size is written again before reloading.
			updateCssWithPrefs();
			if (null != delegate) {
				delegate.reloadWebview(mHtmlContent);
			}
            if (null != webView) {
                webView.reload();
            }
		}
	}
	
	/**
	 * Runs saveFile off the main thread and only logs whether it succeeded.
	 */
	private class SaveFileTask extends AsyncTask<String, Void, Boolean>{

		@Override
		protected Boolean doInBackground(String... params) {
			boolean result = saveFile(params[0]);
			return result;
		}
		
		@Override
		protected void onPostExecute(Boolean result){
			super.onPostExecute(result);
            LOG.INSTANCE.d("file save success?" + result);
		}
	}

}
