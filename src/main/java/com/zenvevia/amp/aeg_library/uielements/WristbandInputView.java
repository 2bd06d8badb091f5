package com.zenvevia.amp.aeg_library.uielements;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenvevia.amp.aeg_library.R;

public class WristbandInputView extends ConstraintLayout {
	private String hint;
	private int inputType;
	// -1 means no length limit
	private int maxLength = -1;
	private boolean error;

	private EditText editText;
	private TextView errorText;
	private ImageView errorIcon;

	private OnTextChangedListener onTextChangedListener;
	
	public WristbandInputView(Context context) {
		super(context);
		// Views created in code skip attribute parsing. Hint stays null, inputType 0 and maxLength
		// -1, meaning no limit.
		init(context);
	}

	public WristbandInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public WristbandInputView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Loads the internal resources and styles via attrs.
	 */
	private void init(Context context, AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(
				attrs,
				R.styleable.WristbandInputView);

		hint = a.getString(R.styleable.WristbandInputView_android_hint);
		// Without android:inputType, the field gets InputType.TYPE_NULL.
		inputType = a.getInt(R.styleable.WristbandInputView_android_inputType, InputType.TYPE_NULL);
		maxLength = a.getInt(R.styleable.WristbandInputView_android_maxLength, -1);

		a.recycle();

		// Must run after the attributes are read, because it applies hint, inputType and maxLength
		// to the EditText.
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.wiv_input_view, this);

		editText = findViewById(R.id.input);
		errorText = findViewById(R.id.error_text);
		errorIcon = findViewById(R.id.error_icon);

		// In the layout preview only the inflated children are shown. Hint, filters, listener and
		// default state are skipped.
		if (isInEditMode()) return;

		editText.setHint(hint);
		editText.setInputType(inputType);

		// Zero is a valid limit that blocks all input; only negative values mean unlimited.
		if (maxLength >= 0) {
			// Replaces any filters the inflated layout put on the EditText.
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		}

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit clears a shown error, so an error lasts only until the user types
				// again.
				if (error) defaultState();
				if (onTextChangedListener != null) onTextChangedListener.onTextChanged();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		// Hides the error views and sets the normal background before any input.
		defaultState();
	}

	/**
	 * Sets the {@link OnTextChangedListener} that is notified
	 * whenever the text changes.
	 * @param onTextChangedListener the listener to set.
	 */
	public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
		this.onTextChangedListener = onTextChangedListener;
	}

	/**
	 * @return true if this view is currently in an error
	 * state, false otherwise.
	 */
	public boolean hasError() {
		return error;
	}

	/**
	 * @return the text currently set in this view.
	 */
	public String getText() {
		return editText.getText().toString();
	}

	/**
	 * Sets this view's state to error, this changes
	 * the bottom text as well as the background of
	 * the {@link EditText} inside this view.
	 * @param error the error to set.
	 */
	public void setError(CharSequence error) {
		// The flag is what lets the next text change reset the view to default.
		this.error = true;

		errorText.setText(error);
		errorText.setVisibility(VISIBLE);
		errorIcon.setVisibility(VISIBLE);
		editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_wristband_input_error));
	}

	/**
	 * Sets this view's state to error, this changes
	 * the bottom text as well as the background of
	 * the {@link EditText} inside this view.
	 * @param resId the string resource to set as error.
	 */
	public void setError(@StringRes int resId) {
		this.error = true;

		errorText.setText(resId);
		errorText.setVisibility(VISIBLE);
		errorIcon.setVisibility(VISIBLE);
		editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_wristband_input_error));
	}

	/**
	 * Sets the state of this input to the default
	 * state (which is also used even if no state
	 * has been set).
	 */
	private void defaultState() {
		this.error = false;

		// The cast selects the CharSequence overload of setText; null clears the message.
		errorText.setText((CharSequence) null);
		errorText.setVisibility(GONE);
		errorIcon.setVisibility(GONE);
		editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_wristband_input));
	}

	public interface OnTextChangedListener {
		void onTextChanged();
	}
}
