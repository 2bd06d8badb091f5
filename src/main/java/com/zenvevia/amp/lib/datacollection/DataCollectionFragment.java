/*
 * Shows a data-collection screen made of an HTML web view, an optional HTML footer web view and a
 * form built from a JSON field list in the fragment arguments. onCreateView reads colours and row
 * height from the Item's extra properties, falling back to argument settings, and then builds one
 * row per text, list or switch field. It registers required fields with a DataCollectionForm that
 * gets this fragment as its listener. Continue collects text from the EditTexts, and the list and
 * switch listeners have already stored their choices in the form; the form then validates and
 * submits, and reports back through the listener callbacks. HTML is processed off the UI thread by
 * UpdateWebviewTask, and two flags shared with the image-download callbacks decide when the
 * progress indicators fade out.
 */
package com.zenvevia.amp.lib.datacollection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import android.net.MailTo;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.res.ResourceUtils;
import com.zenvevia.amp.lib.uielements.AmpWebView;
import com.zenvevia.amp.lib.uielements.WebViewContentHeightListener;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Is passed to DataCollectionForm.init and to WebViewManager.getHtmlContent, so it receives the
 * form's validation and submission results as well as the web callbacks overridden below
 * (image-download start and end, reload).
 */
public class DataCollectionFragment extends AmpFragment implements DataCollectionFormSubmissionListener,
        AbstractWebviewManager.WebviewManagerDelegate {

    private static final String CONTINUE_BUTTON_LABEL_ARG = "continuebuttonlabel";
    private static final String SKIP_BUTTON_LABEL_ARG = "skipbuttonlabel";
    private static final String FORM_FIELDS_ARG = "formfields";
    /**
     * Field type names, compared case-insensitively with each parsed field's type. A field of any
     * other type still gets a separator in buildForm but no row.
     */
    private static final String STRING_TYPE = "text";
    private static final String SWITCH_TYPE = "switch";
    private static final String LIST_TYPE = "list";
    private static final String SUBTITLE_ARG = "subtitle";
    private static final String BKG_COLOR_ARG = "modalbackgroundcolor";
    private static final String ALLOW_SKIP_ARG = "allowskip";
    private static final String SHOW_ONCE_ARG = "showonce";

    /**
     * Maps each text field to its EditText. It is filled by getStringRow and read only when
     * Continue is pressed, because text values are not pushed into the form as they are typed.
     */
    protected Map<DataCollectionFieldTO, EditText> textValues;
    protected DataCollectionForm form;
    private AmpWebView webview;
    @Inject
    MenuManager menuManager;
    protected int textColor;
    /**
     * Starts as a dp value and stays 30 when no row height is configured or the configured one
     * fails to parse; onCreateView converts it to pixels before any row is built.
     */
    protected int cellHeight = 30;
    protected int hintTextColor;
    protected String backgroundColorStr;
    /**
     * Raw HTML from the "Content" argument. UpdateWebviewTask processes it and compares its result
     * against it, and the parking branch substitutes into it.
     */
    private String content;
    private View progressIndicator;
    private View progressIndicatorFooter;
    /**
     * Set only while an UpdateWebviewTask is running. Together with imageDownloadInProgress it
     * makes sure the progress indicators hide only after both the HTML processing and the image
     * download have finished.
     */
    private boolean cssUpdateInProgress = false;
    private boolean imageDownloadInProgress = false;
    private String itemType;
    public static final int FORM_REQUEST_CODE = 3676;
    private EditText workArouncFocusable;
    protected boolean showHtmlFooter;
    protected String htmlFooterContent;
    protected AmpWebView webviewFooter;

    protected Item item;
    /**
     * When true, ordinary links from the web views open in an external ACTION_VIEW activity. When
     * false, they open inside the app's UrlActivity.
     */
    private boolean leaveApp = false;

    private static final String USER_DATA_DONE_PROMPT_TEXT_IEP = "UserDataDonePromptText";
    public static final int FORM_RESULT_CANCELLED = 102;
    /**
     * Set as the activity result as soon as validation passes, before the submission's outcome is
     * known.
     */
    public static final int FORM_RESULT_SUBMITTED = 101;
    protected ProgressDialog mProgressDialog;
    /**
     * When true, skip and continue analytics are logged under mChallengeName instead of the root
     * item's name.
     */
    private boolean mFromChallenge = false;
    private String mChallengeName;

    protected AnalyticsManager analyticsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.data_collection);

        // item may be null. Every later read of it in this method is guarded and falls back to
        // argument settings.
        item = (Item) getArguments().get("Item");
        itemType = getArguments().getString("ItemType");
        // Passed on to WebViewManager.getHtmlContent, so a missing argument becomes the literal
        // "None" rather than null.
        if (itemType == null) {
            itemType = "None";
        }
        progressIndicator = view.findViewById(R.id.webview_progress);
        progressIndicatorFooter = view.findViewById(R.id.webview_progress_footer);
        content = getArguments().getString("Content");

        // Footer settings come from string arguments only when there is no Item. For example, a
        // "showhtmlfooter" argument of "true" enables the footer, and an absent one parses as
        // "false".
        if (item == null) {
            showHtmlFooter = Boolean.parseBoolean(getArguments().getString("showhtmlfooter", "false"));
            htmlFooterContent = getArguments().getString("htmlfootercontent");
        } else {
            showHtmlFooter = item.getItemExtraPropertyBool("showhtmlfooter", false);
            htmlFooterContent = item.getItemExtraProperty("htmlfootercontent");
            LOG.INSTANCE.d("onCreateView Item not null showhtmlheaderIEP=" + item.getItemExtraProperty("showhtmlheader"));
        }

        // The main web view is set up before leaveApp is read. This is harmless because leaveApp
        // is consulted only when a link is clicked.
        setupWebview(view);

        String externalLinks = getArguments().getString("externallinks");

        // parseBoolean is case-insensitive and treats anything but "true" as false, so "TRUE"
        // enables external links, while "yes" or "1" leave them off.
        if (!Utils.isNullOrEmpty(externalLinks)) {
            leaveApp = Boolean.parseBoolean(externalLinks);
        }

        if (showHtmlFooter) {
            setupWebviewFooter(view);
        }

        // The form must be initialised and textValues created before buildForm, because the row
        // builders call form.addRequiredField, form.addFormValue and textValues.put.
        form = new DataCollectionForm();
        ViewGroup formContainer = (ViewGroup) view.findViewById(R.id.formContainer);
        form.init(getRootItem().getId(), this);
        textValues = new HashMap<DataCollectionFieldTO, EditText>();

        // Each style value is chosen in the same order: the Item's "Children…" extra property
        // first, then the argument setting, then a hard-coded default string that ColorService
        // turns into a colour int.
        String hintTextColorStr = item != null ? item.getItemExtraProperty("ChildrenItemTextColor") : null;
        if (Utils.isNullOrEmpty(hintTextColorStr)) {
            hintTextColorStr = SettingsManager.getStringSetting(getArguments(), "ItemTextColor", "200,200,200,1");
        }
        hintTextColor = ColorService.getColorInt(hintTextColorStr);

        String textColorStr = item != null ? item.getItemExtraProperty("ChildrenCellTextColor") : null;
        if (Utils.isNullOrEmpty(textColorStr)) {
            textColorStr = SettingsManager.getStringSetting(getArguments(), "CellTextColor", "0,0,0,1");
        }
        textColor = ColorService.getColorInt(textColorStr);

        String rowHeightStr = item != null ? item.getItemExtraProperty("childrenrowheight") : null;
        if (Utils.isNullOrEmpty(rowHeightStr)) {
            rowHeightStr = SettingsManager.getAppDomainSetting("rowheight");
        }

        // A non-numeric value such as "abc" is caught and logged, and cellHeight keeps its 30 dp
        // default.
        if (!Utils.isNullOrEmpty(rowHeightStr)) {
            try {
                cellHeight = Integer.parseInt(rowHeightStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Converts the chosen dp height to pixels once, so getStringRow, getSwitchRow and the
        // spinner layout listener all compare and assign pixel values.
        cellHeight = (int) PxConverter.convertDpToPixel(cellHeight);

        backgroundColorStr = item != null ? item.getItemExtraProperty("childrencellbackgroundcolor") : null;
        if (Utils.isNullOrEmpty(backgroundColorStr)) {
            backgroundColorStr = SettingsManager.getStringSetting(getArguments(), "cellbackgroundcolor");
        }

        mFromChallenge = getArguments().getBoolean("FromChallenge", false);
        mChallengeName = getArguments().getString("ChallengeName");
        // Runs after all colours, cellHeight and backgroundColorStr are set, because the row
        // builders read them directly.
        buildForm(savedInstanceState, formContainer);
        setupContinueButton((Button) view.findViewById(R.id.continueButton));

        setupBackground(view);
        setupSkipNowButton(view);

        // The "shown" marker is written as soon as the view is created, not when the form is
        // submitted or skipped.
        handleShowOnce();

        // Shows this fragment with slide-up and slide-down animations.
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_on_up, R.anim.slide_off_down).show(this).commit();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((HasActivityComponent) getActivity()).getComponent().inject(this);

        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();

        // An absent EXTRA_FORM_ID yields 0, which skips the subscription and showForm checks
        // entirely.
        int formId = this.getActivity().getIntent().getIntExtra(EXTRA_FORM_ID, 0);

        // An unsubscribed form item closes the activity at once. A subscribed one for which
        // DataCollectionFormManager.showForm returns false gets the completion prompt instead of a
        // usable form.
        if (formId > 0) {
            Item formItem = ItemManager.getItemForId(formId);
            boolean allowed = ItemManager.isItemSubscribed(formItem);
            if (!allowed) {
                this.getActivity().finish();
            } else {
                if (!DataCollectionFormManager.showForm(formId)) {
                    showFormDialog();
                }
            }
        }
    }

    /**
     * Resolves the Item from the "Id" argument and shows a non-cancellable prompt whose only
     * button closes the activity. When no Item can be found, nothing is shown.
     */
    private void showFormDialog() {
        Item item;
        int itemId = getArguments().getInt("Id");
        // An "Id" of 0 (absent) means the Item comes from the activity intent's serialized "Item"
        // extra instead of ItemManager.
        if (itemId == 0) {
            item = (Item) this.getActivity().getIntent().getSerializableExtra("Item");
        } else {
            item = ItemManager.getItemForId(itemId);
        }

        LOG.INSTANCE.d("onCreate itemId=" + itemId);
        LOG.INSTANCE.d("onCreate item=" + item);
        String completeText = "";
        if (item != null) {
            String str = item.getItemExtraProperty(USER_DATA_DONE_PROMPT_TEXT_IEP);
            Resources res = getResources();

            String defaultStr = res.getString(R.string.userdata_done_prompt_text_default);

            // An empty or missing UserDataDonePromptText property falls back to the default string
            // resource, so a dialog is always shown when an Item exists.
            completeText = Utils.isNullOrEmpty(str) ? defaultStr : str;

            // Add the buttons
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(completeText);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    DataCollectionFragment.this.getActivity().finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setTitle("");
            // Cancellation and outside touches are disabled on the dialog itself as well as on the
            // builder, so the OK button is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When the "showonce" argument is "true", stores true under the root item's id in the
     * "DataCollectionDisplayed" preferences. apply writes asynchronously, so the call does not
     * block the UI.
     */
    private void handleShowOnce() {
        if (Boolean.valueOf(Boolean.parseBoolean(getArguments().getString(SHOW_ONCE_ARG)))) {
            SharedPreferences sharedPref = getActivity().getSharedPreferences("DataCollectionDisplayed", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(Integer.toString(getRootItem().getId()), true);
            editor.apply();
        }
    }

    /**
     * Shows the subtitle only when a "subtitle" argument exists. Otherwise the view is left as the
     * layout defines it.
     */
    public void setupSubtitle(View view) {
        String subtitle = getArguments().getString(SUBTITLE_ARG);
        if (subtitle != null) {
            TextView textView = (TextView) view.findViewById(R.id.subtitle);
            textView.setVisibility(View.VISIBLE);
            textView.setText(subtitle);
            textView.setTextColor(textColor);
        }
    }

    public void setupSkipNowButton(View view) {
        String allowSkipStr = getArguments().getString(ALLOW_SKIP_ARG);

        // A missing "allowskip" argument allows skipping. Only an explicit value other than "true"
        // hides the skip button and the "or" text.
        boolean allowSkip = allowSkipStr != null ? Boolean.parseBoolean(allowSkipStr) : true;
        Button button = (Button) view.findViewById(R.id.skipNowButton);
        final TextView orText = (TextView) view.findViewById(R.id.orText);

        if (allowSkip) {
            String skipNowLabel = getArguments().getString(SKIP_BUTTON_LABEL_ARG);
            // The skip label colour is changed only when a custom label is given, whereas the "or"
            // text always takes textColor.
            if (skipNowLabel != null) {
                button.setText(skipNowLabel);
                button.setTextColor(textColor);
            }
            orText.setTextColor(textColor);

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The name is looked up at click time through rootId. An empty name becomes a
                    // single space before it is logged.
                    String itemName = ItemManager.getItemForId(rootId).getName();
                    if (Utils.isNullOrEmpty(itemName)) {
                        itemName = " ";
                    }

                    if (mFromChallenge) {
                        analyticsManager.logEvent(mChallengeName, "Challenges_SkipUDC");
                    } else {
                        analyticsManager.logEvent(itemName, "UserDataCollection_Skip");
                    }

                    // Skipping closes the activity without calling setResult here.
                    getActivity().finish();
                }
            });
        } else {
            button.setVisibility(View.GONE);
            orText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupBackground(View view) {
        super.setupBackground(view);
    }

    private void setupContinueButton(Button button) {

        String title = getArguments().getString(CONTINUE_BUTTON_LABEL_ARG);
        if (title != null) {
            button.setText(title);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text values are read into the form first, then the form's list and switch values
                // are merged in, so validation sees the current EditText contents.
                HashMap<String, String> mFields = updateTextData();
                mFields = updateListAndSwitchData(mFields);
                // Validation errors come back through onValidateError. Submission results arrive
                // later through onSubmissionSuccess or onSubmissionFailed.
                if (form.validateData(DataCollectionFragment.this)) {
                    form.submitData(mFields);

                    getActivity().setResult(FORM_RESULT_SUBMITTED);

                    String itemName = mFromChallenge ? mChallengeName : ItemManager.getItemForId(rootId).getName();
                    analyticsManager.logEvent(itemName, "UserDataCollection_Continue");

                    // The "Submitting" dialog is shown only when a network is available.
                    // hideProgressDialog is null-safe if it was never created.
                    if (ConnectivityService.networkAvailable()) {
                        showProgressDialog();
                    }
                }
            }
        });
    }

    /**
     * Runs after a successful submission. It shows the Item's UserDataDonePromptText, if any, with
     * an OK button that closes the activity; with no text it closes the activity at once, and when
     * no Item is found it does neither.
     */
    private void showSubmitDialog() {
        Item item;
        int itemId = getArguments().getInt("Id");
        if (itemId == 0) {
            item = (Item) this.getActivity().getIntent().getSerializableExtra("Item");
        } else {
            item = ItemManager.getItemForId(itemId);
        }

        LOG.INSTANCE.d("onCreate itemId=" + itemId);
        LOG.INSTANCE.d("onCreate item=" + item);

        if (item != null) {
            String str = item.getItemExtraProperty(USER_DATA_DONE_PROMPT_TEXT_IEP);
            if (!Utils.isNullOrEmpty(str)) {

                // Add the buttons
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(str);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DataCollectionFragment.this.getActivity().finish();
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setTitle("");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                this.getActivity().finish();
            }
        }
    }

    /**
     * Parses the "formfields" argument, a JSON object whose "Fields" member is an array of field
     * objects. Missing or empty input gives an empty list.
     */
    private List<DataCollectionFieldTO> getFields() {
        String formFields = getArguments().getString(FORM_FIELDS_ARG);
        List<DataCollectionFieldTO> fields;
        if (Utils.isNullOrEmpty(formFields)) {
            LOG.INSTANCE.d("form fields is null");
            fields = new ArrayList<DataCollectionFieldTO>();
        } else {
            LOG.INSTANCE.d("form fields contains:" + formFields);
            Type collectionType = new TypeToken<Collection<DataCollectionFieldTO>>() {
            }.getType();

            GsonBuilder gsonBuilder = new GsonBuilder();
            // UPPER_CAMEL_CASE makes Gson expect capitalised JSON keys, for example "Name" for a
            // Java field called name.
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
            JsonParser parser = new JsonParser();
            JsonObject jobject = parser.parse(formFields).getAsJsonObject();
            // If the object has no "Fields" member, Gson returns null for the null element. The
            // callers check for that null.
            fields = gsonBuilder.create().fromJson(jobject.get("Fields"), collectionType);
        }
        return fields;
    }

    /**
     * Builds a fixed list of two text fields, one switch with two values and one list with three
     * values, in the same shape that getFields parses.
     */
    private List<DataCollectionFieldTO> createMockFields() {
        List<DataCollectionFieldTO> fields = new ArrayList<DataCollectionFieldTO>();
        fields.add(new DataCollectionFieldTO(STRING_TYPE, false, "FirstName", "First Name", null));
        fields.add(new DataCollectionFieldTO(STRING_TYPE, true, "LastName", "Last Name", null));
        fields.add(new DataCollectionFieldTO(SWITCH_TYPE, false, "Gender", "Gender", "Male,Female"));
        fields.add(new DataCollectionFieldTO(LIST_TYPE, false, "FavoriteFruit", "Favorite Fruit", "Banana,Papyrus,Cucumber"));
        return fields;
    }

    /**
     * Adds the rows to formContainer in field order, each preceded by a separator, with one
     * closing separator. For example, three fields give three rows and four separators, and an
     * empty list adds nothing.
     */
    private void buildForm(Bundle savedInstanceState, ViewGroup formContainer) {
        List<DataCollectionFieldTO> fields = getFields();
        if (fields == null) {
            return;
        }

        LOG.INSTANCE.d("have " + fields.size() + " fields");

        // first count up the number of text elements so we can determine if if the last one should have the "Done" get focus on the keyboard
        int totalStringTypes = getStringTypeTotalCount(fields);

        int stringCount = 0;
        for (DataCollectionFieldTO field : fields) {
            formContainer.addView(getSeparator());
            // Required fields are registered before their row is built, whatever their type,
            // including a type that gets no row.
            if (field.isRequired()) {
                form.addRequiredField(field);
            }
            if (field.getType().equalsIgnoreCase(STRING_TYPE)) {
                stringCount++;
                formContainer.addView(getStringRow(savedInstanceState, field, stringCount, totalStringTypes));
            } else if (field.getType().equalsIgnoreCase(LIST_TYPE)) {
                formContainer.addView(getSpinnerRow(savedInstanceState, field));
            } else if (field.getType().equalsIgnoreCase(SWITCH_TYPE)) {
                formContainer.addView(getSwitchRow(savedInstanceState, field));
            }
        }
        if (fields.size() > 0) {
            formContainer.addView(getSeparator());
        }

    }

    private int getStringTypeTotalCount(List<DataCollectionFieldTO> fields) {
        int stringTypes = 0;
        for (DataCollectionFieldTO field : fields) {
            if (field.getType().equalsIgnoreCase(STRING_TYPE)) {
                stringTypes++;
            }
        }
        return stringTypes;
    }

    private View getSeparator() {
        View separator = new View(this.getActivity());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) PxConverter
                .convertDpToPixel(1));

        String separatorStr = SettingsManager.getStringSetting(getArguments(), "SeparatorColor", "0,0,0,1");
        separator.setBackgroundColor(ColorService.getColorInt(separatorStr));
        separator.setLayoutParams(params);

        return separator;
    }

    /**
     * Inflates a text row and registers its EditText in textValues. The field label becomes the
     * hint, since the row has no separate caption.
     */
    private View getStringRow(Bundle savedInstanceState, final DataCollectionFieldTO field, int stringCount, int totalStringTypes) {
        View textRow = this.getLayoutInflater(savedInstanceState).inflate(R.layout.form_row_text, null);
        if (!Utils.isNullOrEmpty(backgroundColorStr)) {
            textRow.setBackgroundColor(ColorService.getColorInt(backgroundColorStr));
        }

        textRow.setMinimumHeight(cellHeight);

        EditText textView = (EditText) textRow.findViewById(R.id.textView);
        textValues.put(field, textView);

        textView.setTextColor(textColor);
        textView.setHintTextColor(hintTextColor);
        textView.setHint(field.getLabel());

        // if it is the last one, set the return to done instead of next
        int nextType = stringCount == totalStringTypes ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT;
        textView.setImeOptions(nextType);
        // Single-line mode is needed for the IME action set above to appear instead of a newline
        // key.
        textView.setSingleLine(true);
        return textRow;
    }

    /**
     * Builds a two-choice row from the field's comma-separated values. It needs at least two
     * values; entries after the second are ignored, so "Male,Female,Other" shows only Male and
     * Female.
     */
    private View getSwitchRow(Bundle savedInstanceState, final DataCollectionFieldTO field) {
        final String[] valuesArray = field.getValues().split(",");
        View row = this.getLayoutInflater(savedInstanceState).inflate(R.layout.form_row_switch, null);
        row.setMinimumHeight(cellHeight);
        if (!Utils.isNullOrEmpty(backgroundColorStr)) {
            row.setBackgroundColor(ColorService.getColorInt(backgroundColorStr));
        }
        TextView label = (TextView) row.findViewById(R.id.textView);
        label.setTextColor(textColor);
        label.setHintTextColor(hintTextColor);

        final ToggleButton toggleButton1 = (ToggleButton) row.findViewById(R.id.toggleWidget1);
        final ToggleButton toggleButton2 = (ToggleButton) row.findViewById(R.id.toggleWidget2);
        View widgetBar = row.findViewById(R.id.toggleWidgetBar);

        label.setText(field.getLabel());
        // The on and off texts are set to the same value, so each button keeps showing its own
        // choice whether it is checked or not.
        toggleButton1.setTextOff(valuesArray[0]);
        toggleButton1.setTextOn(valuesArray[0]);
        toggleButton2.setTextOff(valuesArray[1]);
        toggleButton2.setTextOn(valuesArray[1]);

        toggleButton1.setChecked(toggleButton1.isChecked());
        toggleButton2.setChecked(toggleButton2.isChecked());

        String buttonColorStr = SettingsManager.getStringSetting(getArguments(), "ButtonColor", "0,0,0,1");
        String buttonTextColorStr = SettingsManager.getStringSetting(getArguments(), "ButtonTextColor", "255,255,255,1");
        String buttonPressedColorStr = SettingsManager.getStringSetting(getArguments(), "ButtonPressedColor", "255,255,255,1");
        String buttonPressedTextColorStr = SettingsManager.getStringSetting(getArguments(), "ButtonPressedTextColor", "0,0,0,1");

        final int buttonColorInt = ColorService.getColorInt(buttonColorStr);
        final int buttonTextColorInt = ColorService.getColorInt(buttonTextColorStr);
        final int buttonPressedColorInt = ColorService.getColorInt(buttonPressedColorStr);
        final int buttonPressedTextColorInt = ColorService.getColorInt(buttonPressedTextColorStr);

        toggleButton1.setTextColor(buttonTextColorInt);
        toggleButton2.setTextColor(buttonTextColorInt);

        // Both buttons start with the normal colour. The pressed colour is applied only in the
        // listeners after a button becomes checked.
        GradientDrawable buttonDrawable = getGradientDrawable(buttonColorInt);

        toggleButton1.setBackgroundDrawable(buttonDrawable);
        toggleButton2.setBackgroundDrawable(buttonDrawable);

        widgetBar.setBackgroundColor(Color.TRANSPARENT);

        // Records whichever toggle is already checked when the row is built, or clears the field's
        // value if neither is.
        if (toggleButton1.isChecked()) {
            form.addFormValue(field, valuesArray[0]);
        } else if (toggleButton2.isChecked()) {
            form.addFormValue(field, valuesArray[1]);
        } else {
            form.removeFormValue(field);
        }

        // The two listeners keep the buttons exclusive. Checking one unchecks the other, and
        // unchecking the only checked button re-checks it, so once a choice is made one stays
        // selected. For example, with button 1 checked, tapping button 2 unchecks button 1, which
        // restores its normal colours because button 2 is now checked; button 2's value is then
        // stored.
        toggleButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggleButton2.setChecked(false);
                    form.addFormValue(field, valuesArray[0]);
                    toggleButton1.setBackgroundDrawable(getGradientDrawable(buttonPressedColorInt));
                    toggleButton1.setTextColor(buttonPressedTextColorInt);
                } else {
                    // Reaching this branch with the other button unchecked means the user tapped
                    // the selected button. Re-checking it fires this listener again with isChecked
                    // true, which re-stores the same value.
                    if (!toggleButton2.isChecked()) {
                        toggleButton1.setChecked(true);
                    } else {
                        toggleButton1.setBackgroundDrawable(getGradientDrawable(buttonColorInt));
                        toggleButton1.setTextColor(buttonTextColorInt);
                    }
                }
            }
        });
        toggleButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggleButton1.setChecked(false);
                    form.addFormValue(field, valuesArray[1]);
                    toggleButton2.setBackgroundDrawable(getGradientDrawable(buttonPressedColorInt));
                    toggleButton2.setTextColor(buttonPressedTextColorInt);
                } else {
                    if (!toggleButton1.isChecked()) {
                        toggleButton2.setChecked(true);
                    } else {
                        toggleButton2.setBackgroundDrawable(getGradientDrawable(buttonColorInt));
                        toggleButton2.setTextColor(buttonTextColorInt);
                    }
                }
            }
        });

        return row;
    }

    /**
     * Builds a fresh rounded background with 5-pixel corners and a 5-pixel stroke in the fill
     * colour, so the border does not show as a separate colour.
     */
    private GradientDrawable getGradientDrawable(int buttonColorInt) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(buttonColorInt);
        gradientDrawable.setCornerRadius(5f);
        gradientDrawable.setStroke(5, buttonColorInt);
        return gradientDrawable;
    }

    /**
     * Builds a spinner row whose first entry is a "Select..." placeholder, so a value is stored
     * only after a real option is chosen.
     */
    private View getSpinnerRow(Bundle savedInstanceState, final DataCollectionFieldTO field) {
        String[] tmpArray = field.getValues().split(",");
        // For the values "A,B" the spinner array becomes ["Select...", "A", "B"], and selecting
        // index 2 stores "B".
        String[] valuesArray = new String[tmpArray.length + 1];
        // add the the default text info to spinner and start the values from 1
        valuesArray[0] = "Select...";
        System.arraycopy(tmpArray, 0, valuesArray, 1, tmpArray.length);

        final String[] fValuesArray = valuesArray;

        final View row = this.getLayoutInflater(savedInstanceState).inflate(R.layout.form_row_spinner, null);
        if (!Utils.isNullOrEmpty(backgroundColorStr)) {
            row.setBackgroundColor(ColorService.getColorInt(backgroundColorStr));
        }

        final TextView textView = (TextView) row.findViewById(R.id.textView);
        textView.setText(field.getLabel());
        textView.setTextColor(textColor);
        textView.setHintTextColor(hintTextColor);
        // Runs once after the first layout pass, because it removes itself first. A label no
        // taller than cellHeight forces the row to exactly cellHeight, while a taller, wrapped
        // label keeps the row's natural height.
        row.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Before Jelly Bean only the older removeGlobalOnLayoutListener name exists; later
                // versions use removeOnGlobalLayoutListener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    row.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    row.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                LOG.INSTANCE.d("getSpinnerRow onGlobalLayout " + textView.getHeight() + "---cellHeight=" + cellHeight);
                if (textView.getHeight() <= cellHeight) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight);
                    row.setLayoutParams(params);
                }
            }
        });

        final Spinner spinner = (Spinner) row.findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, valuesArray);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                // Child 0 is the view showing the current selection. It is right-aligned and
                // recoloured on every selection because the adapter's simple_list_item_1 view does
                // not carry these styles.
                TextView tv = (TextView) parent.getChildAt(0);
                if (tv != null) {
                    tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                if (index == 0) {
                    // Deselect the choosing of the select..
                    form.removeFormValue(field);
                } else {
                    // The index maps straight into the array that includes the placeholder, so
                    // index 1 is the first real value.
                    String selectedValue = fValuesArray[index];
                    form.addFormValue(field, selectedValue);
                }
                if (tv != null) {
                    tv.setTextColor(textColor);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                form.removeFormValue(field);
            }
        });
        return row;
    }

    /**
     * Returns a map from field name to raw text and updates the form. The text is trimmed only to
     * test for emptiness, so "  " clears the value, while " Ann " is stored with its spaces.
     */
    protected HashMap<String, String> updateTextData() {
        HashMap<String, String> mFields = new HashMap<String, String>();
        for (DataCollectionFieldTO field : textValues.keySet()) {
            EditText view = textValues.get(field);
            String stringValue = view.getText().toString();
            if (stringValue != null && stringValue.trim().length() > 0) {
                form.addFormValue(field, stringValue);

                mFields.put(field.getName(), stringValue);
            } else {
                form.removeFormValue(field);
            }

        }
        return mFields;
    }

    /**
     * Reparses the fields from the arguments and copies every value the form holds into mFields
     * under the value's own key. This includes any text values just added, and a later put with
     * the same key replaces the earlier entry.
     */
    protected HashMap<String, String> updateListAndSwitchData(HashMap<String, String> mFields) {
        //add list and switch type as well to submit form
        List<DataCollectionFieldTO> fields = getFields();
        if (fields == null) {
            return mFields;
        }
        for (int i = 0; i < fields.size(); i++) {
            DataCollectionForm.SubmitObjectTO value = this.form.getFormValues(fields.get(i));

            // don't add this field if no value was chosen for it
            if (value == null) {
                continue;
            }

            String keyValue = value.key + "---" + value.value;
            LOG.INSTANCE.d("updateListAndSwitchData keyValue=" + keyValue);

            mFields.put(value.key, value.value);
        }

        return mFields;
    }

    @Override
    public void onValidateError(String title, String message) {
        // Validation messages are shown as an alert through AlertService.
        AlertService.presentAlert(getActivity(), title, message);
    }

    /**
     * Replaces the server's code and message with fixed error strings, then resets the form's
     * submit task after the alert is shown.
     */
    @Override
    public void onSubmissionFailed(int responseCode, String message) {
        hideProgressDialog();
        Resources res = getResources();
        String title = res.getString(R.string.userdata_submit_error_title);
        String errorMessage = res.getString(R.string.userdata_submit_error_message);
        this.showAlert(getActivity(), title, errorMessage);

        form.resetSubmitTask();

    }

    @Override
    public void onSubmissionSuccess(Map<String, String> fields) {
        // The progress dialog is dismissed before the done prompt, so both are never on screen
        // together.
        hideProgressDialog();

        showSubmitDialog();
    }

    /**
     * Configures the main web view with JavaScript, the "amp" bridge and a no-cache policy, starts
     * loading its content, and installs a client that routes links by scheme.
     */
    public void setupWebview(View view) {
        if (webview == null) {
            webview = (AmpWebView) view.findViewById(R.id.webview);
        }
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);

        // Pages can call amp.playMedia(url) through this bridge because JavaScript is enabled on
        // the line above.
        webview.addJavascriptInterface(new JavascriptInterface(), "amp");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWillNotCacheDrawing(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        loadWebviewContent(view);
        // The first reported content height (in dp) becomes the minimum height, converted to
        // pixels. The listener then removes itself, so later height changes do not resize the
        // view.
        webview.setChangeContentListener(new WebViewContentHeightListener() {

            @Override
            public void updateContentHeight(int height) {
                webview.setMinimumHeight((int) PxConverter.convertDpToPixel(height));
                webview.removeChangeContentListener();
            }
        });
        webview.setWebViewClient(new AmpWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Checks use contains, not a prefix test, and run in a fixed order: share, spreo,
                // mailto, tel, sms, then any other URL. A URL containing several of these markers
                // is handled by the first one that matches.
                if (url.contains("share://")) {
                    String shareData = url.replaceFirst("share://", "");
                    String[] sharedDataParts = shareData.split("&");
                    String urlText = "";
                    String urlValue = "";
                    for (int i = 0; i < sharedDataParts.length; i++) {
                        if (sharedDataParts[i].contains("text=")) {
                            String rawText = sharedDataParts[i].replaceFirst("text=", "");
                            try {
                                urlText = URLDecoder.decode(rawText, "UTF-8");
                            } catch (Exception e) {
                                // keep the previous value
                            }
                        } else if (sharedDataParts[i].contains("url=")) {
                            String rawValue = sharedDataParts[i].replaceFirst("url=", "");
                            try {
                                urlValue = URLDecoder.decode(rawValue, "UTF-8");
                            } catch (Exception e) {
                                // keep the previous value
                            }
                        }
                    }


                    String shareBody = urlText + "\n" + urlValue;

                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setType("text/plain");
                    DataCollectionFragment.this.startActivity(sharingIntent);

                    return true;
                } else if (url.contains("spreo://")) {
                    int start = url.indexOf("spreo://");
                    int length = "spreo://".length();
                    String path = url.substring(start + length);
                    navManager.getSpreoIntent(DataCollectionFragment.this.getActivity(), path);
                    return true;
                } else if (url.contains("mailto:")) {
                    // MailTo.parse splits the mailto URL into recipient, subject, cc and body,
                    // which are copied into a plain-text ACTION_SEND shown through a chooser.
                    MailTo mailTo = MailTo.parse(url);

                    LOG.INSTANCE.d("show email " + url);
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailTo.getSubject());
                    // The CC extra is set only when the mailto URL has a cc part. Otherwise null
                    // is put.
                    emailIntent.putExtra(android.content.Intent.EXTRA_CC, mailTo.getCc() != null ? new String[]{mailTo.getCc()} : null);
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailTo.getBody());

                    DataCollectionFragment.this.startActivity(Intent.createChooser(emailIntent, null));
                    view.reload();
                    return true;
                } else if (url.contains("tel:")) {
                    try {
                        // ACTION_DIAL opens the dialer with the number pre-filled and places no
                        // call. A device without a dialer gets a toast instead of a crash.
                        final Intent myIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        DataCollectionFragment.this.startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(DataCollectionFragment.this.getActivity(), "No activity found to handle that action", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url.contains("sms:")) {
                    try {
                        //sms:Phone Number
                        final Intent myIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        DataCollectionFragment.this.startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(DataCollectionFragment.this.getActivity(), "No activity found to handle that action", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url != null && (!url.contains("settings://") && !url.contains("internal://"))) {
                    if (leaveApp) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        // In-app mode hands the URL to UrlActivity through the "Content" extra.
                        Intent intent = new Intent();
                        intent.putExtra("Content", url);
                        intent.setClass(LibraryApplication.context, UrlActivity.class);
                        DataCollectionFragment.this.startActivity(intent);

                        return true;
                    }

                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LOG.INSTANCE.i("onPageFinished() url=" + url);
                // Every finished page with a non-empty URL is logged, with the URL as the event
                // name.
                if (!Utils.isNullOrEmpty(url)) {
                    analyticsManager.logEvent(url, "WebView_ViewWebsite");
                }
            }
        }.init(getActivity(), null));
    }

    /**
     * Same setup and link routing as setupWebview, applied to the footer web view, which is made
     * visible here because it is only set up when showHtmlFooter is true.
     */
    public void setupWebviewFooter(View view) {
        if (webviewFooter == null) {
            webviewFooter = (AmpWebView) view.findViewById(R.id.webview_footer);
        }
        webviewFooter.setVisibility(View.VISIBLE);
        webviewFooter.setHorizontalScrollBarEnabled(false);
        webviewFooter.getSettings().setJavaScriptEnabled(true);

        webviewFooter.addJavascriptInterface(new JavascriptInterface(), "amp");
        webviewFooter.setWebChromeClient(new WebChromeClient());
        webviewFooter.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webviewFooter.setWillNotCacheDrawing(true);
        webviewFooter.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webviewFooter.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        loadWebviewFooterContent(view);
        webviewFooter.setChangeContentListener(new WebViewContentHeightListener() {

            @Override
            public void updateContentHeight(int height) {
                webviewFooter.setMinimumHeight((int) PxConverter.convertDpToPixel(height));
                webviewFooter.removeChangeContentListener();
            }
        });
        webviewFooter.setWebViewClient(new AmpWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.contains("share://")) {
                    String shareData = url.replaceFirst("share://", "");
                    String[] sharedDataParts = shareData.split("&");
                    String urlText = "";
                    String urlValue = "";
                    for (int i = 0; i < sharedDataParts.length; i++) {
                        if (sharedDataParts[i].contains("text=")) {
                            String rawText = sharedDataParts[i].replaceFirst("text=", "");
                            try {
                                urlText = URLDecoder.decode(rawText, "UTF-8");
                            } catch (Exception e) {
                                // keep the previous value
                            }
                        } else if (sharedDataParts[i].contains("url=")) {
                            String rawValue = sharedDataParts[i].replaceFirst("url=", "");
                            try {
                                urlValue = URLDecoder.decode(rawValue, "UTF-8");
                            } catch (Exception e) {
                                // keep the previous value
                            }
                        }
                    }

                    String shareBody = urlText + "\n" + urlValue;

                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setType("text/plain");
                    DataCollectionFragment.this.startActivity(sharingIntent);

                    return true;
                } else if (url.contains("spreo://")) {
                    int start = url.indexOf("spreo://");
                    int length = "spreo://".length();
                    String path = url.substring(start + length);
                    navManager.getSpreoIntent(DataCollectionFragment.this.getActivity(), path);
                    return true;
                } else if (url.contains("mailto:")) {
                    MailTo mailTo = MailTo.parse(url);

                    LOG.INSTANCE.d("show email " + url);
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailTo.getSubject());
                    emailIntent.putExtra(android.content.Intent.EXTRA_CC, mailTo.getCc() != null ? new String[]{mailTo.getCc()} : null);
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailTo.getBody());

                    DataCollectionFragment.this.startActivity(Intent.createChooser(emailIntent, null));
                    view.reload();
                    return true;
                } else if (url.contains("tel:")) {
                    try {
                        final Intent myIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        DataCollectionFragment.this.startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(DataCollectionFragment.this.getActivity(), "No activity found to handle that action", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url.contains("sms:")) {
                    try {
                        //sms:Phone Number
                        final Intent myIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        DataCollectionFragment.this.startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(DataCollectionFragment.this.getActivity(), "No activity found to handle that action", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url != null && (!url.contains("settings://") && !url.contains("internal://"))) {
                    if (leaveApp) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Content", url);
                        intent.setClass(LibraryApplication.context, UrlActivity.class);
                        DataCollectionFragment.this.startActivity(intent);

                        return true;
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LOG.INSTANCE.d("onPageFinished() url=" + url);
                if (!Utils.isNullOrEmpty(url)) {
                    analyticsManager.logEvent(url, "WebView_ViewWebsite");
                }
            }
        }.init(getActivity(), null));
    }

    /**
     * Chooses the main content source. "Html"="eula" loads a bundled asset, "attribution" loads a
     * raw resource through UpdateWebviewTask, and any other Html value gives an empty page. A
     * parking percentage fills in the Content template synchronously, and otherwise Content itself
     * is processed in the background.
     */
    public void loadWebviewContent(View view) {
        String html = getArguments().getString("Html");

        if (html != null) {
            String content = null;
            if (html.equalsIgnoreCase("eula")) {
                webview.loadUrl("file:///android_asset/eula.html");
                return;
            } else if (html.equalsIgnoreCase("attribution")) {
                content = ResourceUtils.loadResToString(R.raw.attribution, getActivity());
            }
            // content stays null for any Html value other than "attribution", which falls through
            // to a blank page.
            if (content != null) {
                new UpdateWebviewTask(view, false).execute(content);
            } else {
                loadWebviewContent("<html><body></body></html>", view);
            }
        } else if (getArguments().getString("parkingPercentFull") != null) {
            String percentFull = getArguments().getString("parkingPercentFull");
            // Both the plain "%i%" placeholder and its entity-encoded form are replaced. The value
            // is followed by "&#37;", the HTML entity for a percent sign, so "75" renders as
            // "75%".
            String parkingContent = this.content.replace("%i%", percentFull + "&#37;").replace("&#37;i&#37;", percentFull + "&#37;");
            // Unlike UpdateWebviewTask, this call passes false and runs on the UI thread before
            // loading.
            parkingContent = new WebViewManager(rootId).getHtmlContent(this, parkingContent, false, itemType);

            loadWebviewContent(parkingContent, view);
        } else {
            loadCachedFile(true, view, false);
        }
    }

    /**
     * An empty footer content argument or property loads a blank page, so the footer never shows
     * stale HTML.
     */
    public void loadWebviewFooterContent(View view) {
        if (!Utils.isNullOrEmpty(htmlFooterContent)) {
            loadCachedFile(true, view, true);
        } else {
            loadWebviewFooterContent("<html><body></body></html>", view);
        }
    }

    private void loadCachedFile(boolean downloadImages, View view, boolean isFooter) {
        // A footer task processes the footer content, any other task the main content argument;
        // downloadImages is not read here.
        new UpdateWebviewTask(view, isFooter).execute(isFooter ? htmlFooterContent : content);
    }


    /**
     * Looks the web view up in the given root view rather than using the field. A null view, for
     * example getView() before creation, makes the call do nothing.
     */
    private void loadWebviewContent(String content, View view) {
        if (view != null) {
            WebView webview = (WebView) view.findViewById(R.id.webview);
            webview.setBackgroundColor(Color.TRANSPARENT);
            // With this base URL, relative references in the HTML resolve against the app's
            // drawable resources.
            webview.loadDataWithBaseURL("file:///android_res/drawable/", content, "text/html", "UTF8", null);

        }
    }

    /**
     * The view argument only guards against a null root; the footer field is used directly.
     */
    private void loadWebviewFooterContent(String content, View view) {
        if (view != null) {
            webviewFooter.setBackgroundColor(Color.TRANSPARENT);
            webviewFooter.loadDataWithBaseURL("file:///android_res/drawable/", content, "text/html", "UTF8", null);
        }
    }

    /**
     * Hides the indicators only if no HTML update is still running. Otherwise
     * UpdateWebviewTask.onPostExecute hides them when it finishes.
     */
    @Override
    public void onCompleteImageDownload() {
        imageDownloadInProgress = false;
        if (!cssUpdateInProgress) {
            hideProgressIndicator();
            hideProgressIndicatorFooter();
        }
    }

    @Override
    public void onStartImageDownload() {
        // Shows both indicators even when the footer is not in use; the footer one is null-checked
        // before it is touched.
        imageDownloadInProgress = true;
        showProgressIndicator();
        showProgressIndicatorFooter();
    }

    private void showProgressIndicator() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressIndicator() {
        if (progressIndicator != null) {
            // Hiding fades the indicator's alpha over 1000 ms. On API 12 and later the view stays
            // VISIBLE but transparent.
            animateAlphaFadeCompat(progressIndicator, false, 1000);
        }
    }

    private void showProgressIndicatorFooter() {
        if (progressIndicatorFooter != null) {
            progressIndicatorFooter.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressIndicatorFooter() {
        if (progressIndicatorFooter != null) {
            animateAlphaFadeCompat(progressIndicatorFooter, false, 1000);
        }
    }

    /**
     * On API 12 and later, animates alpha to 1 or 0 over duration milliseconds. Earlier versions
     * switch between VISIBLE and INVISIBLE at once, so there is no fade.
     */
    private void animateAlphaFadeCompat(View view, boolean setAlpha, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            float alpha = setAlpha ? 1f : 0f;
            view.animate().alpha(alpha).setDuration(duration);
        } else {
            view.setVisibility(setAlpha ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showAlert(Activity activity,String title, String message) {
        // A null or finishing activity gets no dialog, because a dialog cannot be attached to a
        // window that is being torn down.
        if (activity != null) {

            if (activity.isFinishing()) {
                return;
            }

            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle(title);
            alert.setMessage(message);
            alert.setPositiveButton(android.R.string.ok, null);
            alert.setCancelable(false);
            alert.show();
        }
    }

    /**
     * Processes one HTML string through WebViewManager on a background thread and loads the result
     * into the main or footer web view on the UI thread. While it runs, cssUpdateInProgress holds
     * back the image-download callback from hiding the indicators.
     */
    private class UpdateWebviewTask extends AsyncTask<String, Void, String> {

        private View view;
        private boolean isFooter;

        public UpdateWebviewTask(View view, boolean isFooter) {
            this.view = view;
            this.isFooter = isFooter;
        }

        @Override
        protected void onPreExecute() {
            // The main web view fades out over 2000 ms for every task, including footer tasks, and
            // fades back in at the end of onPostExecute.
            animateAlphaFadeCompat(webview, false, 2000);
            cssUpdateInProgress = true;
            showProgressIndicator();
            if (isFooter) {
                showProgressIndicatorFooter();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread with the first parameter only. Passing the fragment lets
            // WebViewManager call the image-download and reload callbacks.
            return new WebViewManager(rootId).getHtmlContent(DataCollectionFragment.this, params[0], true, itemType);
        }

        @Override
        protected void onPostExecute(String content) {
            super.onPostExecute(content);

            // The main view is loaded only when processing changed the HTML. A result identical to
            // the stored Content string leaves the view as it is.
            if (!isFooter && !content.equals(DataCollectionFragment.this.content)) {
                loadWebviewContent(content, view);
            }
            // A footer result is loaded only while the footer is enabled and has content. A
            // main-content task never touches the footer.
            if (showHtmlFooter && isFooter && !Utils.isNullOrEmpty(htmlFooterContent)) {
                loadWebviewFooterContent(content, view);
            }
            // If an image download is still running, onCompleteImageDownload hides the indicators
            // later instead.
            if (!imageDownloadInProgress) {
                hideProgressIndicator();
                hideProgressIndicatorFooter();
            }
            cssUpdateInProgress = false;
            animateAlphaFadeCompat(webview, true, 2000);
        }
    }

    public final class JavascriptInterface {
        /**
         * The annotation is what lets page JavaScript call this method on API 17 and later.
         * playMedia opens the track URL as audio/mpeg in any player app, and only logs an error
         * when none is installed.
         */
        @android.webkit.JavascriptInterface
        public void playMedia(String track) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(track), "audio/mpeg");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                LOG.INSTANCE.e("Error when starting player activity", ex);
            }
        }
    }

    /**
     * Clears the RAM cache only (false keeps disk files) and loads str directly into the main web
     * view. The footer reloads its raw footer content without WebViewManager processing.
     */
    @Override
    public void reloadWebview(String str) {
        webview.clearCache(false);
        webview.clearView();
        loadWebviewContent(str, getView());

        if (showHtmlFooter && !Utils.isNullOrEmpty(htmlFooterContent)) {
            webviewFooter.clearCache(false);
            loadWebviewFooterContent(htmlFooterContent, getView());
        }
    }

    public static final String EXTRA_FORM_ID = "EXTRA_FORM_ID";

    /**
     * Stores the dialog so that onSubmissionSuccess and onSubmissionFailed can dismiss it.
     */
    public void showProgressDialog() {
        mProgressDialog = ProgressDialog.show(getActivity(), null, "Submitting");
    }

    /**
     * The reference is kept after dismissing, so a second call dismisses the same dialog again.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
