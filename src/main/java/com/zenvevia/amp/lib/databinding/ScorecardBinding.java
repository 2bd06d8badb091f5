/*
 * Binds the scorecard layout: three buttons, a prompt text view and an editable score field under
 * a RelativeLayout root. inflate builds the tree, optionally attaches it to a parent, and
 * delegates to bind. bind resolves each child by ID and builds the binding through the private
 * constructor. If any child is missing it throws instead, so a returned binding never holds a null
 * field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ScorecardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final Button instructionButton;

  @NonNull
  public final TextView scorePrompt;

  /**
   * Editable field; its type comes from the generic lookup, so a view with this ID that is not an
   * EditText causes a ClassCastException in bind.
   */
  @NonNull
  public final EditText scoreText;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ScorecardBinding(@NonNull RelativeLayout rootView, @NonNull Button historyButton,
      @NonNull Button instructionButton, @NonNull TextView scorePrompt,
      @NonNull EditText scoreText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.historyButton = historyButton;
    this.instructionButton = instructionButton;
    this.scorePrompt = scorePrompt;
    this.scoreText = scoreText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the scorecard root even when a parent is given;
    // the flag below decides whether to add it.
    View root = inflater.inflate(R.layout.scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run history, instruction, prompt, text, submit; if both score_prompt and
    // submit_button are missing, id is score_prompt when the break happens, so only that one is
    // reported.
    missingId: {
      id = R.id.history_button;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.instruction_button;
      Button instructionButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionButton == null) {
        break missingId;
      }

      id = R.id.score_prompt;
      TextView scorePrompt = ViewBindings.findChildViewById(rootView, id);
      if (scorePrompt == null) {
        break missingId;
      }

      id = R.id.score_text;
      EditText scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is never looked up, only cast, so a non-RelativeLayout root passes all checks and
      // fails here with ClassCastException.
      return new ScorecardBinding((RelativeLayout) rootView, historyButton, instructionButton,
          scorePrompt, scoreText, submitButton);
    }
    // The exception is a NullPointerException whose message carries the resource name of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
