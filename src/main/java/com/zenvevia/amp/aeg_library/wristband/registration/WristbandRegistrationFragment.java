/*
 * Runs a wristband registration form screen: it binds six input fields, a required terms switch
 * and an SMS opt-in switch, and hands the collected Registrant to RegistrationViewModel. The view
 * model reports back through LiveData: loading state, per-field validation errors, success and
 * failure messages. The fragment maps those onto field errors, the submit button, a progress bar
 * and an alert dialog. Dependencies must be injected in onCreate before the view model is built.
 * The view model observers are registered in onViewCreated only when an Item was found in the
 * arguments. On success the fragment swaps itself for the congrats fragment.
 */
package com.zenvevia.amp.aeg_library.wristband.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.zenvevia.amp.aeg_library.R;
import com.zenvevia.amp.aeg_library.api.model.Registrant;
import com.zenvevia.amp.aeg_library.di.component.AEGActivityComponent;
import com.zenvevia.amp.aeg_library.uielements.WristbandInputView;
import com.zenvevia.amp.aeg_library.util.TextHtmlUtils;
import com.zenvevia.amp.aeg_library.wristband.congrats.WristbandCongratsFragment;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.factory.AEGViewModelFactory;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.nav.BackNavigationInterceptor;
import com.zenvevia.amp.lib.uielements.AmpTextView;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

/**
 * Each input field reports edits back through onTextChanged, which re-evaluates whether submit may
 * be enabled.
 */
public class WristbandRegistrationFragment extends AmpFragment implements WristbandInputView.OnTextChangedListener {
	private static final String ARG_ITEM = "Item";

	/**
	 * Set by the members injector directly, so the field stays package-visible rather than
	 * private.
	 */
	@Inject
	AEGViewModelFactory<RegistrationViewModel> viewModelFactory;

	RegistrationViewModel viewModel;

	/**
	 * Holds the item read from the arguments; it may be null, and the color, link and header code
	 * all fall back to defaults when it is.
	 */
	private Item mItem;
	private ImageView ivHeader;
	private AmpTextView tvHeadline;

	private WristbandInputView etRegistrationCode;
	private WristbandInputView etEmail;
	private WristbandInputView etPhone;
	private WristbandInputView etFirstName;
	private WristbandInputView etLastName;
	private WristbandInputView etBirthYear;

	private AmpTextView tvTermsAndConds;
	private Switch sAcceptTermsAndConds;
	private AmpTextView tvSMSOptIn;
	private Switch swSMSOptIn;

	private AmpButton btnSubmit;
	private ProgressBar progressBar;

	public WristbandRegistrationFragment() {}

	/**
	 * The arguments bundle is created empty; onCreate looks for ARG_ITEM in it.
	 */
	public static WristbandRegistrationFragment newInstance() {
		Bundle args = new Bundle();
		WristbandRegistrationFragment fragment = new WristbandRegistrationFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Later code casts the activity to AmpFragmentActivity when replacing fragments, so a
		// wrong host fails early here instead.
		if (!(getActivity() instanceof AmpFragmentActivity)) {
			throw new RuntimeException(getActivity() + " should implement AmpFragmentActivity");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The host activity must also implement HasActivityComponent, and its component must be an
		// AEGActivityComponent, or these casts throw.
		AEGActivityComponent activityComponent = (AEGActivityComponent) ((HasActivityComponent) getActivity()).getComponent();
		activityComponent.inject(this);

		super.onCreate(savedInstanceState);

		// Uses the injected factory, so this line must run after inject above.
		viewModel = new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);

		if (getArguments() != null) {
			mItem = (Item) getArguments().getSerializable(ARG_ITEM);
			// The view model is initialized only when arguments exist; the item passed may still
			// be null if ARG_ITEM is absent.
			viewModel.initialize(mItem);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass inflates the given layout; setupView only caches view references and
		// returns the same view.
		return setupView(super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_wristband_registration));
	}

