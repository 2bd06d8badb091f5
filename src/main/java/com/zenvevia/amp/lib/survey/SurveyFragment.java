/*
 * Runs one survey as a series of single-choice questions. SetupSurveyTask reads the questions and
 * their answers from the main database, then opens a server session, and its onPostExecute shows
 * question 0. Tapping an answer submits it in the background and starts a slide-out; when that
 * ends, DisplayNextView posts SwapViews, which slides the frame back in while loading the next
 * question or, after the last one, the thank-you message. questionIndex, surveyQuestions,
 * sessionId and the transitioning flag are shared by the tasks, the menu and these animation
 * callbacks.
 */
package com.zenvevia.amp.lib.survey;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SurveyFragment extends AmpListFragment {
	/**
	 * Read from the "Id" argument, 0 when absent; used both in the question query and in the
	 * session URL.
	 */
	private int surveyId;
	/**
	 * Null until startSession stores the server's reply; submitResponse puts it into each answer
	 * URL.
	 */
	private Integer sessionId;
	private int itemTextColor;
	/**
	 * True from an accepted answer tap until SwapViews starts the slide-in; taps in between are
	 * ignored.
	 */
	private boolean transitioning;
	private View mainFrame;
	/**
	 * Position in surveyQuestions of the question on screen; loadQuestion moves it by its dir
	 * argument.
	 */
	private int questionIndex = 0;

	/**
	 * Empty until SetupSurveyTask replaces the whole list, so nothing can be shown or tapped
	 * before then.
	 */
	ArrayList<SurveyQuestion> surveyQuestions = new ArrayList<SurveyQuestion>();
	private LinearLayout questionLayout;

	@Inject
	MenuAdapter adapter;
	@Inject
	HostProvider hostProvider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater,container,savedInstanceState,R.layout.survey);
		surveyId = getArguments().getInt("Id",0);
		transitioning = false;
		// The default string is used when the app domain has no itemtextcolor setting; the color
		// goes to the progress label, the title and the thank-you text.
		itemTextColor = ColorService.getColorInt(SettingsManager.getAppDomainSetting("itemtextcolor", "0,0,0,1.0"));
		questionLayout = (LinearLayout)v.findViewById(R.id.question_layout_1);

		mainFrame = v.findViewById(R.id.menu_layout);
		setupBackground(mainFrame);
		// Questions and the session are fetched off the main thread. onPostExecute then shows
		// question 0 if the fragment is still added.
		new SetupSurveyTask().execute();
		setHasOptionsMenu(true);
		ListView v1 = (ListView)questionLayout.findViewById(android.R.id.list);
		// No dividers, and single choice mode lets only one answer row be checked at a time.
		v1.setDividerHeight(0);
		v1.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		return v;
	}

	public void handleItemClick(long id, int position) {
		LOG.INSTANCE.d("clicked question. transitioning?"+ transitioning);

		// Taps during an animation are dropped, so one answer is submitted per question; position
		// indexes the current question's answer list, whose items getSurveyQuestions builds as
		// SurveyAnswer.
		if (!transitioning) {
			transitioning = true;
			SurveyAnswer item = (SurveyAnswer) surveyQuestions.get(questionIndex).getAnswers().get(position);
			// The submission runs in the background alongside the animation, and nothing waits for
			// it.
			new SubmitSurveyTask().execute(item.getId());

			applyRotation(position);
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// There is no Back item on the first question.
		if (questionIndex == 0) {
			return;
		}
		// Item id 2 is the one onOptionsItemSelected handles.
		menu.add(Menu.NONE, 2, Menu.NONE, "Back").setIcon(android.R.drawable.ic_media_previous);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 2: {
				if (questionIndex > 0) {
					// Moves questionIndex back and shows the previous question at once; the
					// animation that follows reloads it with dir 0, so the index is not moved
					// twice.
					loadQuestion(getView(), -1);
					applyRotation(-1);
				}
				return true;
			}
			default:
				return false;
		}
	}

	protected void startSession() {
		// Runs on the SetupSurveyTask background thread after the questions are read; the reply
		// becomes sessionId.
		String serviceUrl = hostProvider.getDataServiceUrl() + "Survey.svc/surveys/submit/" + surveyId + "/start";
		HttpAmpService ampService = new HttpAmpService(serviceUrl);
		sessionId = ampService.getInteger();
		LOG.INSTANCE.d("have session Id:" + sessionId);
	}

	protected void submitResponse(int answerId) {
		// Relies on sessionId from startSession; questions are shown only after SetupSurveyTask
		// finishes, so no answer can be tapped before the session request has returned.
		String serviceUrl = hostProvider.getDataServiceUrl() + "Survey.svc/surveys/submit/session/" + sessionId + "/" + answerId;
		HttpAmpService ampService = new HttpAmpService(serviceUrl);
		ampService.get();
	}

	public void loadQuestion(View v, int dir) {
		System.out.println("loadQuestion: "+dir);
		questionIndex = questionIndex + dir;
		// Invalidating the menu re-runs onCreateOptionsMenu, so Back appears only past the first
		// question.
		getActivity().invalidateOptionsMenu();
		// An index at or past the end shows nothing, so an empty survey never draws question 0.
		// With 3 questions, dir 1 from index 1 gives index 2 and the label "Question 3 of 3".
		if (questionIndex < surveyQuestions.size()) {
			SurveyQuestion surveyQuestion = surveyQuestions.get(questionIndex);
			String progress = "Question " + (questionIndex + 1) + " of " + surveyQuestions.size();
			String questionText = surveyQuestion.getText();
			List<Item> answers = surveyQuestion.getAnswers();

			// The shared adapter is reinitialized with this question's answers and then set on the
			// list again.
			adapter.init(getActivity(), getRootItem(), answers, MenuAdapter.MenuType.SURVEY, com.zenvevia.amp.lib.R.layout.simple_list_item_single_choice);

			TextView progressLabel = (TextView) v.findViewById(R.id.progress_label_1);
			progressLabel.setText(progress);
			progressLabel.setTextColor(itemTextColor);
			TextView titleTxtView = (TextView) v.findViewById(R.id.title_1);
			titleTxtView.setTextColor(itemTextColor);
			titleTxtView.setText(questionText);
			ListView list = (ListView) questionLayout.findViewById(android.R.id.list);
			list.setAdapter(adapter);
		}
	}

	public void setupOnItemClickListener() {
		// Routes row taps to handleItemClick, the same path onListItemClick takes.
		this.getListView().setOnItemClickListener(
				(listView, v, position, id) -> handleItemClick(id, position)
		);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		handleItemClick(id, position);
	}

	/**
	 * direction is carried through DisplayNextView into SwapViews, where it decides between
	 * advancing and reloading.
	 */
	private void applyRotation(int direction) {
		// Slide the current question out.
		Animation slideAnimation   = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);

		// When the slide-out ends, the listener posts the swap to the next view.
		slideAnimation.setAnimationListener(new DisplayNextView(direction));
		mainFrame.startAnimation(slideAnimation);
	}

	/**
	 * Runs on the UI thread once the slide-out has ended and starts the slide-in that carries the
	 * content change.
	 */
	private final class SwapViews implements Runnable {
		private final int direction;

		public SwapViews(int direction) {
			this.direction = direction;
		}

		public void run() {
			// Slides the next view in.
			Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);

			// As the slide-in starts, show the next question, or the thank-you
			// message after the last one.
			Animation.AnimationListener l = new Animation.AnimationListener() {
				// Captured when run executes, before onAnimationStart changes the index. With 3
				// questions, answering question 0 gives index 0 < 2, so "Question 2 of 3" loads;
				// answering question 2 gives index 2, not < 2, so the thank-you message shows.
				int index = questionIndex;

				public void onAnimationStart(Animation animation) {
					if (index < surveyQuestions.size() - 1) {
						// Back (-1) has already moved to the previous question, so it is only reloaded.
						loadQuestion(getView(), direction < 0 ? 0 : 1);
					} else {
						TextView thankYou = (TextView) getView().findViewById(R.id.thank_you_message);
						thankYou.setTextColor(itemTextColor);
						thankYou.setVisibility(View.VISIBLE);
						LOG.INSTANCE.d("setting question layout to gone");
						// INVISIBLE hides the question views but keeps their space in the layout.
						questionLayout.setVisibility(View.INVISIBLE);
					}
				}
				public void onAnimationEnd(Animation animation) { }
				public void onAnimationRepeat(Animation animation) { }
			};

			rotateAnimation.setAnimationListener(l);
			mainFrame.startAnimation(rotateAnimation);
			// Cleared as soon as the slide-in starts, not when it ends, so a tap during the
			// slide-in is accepted.
			transitioning = false;
		}
	}

	private ArrayList<SurveyQuestion> getSurveyQuestions(int surveyId) {
		DatabaseService mainDatabase = DatabaseManager.getMainDatabase();
		ArrayList<SurveyQuestion> surveyQuestions;
		try {
			// The unlock in finally runs even when a query or cursor call throws; the exception
			// then leaves this method without a result.
			mainDatabase.lock();
			// Questions, and below them each question's answers, come back sorted by Rank; the int
			// ids are joined straight into the SQL.
			String query = "SELECT _id, Text from SurveyQuestion WHERE SurveyId=" + surveyId + " ORDER BY Rank";
			Cursor cursor = mainDatabase.rawQuery(query);

			surveyQuestions = new ArrayList<SurveyQuestion>();
			while (cursor.moveToNext()) {
				SurveyQuestion question = new SurveyQuestion();
				int qId = cursor.getInt(cursor.getColumnIndex("_id"));
				question.setId(qId);
				question.setText(cursor.getString(cursor.getColumnIndex("Text")));

				List<Item> answers = new ArrayList<Item>();

				// One answer query runs per question row, while the lock is still held.
				query = "SELECT _id, Text from SurveyAnswer WHERE SurveyQuestionId=" + qId + " ORDER BY Rank";
				Cursor c1 = mainDatabase.rawQuery(query);
				while (c1.moveToNext()) {
					SurveyAnswer answer = new SurveyAnswer();
					answer.setId(c1.getInt(c1.getColumnIndex("_id")));
					answer.setName(c1.getString(c1.getColumnIndex("Text")));
					answer.setItemType("SurveyAnswer");
					answers.add(answer);
				}
				c1.close();
				question.setAnswers(answers);
				surveyQuestions.add(question);
			}
			cursor.close();
		} finally {
			mainDatabase.unlock();
		}
		return surveyQuestions;
	}

	private final class DisplayNextView implements Animation.AnimationListener {

		private DisplayNextView(int direction) {
			mDirection = direction;
		}

		public void onAnimationStart(Animation animation) { }
		public void onAnimationRepeat(Animation animation) { }
		public void onAnimationEnd(Animation animation) {
			// Posting defers the swap to a later turn of the UI message queue, after this callback
			// has returned.
			mainFrame.post(new SwapViews(mDirection));
		}

		private final int mDirection;
	}

	private class SubmitSurveyTask extends AsyncTask<Integer, Void, Void> {

		@Override
		protected Void doInBackground(Integer... answerId) {
			// Only the first argument is submitted; handleItemClick passes exactly one.
			submitResponse(answerId[0]);
			return null;
		}

	}

	private class SetupSurveyTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The questions are read before the session is started, and both steps run off the
			// main thread.
			surveyQuestions = getSurveyQuestions(surveyId);
			startSession();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The user may have left the survey before its questions came.
			if (!isAdded()) {
				return;
			}
			loadQuestion(getView(), 0);
		}

	}
}
