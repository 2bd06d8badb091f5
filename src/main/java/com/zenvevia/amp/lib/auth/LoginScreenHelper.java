/*
 * Runs the member login form. setupLoginScreenView binds the widgets and picks login or logout
 * mode from Credentials, and handleOnClick validates the input and starts LogIntoAtpeTask. The
 * task posts a SOAP request, stores the name and role from the reply, and tells the LoginScreen to
 * close. setupLoginScreenView must run before handleOnClick, because the click handler reads the
 * widgets it binds. handleAuthorization is a separate static entry point that gates an item behind
 * AuthManager and, when nobody is logged in, behind a LoginDialog.
 */
package com.zenvevia.amp.lib.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.util.LOG;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginScreenHelper {

	private EditText mMemberId;
	private EditText mLast4Ssn;
	private CheckBox mRememberMeCheckBox;
	private Button mLoginButton;
	private Button mLogoutButton;
	private LoginScreen loginScreen;	
	/**
	 * Set by the background task once the server reply parses; read in onPostExecute and by
	 * hasValidCreds.
	 */
	private boolean validCreds = false;
	/**
	 * Captured at click time so onPostExecute stores exactly the values that were sent.
	 */
	private String memberId;
	private String last4Ssn;
	/**
	 * Set only by the cancel button; LoginScreen implementations report it through
	 * getLoginCanceled.
	 */
	private boolean canceled = false;
	
	public LoginScreenHelper(LoginScreen loginScreen) {
		this.loginScreen = loginScreen;
	}

	public int getLoginLayoutId(){
		return R.layout.auth_login;
	}
	
	public void setupLoginScreenView(Context context, View view, View.OnClickListener onClickListener) {
		mMemberId = (EditText)view.findViewById(R.id.member_id);
		mLast4Ssn = (EditText)view.findViewById(R.id.last4_ssn);
		mRememberMeCheckBox = (CheckBox)view.findViewById(R.id.remember_me_checkbox);
		mRememberMeCheckBox.setButtonDrawable(R.drawable.remember_me_checkbox);
		mLoginButton = (Button)view.findViewById(R.id.login_button);
		mLogoutButton = (Button)view.findViewById(R.id.logout_button);
		
		// When logged in, the stored member id and last4Ssn are shown read-only, the logout button
		// replaces login, and the cancel button and remember-me box are hidden.
		if (Credentials.isLoggedIn(context)) {
			// Show current username and hide editable field
			TextView textView = (TextView)view.findViewById(R.id.member_id_entered);
			textView.setVisibility(View.VISIBLE);
			mMemberId.setVisibility(View.GONE);
			textView.setText(Credentials.getMemberId(context));
			
			textView = (TextView)view.findViewById(R.id.last4_ssn_entered);
			textView.setVisibility(View.VISIBLE);
			mLast4Ssn.setVisibility(View.GONE);
			textView.setText(Credentials.getLast4Ssn(context));
			
			// Show logout button and hide login button
			mLoginButton.setVisibility(View.GONE);
			mLogoutButton.setVisibility(View.VISIBLE);
			mLogoutButton.setOnClickListener(onClickListener);
			
			// Remove "cancel" button
			View button = view.findViewById(R.id.cancel_button);
			button.setVisibility(View.GONE);
			
			mRememberMeCheckBox.setVisibility(View.GONE);

		} else {
			mLoginButton.setOnClickListener(onClickListener);
			
			View button = view.findViewById(R.id.cancel_button);
			button.setOnClickListener(onClickListener);
		}
		
		// Show remembered login info
		if(Credentials.isRememberLoginInfo(context)){
			String memberId = Credentials.getMemberId(context);
			if(memberId!=null){
				mMemberId.setText(memberId);
			}
			String last4Ssn = Credentials.getLast4Ssn(context);
			if(last4Ssn!=null){
				mLast4Ssn.setText(last4Ssn);
			}
			mRememberMeCheckBox.setChecked(true);
		}
	}
	
	public boolean hasValidCreds(){
		return validCreds;
	}

	public void handleOnClick(Context context, View.OnClickListener onClickListener, View view) {
		if (view.getId() == R.id.login_button) {
		
			memberId = mMemberId.getText().toString();
			last4Ssn = mLast4Ssn.getText().toString();
			
			// The remember-me choice is saved before validation, so it is kept even when the input
			// is rejected.
			if(mRememberMeCheckBox.isChecked()){
				Credentials.setRememberLoginInfo(context, true);
			}else{
				Credentials.setRememberLoginInfo(context, false);
			}
			
			boolean valid = true;
			if (memberId.equals("")) {
				LOG.INSTANCE.d("member id is empty.");
				AlertService.presentAlert(context, "Login Error", "Please enter your Member ID.");
				valid = false;
			}else if(last4Ssn.equals("") || last4Ssn.length() != 4){
				LOG.INSTANCE.d("ssn is empty.");
				AlertService.presentAlert(context, "Login Error", "Please enter the last four digits of your Social Security number.");
				valid = false;
			}
			
			if (valid) {
				new LogIntoAtpeTask(context).execute(memberId, last4Ssn);
			}
			
		} else if (view.getId() == R.id.logout_button) {
			if(mRememberMeCheckBox.isChecked()){
				Credentials.setRememberLoginInfo(context, true);
			}else{
				Credentials.setRememberLoginInfo(context, false);
			}
			// Perform logout processing
			// Blank out credentials
			Credentials.clearLoginCredentials(context);
			// Announce that we are done
			loginScreen.handleCloseScreen();
			
		} else if (view.getId() == R.id.cancel_button) {
			setCanceled(true);
			// Announce that we are done
			loginScreen.handleCloseScreen();
		}
	}
	
	public boolean isCanceled(){
		return canceled;
	}
	
	public void setCanceled(boolean canceled){
		this.canceled = canceled;
	}
	
	/**
	 * Shows a cancelable progress dialog, sends the login request off the UI thread, then closes
	 * the screen unless the dialog was canceled.
	 */
	private class LogIntoAtpeTask extends AsyncTask<String, Void, Void> {
		private ProgressDialog mProgressDialog;
		private boolean mIsCanceled = false;
		private Context mContext;
		private boolean loginSuccessful = false;
		
		public LogIntoAtpeTask(Context context){
			this.mContext = context;
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(
					mContext, null,
					mContext.getString(R.string.signing_in), true, true,
					new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							// This only stops the close in onPostExecute; the request itself keeps
							// running.
							mIsCanceled = true;
						}
					}
			);

		}

		@Override
		protected Void doInBackground(String... params) {
			
			// Build SOAP message
			String soapMsg = buildSoapMessage(params[0], params[1]);
			
			// Send to authentication URL
			String url = mContext.getString(R.string.auth_url);
			// With a server override set, the URL becomes the override followed by the last path
			// segment of the configured auth_url.
			if (HostProvider.getServerOverride() != null) url = HostProvider.getServerOverride() + Uri.parse(url).getLastPathSegment();
			HttpAmpService service = new HttpAmpService(url);
			final String xml = service.getXmlForPost(soapMsg);
			
			if (xml == null) {
				
				LOG.INSTANCE.e("Authentication service returned null");
				
			} else {
				
				LOG.INSTANCE.d(xml);
				
                try {
                    // The JSONObject(String) ctor does not accept the whole xml.
                    //
                    // Strip out just the part we care about:
                    // <userAuthResult>[...]</userAuthResult>
                    int index = xml.indexOf("<userAuthResult>[");
                    // Searching from index makes the closing tag match come after the opening one.
                    int index2 = xml.indexOf("]</userAuthResult>", index);
                    if (index >= 0 && index2 >= 0) {
                        // Adding 17, the length of "<userAuthResult>[", starts just after the
                        // bracket. A reply holding
                        // <userAuthResult>[{"Name":"...","Role":2}]</userAuthResult> therefore
                        // yields the object {"Name":"...","Role":2}.
                        String json = xml.substring(index + 17, index2);
                        JSONObject obj = new JSONObject(json);
                        
                        // Extract some info - Name and Role
                        String name64 = obj.getString("Name");
                        int role = obj.getInt("Role");
                        
                        // The name arrives Base64 encoded and is decoded with the platform default
                        // charset.
                        String name = new String(Base64.decode(name64, Base64.NO_WRAP));
                        
                        Credentials.storeLoginCredentials(mContext, name, role);
                        // A reply without the userAuthResult brackets, or with bad JSON, leaves
                        // validCreds false and stores nothing.
                        validCreds = true;
                    }
                    
                } catch (JSONException je) {
                    LOG.INSTANCE.e("Error parsing JSON response", je);
                }
			}						

			return null;
		}

		/**
		 * Each value is Base64 encoded from its platform default charset bytes, and the two are
		 * joined by a comma inside the oAuth element.
		 */
		private String buildSoapMessage(String username, String password) {
			StringBuilder sb = new StringBuilder();
			sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n") ;
			sb.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
			sb.append("<soap:Body>\n");
			sb.append("<userAuth xmlns=\"http://www.association.example/\">");
			sb.append("<oAuth>");
			
			sb.append(Base64.encodeToString(username.getBytes(), Base64.NO_WRAP));
			sb.append(",");
			sb.append(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
			
			sb.append("</oAuth>\n");
			sb.append("</userAuth>\n");
			sb.append("</soap:Body>\n") ;        
			sb.append("</soap:Envelope>");

			return sb.toString();
		}

		@Override
		protected void onPostExecute(Void param) {
			// storeLoginInfo runs only when the progress dialog is still showing and the server
			// reply set validCreds.
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();

				
				if(validCreds){
					Credentials.storeLoginInfo(mContext, memberId, last4Ssn);
				}
			}
			
			// The screen closes after a failed login too; only canceling the progress dialog keeps
			// it open.
			if (!mIsCanceled)
				loginScreen.handleCloseScreen();
		}
		
	}

	/**
	 * Calls exactly one of onAuthSuccess or onAuthFailed; when a login dialog is shown, that call
	 * waits until the dialog is dismissed. Handler exceptions are caught and printed so they do
	 * not escape.
	 */
	public static void handleAuthorization(final Activity ctx, final int itemId, final AuthHandler handler) {
		
		// Determine if login is required at all
		boolean isLocked = AuthManager.isLoginRequired(ctx);
		
		// When limit_access is false, every item passes without any role check.
		if (!isLocked) {
			try {
				handler.onAuthSuccess();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			// Check if a user is logged in
			boolean isLoggedIn = Credentials.isLoggedIn(ctx);

			boolean isAuthorized = AuthManager.isAuthorized(ctx, itemId);

			if (!isAuthorized) {
				if (isLoggedIn) {
					// Just show alert; no login would help here
					AuthManager.showNoAccessDialog(ctx);
					try {
						handler.onAuthFailed();
					} catch (Exception ex) {ex.printStackTrace();}
				} else {
					// The dialog is built on the UI thread. On dismissal, authorization is checked
					// again against whatever role the login stored, and the no-access dialog is
					// skipped if the user canceled.
					ctx.runOnUiThread(new Runnable() {
						public void run() {
							LoginDialog dialog = new LoginDialog(ctx);
							dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
								public void onDismiss(DialogInterface dialog) {

									LoginDialog loginDialog = (LoginDialog)dialog;

									if (AuthManager.isAuthorized(ctx, itemId)) {
										// OK
										try {
											handler.onAuthSuccess();
										} catch (Exception ex) {ex.printStackTrace();}
									} else {
										// Show alert if they did not cancel the dialog
										if (!loginDialog.getLoginCanceled())
											AuthManager.showNoAccessDialog(ctx);
										try {
											handler.onAuthFailed();
										} catch (Exception ex) {ex.printStackTrace();}
									}
								}

							});					
							dialog.show();
						}});
				}
			} else {
				// OK
				try {
					handler.onAuthSuccess();
				} catch (Exception ex) {ex.printStackTrace();}
			}
		}		
	}
	

}