	private View setupView(View view) {
		ivHeader = view.findViewById(R.id.header_image);
		tvHeadline = view.findViewById(R.id.headline_text);

		etRegistrationCode = view.findViewById(R.id.registration_code);
		etEmail = view.findViewById(R.id.email);
		etPhone = view.findViewById(R.id.phone_number);
		etFirstName = view.findViewById(R.id.first_name);
		etLastName = view.findViewById(R.id.last_name);
		etBirthYear = view.findViewById(R.id.birth_year);

		tvTermsAndConds = view.findViewById(R.id.terms_and_conds);
		sAcceptTermsAndConds = view.findViewById(R.id.accept_terms_and_conds);

		btnSubmit = view.findViewById(R.id.submit);
		progressBar = view.findViewById(R.id.progress);

		tvSMSOptIn = view.findViewById(R.id.tvSMSOptIn);
		swSMSOptIn = view.findViewById(R.id.swSMSOptIn);

		return view;
	}

	/**
	 * Color lookup order: the item's ItemTextColor extra, then the app domain setting, then the
	 * btn_white resource when both are empty.
	 */
	@Override
	public void setTextColor(TextView textView) {
		if (textView == null) return;

		String itemTextColor = mItem != null ? mItem.getItemExtraProperty("ItemTextColor") : null;
		if (TextUtils.isEmpty(itemTextColor)) {
			itemTextColor = SettingsManager.getAppDomainSetting("ItemTextColor");
		}
		textView.setTextColor(!TextUtils.isEmpty(itemTextColor) ?
				ColorService.getColorInt(itemTextColor) : getResources().getColor(R.color.btn_white));
	}

	private Item getTermsAndCondsItem() {
		// A missing item or property yields 0. That 0 is still passed on to the sub-item lookup.
		int itemExtraId = mItem != null ? mItem.getItemExtraProperty("WristbandActivationTsAndCsItemID", 0) : 0;
		int termsAndCondsItemId = ItemManager.getItemIdForItemSubItem(itemExtraId);
		return ItemManager.getItemForId(termsAndCondsItemId);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupBackground(view);
		setTextColor(tvHeadline);
		setTextColor(tvTermsAndConds);
		setTextColor(tvSMSOptIn);

		setInputFieldsListener();
		initTermAndConditions();
		initSMSOptIn();

		// The click listener is attached before the null-item return, so submit works even without
		// an item, though no observers will report back.
		btnSubmit.setOnClickListener(v->submitRegistration());

		if (mItem == null) return;

		tvHeadline.setText(mItem.getItemExtraProperty("ElevateWristbandActivationFormHeadlineText"));
		Glide.with(ivHeader.getContext())
				.load(mItem.getItemExtraProperty("ElevateWristbandActivationFormHeaderImage"))
				.into(ivHeader);

		viewModel.getLoading().observe(getViewLifecycleOwner(), this::showProgress);
		// The birth-year cases share one handler and pass a ValidationErrorType to pick the
		// message; errors not listed here are ignored.
		viewModel.getFormError().observe(getViewLifecycleOwner(), error -> {
			switch (error) {
				case INVALID_WRISTBAND_ID:
					onInvalidWristbandID();
					break;
				case INVALID_EMAIL:
					onInvalidEmail();
					break;
				case INVALID_PHONE:
					onInvalidPhone();
					break;
				case INVALID_FIRST_NAME:
					onInvalidFirstName();
					break;
				case INVALID_LAST_NAME:
					onInvalidLastName();
					break;
				case INVALID_BIRTH_FORMAT:
					onInvalidBirthYear(ValidationErrorType.INVALID_VALUE);
					break;
				case INVALID_AGE:
					onInvalidBirthYear(ValidationErrorType.INVALID_AGE);
					break;
			}
		});
		viewModel.getRegistrationSuccess().observe(getViewLifecycleOwner(), success-> onRegistrationSuccess());
		viewModel.getRegistrationError().observe(getViewLifecycleOwner(), this::showError);
	}

