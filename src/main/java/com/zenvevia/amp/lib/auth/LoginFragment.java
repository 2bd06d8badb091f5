/*
 * Shows the login form by inflating auth_login and handing the view to a LoginScreenHelper, which
 * holds the form logic. The fragment acts as both the click listener and the LoginScreen: it
 * forwards clicks to the helper and finishes its activity when the helper asks the screen to
 * close.
 */
package com.zenvevia.amp.lib.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;

/**
 * Fragment for rendering the member "login" screen
 *
 */
public class LoginFragment extends AmpFragment implements View.OnClickListener, LoginScreen {

	private LoginScreenHelper helper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	return onCreateView(inflater, container, savedInstanceState, R.layout.auth_login);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId) {
    	View view = super.onCreateView(inflater, container, savedInstanceState, layoutId);
    	
    	getLoginScreenHelper().setupLoginScreenView(getActivity(), view, this);
    	
    	return view;
    }
	
	@Override
	public LoginScreenHelper getLoginScreenHelper() {
		// Created lazily so onCreateView, onClick and getLoginCanceled all share one helper and
		// its state.
		if (helper == null) {
			helper = new LoginScreenHelper(this);
		}
		return helper;
	}

	@Override
	public void onClick(View view) {
		getLoginScreenHelper().handleOnClick(getActivity(), this, view);
	}

	@Override
	public void handleCloseScreen() {
		// getActivity returns null once the fragment is detached, leaving nothing to finish.
		if (getActivity() != null)
		    getActivity().finish();
	}
	
	@Override
	public boolean getLoginCanceled() {
		return getLoginScreenHelper().isCanceled();
	}
	
}