	private void initTermAndConditions() {
		String termsAndConds = getString(R.string.wristband_accept_terms_and_conds);
		String replacedTermsAndConds = termsAndConds
				.replaceAll("(?i)Terms and Conditions", "<a href=" + getString(R.string.wristband_terms_url) + ">Terms and Conditions</a>");

		TextHtmlUtils.setTextViewHTML(getContext(), tvTermsAndConds, replacedTermsAndConds,
				l -> {
					// Only links whose URL contains "termsofservice" open anything, and only when
					// the looked-up item has a non-zero id.
					if (l.contains("termsofservice")) {
						Item termsAndCondsItem = getTermsAndCondsItem();
						if (termsAndCondsItem.getId() != 0) {
							Intent wristbandTermsAndConds = navManager.getIntentForItem(termsAndCondsItem);
							startActivity(wristbandTermsAndConds);
						}
					}
				}, true);
	}

	private void initSMSOptIn() {
		String smsTerms = mItem != null ? mItem.getItemExtraProperty("ElevateWristbandSMSTermsText") : null;
		// Fallbacks apply only when the property is null; an empty string from the item is kept as
		// is.
		if (smsTerms == null) {
			smsTerms = getString(R.string.wristband_accept_sms_opt_in);
		}

		String smsTermsOfUseURL = mItem != null ? mItem.getItemExtraProperty("ElevateWristbandActivationSMSOptInTermsOfUseURL") : null;
		if (smsTermsOfUseURL == null) {
			smsTermsOfUseURL = getString(R.string.wristband_sms_url);
		}

		String smsPrivacyPolicyURL = mItem != null ? mItem.getItemExtraProperty("ElevateWristbandActivationSMSOptInPrivacyPolicyURL") : null;
		if (smsPrivacyPolicyURL == null) {
			smsPrivacyPolicyURL = getString(R.string.wristband_privacy_url);
		}

		// For example, "by agreeing to the terms of use" becomes "by agreeing to the <a
		// href=URL>TERMS OF USE</a>", with the item URL or the resource fallback.
		String replacedSMSTerms = smsTerms
				.replaceAll("(?i)TERMS OF USE", "<a href=" + smsTermsOfUseURL + ">TERMS OF USE</a>")
				.replaceAll("(?i)PRIVACY POLICY", "<a href=" + smsPrivacyPolicyURL + ">PRIVACY POLICY</a>");

		// The lambda needs effectively final copies of the reassigned URL variables.
		String finalSmsTermsOfUseURL = smsTermsOfUseURL;
		String finalSmsPrivacyPolicyURL = smsPrivacyPolicyURL;
		TextHtmlUtils.setTextViewHTML(getContext(), tvSMSOptIn, replacedSMSTerms,
				l -> {
					// The two checks are independent, so a clicked URL containing both strings
					// would open two activities.
					if (l.contains(finalSmsTermsOfUseURL.trim())) {
						showUrlActivity(getString(R.string.terms_and_conds), finalSmsTermsOfUseURL);
					}
					if (l.contains(finalSmsPrivacyPolicyURL.trim())) {
						showUrlActivity(getString(R.string.settings_privacy_policy), finalSmsPrivacyPolicyURL);
					}
				}
				, true);
	}

	private void showUrlActivity(String name, String url) {
		// Nothing opens when the title or URL is empty.
		if (!name.isEmpty() && !url.isEmpty()) {
			Intent intent = new Intent(getActivity(), UrlActivity.class);
			intent.putExtra("Name", name);
			intent.putExtra("Content", url);
			startActivity(intent);
		}
	}

	private void setInputFieldsListener() {
		etRegistrationCode.setOnTextChangedListener(this);
		etEmail.setOnTextChangedListener(this);
		etPhone.setOnTextChangedListener(this);
		etFirstName.setOnTextChangedListener(this);
		etLastName.setOnTextChangedListener(this);
		etBirthYear.setOnTextChangedListener(this);
	}

	private AlertDialog alertDialog;

	/**
	 * A single dialog is built once and reused; each call only swaps title and message, so a
	 * second alert replaces the first one's text.
	 */
	private void showAlert(String title, String message) {
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(getContext())
					.setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss())
					.setOnCancelListener(DialogInterface::dismiss)
					.create();
		}
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.show();
	}

	private void submitRegistration()  {
		// The terms switch is checked here, not by the view model; without it nothing is
		// submitted.
		if (!sAcceptTermsAndConds.isChecked()) {
			showAlert(getString(R.string.terms_and_conds), getString(R.string.please_accept_terms_and_conds));
			return;
		}

		Registrant registrantData = collectRegistrantData();
		registrantData.setExternalRegistrationId(Messaging.getDeviceId());
		// The opt-in is sent as an int flag, 1 when the switch is on and 0 otherwise.
		registrantData.setSmsOptIn(swSMSOptIn.isChecked() ? 1 : 0);

		viewModel.submitForm(registrantData);
	}

	private String getText(WristbandInputView view) {
		return view.getText();
	}

	private Registrant collectRegistrantData() {
		// The argument order (email, first name, last name, birth year, registration code, phone)
		// must match the Registrant constructor.
		return new Registrant (getText(etEmail),
				getText(etFirstName),
				getText(etLastName),
				getText(etBirthYear),
				getText(etRegistrationCode),
				getText(etPhone));
	}

	private boolean isAnyErrorsDisplayed() {
		return etRegistrationCode.hasError() ||
				etEmail.hasError() ||
				etPhone.hasError() ||
				etFirstName.hasError() ||
				etLastName.hasError() ||
				etBirthYear.hasError();
	}

	@Override
	public void onTextChanged() {
		// Submit re-enables only once no field reports an error, so one fixed field does not
		// unlock it while another still shows an error.
		btnSubmit.setEnabled(!isAnyErrorsDisplayed());
	}

	private void onInvalidWristbandID() {
		etRegistrationCode.setError(R.string.error_invalid_wristband_id);
		btnSubmit.setEnabled(false);
	}

	private void onInvalidEmail() {
		etEmail.setError(R.string.error_invalid_email);
		btnSubmit.setEnabled(false);
	}

	private void onInvalidPhone() {
		etPhone.setError(R.string.error_invalid_phone);
		btnSubmit.setEnabled(false);
	}

	private void onInvalidFirstName() {
		etFirstName.setError(R.string.error_invalid_first_name);
		btnSubmit.setEnabled(false);
	}

	private void onInvalidLastName() {
		etLastName.setError(R.string.error_invalid_last_name);
		btnSubmit.setEnabled(false);
	}

	private void onInvalidBirthYear(ValidationErrorType errorType) {
		// Stays empty if the type matches neither case.
		String errorMessage = "";

		switch (errorType) {
			case INVALID_VALUE:
				errorMessage = getString(R.string.error_invalid_birth_year);
				break;
			case INVALID_AGE:
				errorMessage = getString(R.string.error_invalid_birth_year_age);
				break;
		}

		etBirthYear.setError(errorMessage);
		btnSubmit.setEnabled(false);
	}

	private void onRegistrationSuccess() {
		((AmpFragmentActivity)getActivity()).replaceFragment(WristbandCongratsFragment.newInstance(navManager.getIntentForItem(mItem).getExtras()), mItem);
	}

	private void unknownError() {
		showAlert(getString(R.string.activation_failure), getString(R.string.default_activation_error_message));
	}

	private void showProgress(boolean show) {
		sAcceptTermsAndConds.setEnabled(!show);
		swSMSOptIn.setEnabled(!show);
		// INVISIBLE keeps the button's layout space, so the form does not shift while the progress
		// bar is shown.
		btnSubmit.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
		progressBar.setVisibility(show ? View.VISIBLE : View.GONE);

		// Back navigation is intercepted for the duration of loading and released when loading
		// ends.
		interceptBackNavigation(show);
	}

	private void showError(String errorMessage) {
		// Null or empty messages fall back to the generic activation error text.
		if (TextUtils.isEmpty(errorMessage)) {
			unknownError();
		}
		else {
			showAlert(getString(R.string.activation_failure), errorMessage);
		}
	}

	private void interceptBackNavigation(boolean intercept) {
		if (getActivity() instanceof BackNavigationInterceptor) {
			((BackNavigationInterceptor)getActivity()).enableNavigationInterception(intercept);
		}
		else {
			// If the host cannot intercept, loading proceeds anyway and only this warning is
			// logged.
			LOG.INSTANCE.w("Activity is not BackNavigationInterceptor. Can't intercept back navigation.");
		}
	}
}
