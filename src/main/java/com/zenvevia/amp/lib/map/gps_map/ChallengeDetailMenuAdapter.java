/*
 * Backs a list of answer choices for a challenge question. init stores the answers, the chosen and
 * correct indexes, and the parent item looked up by the bundle's "ChallengeRootId", then builds
 * color settings from that parent. getView fills each row with answer text, shows a correct or
 * incorrect mark only once the question is already answered or submitted, and paints the selected
 * or unselected background. Taps record the row index in currentPosition and refresh the list, but
 * only while neither flag is set. init must run before the list asks for rows, since getCount and
 * getView read the fields it sets.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuFormatter;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChallengeDetailMenuAdapter extends MenuAdapter implements View.OnClickListener {
	public static final String TAG = "ChallengeDetailMenuAdapter";
	private LayoutInflater mInflater;
	private ArrayList<String> answerObject;
	private int selectedPosition;
	private boolean isAlreadyAnswered;
	private int correctAnswerPosition;
	/**
	 * -1 matches no row index, so no row is highlighted until a tap, or an already-answered state,
	 * sets it.
	 */
	private int currentPosition = -1;
	private Item item;
	private MenuFormatter.MenuSettings menuSettings;
	private MenuFormatter.MenuSettings appDomainSettings;
	private boolean isSubmit;
	private Context context;
	private Item parentItem;

	@Inject
	public ChallengeDetailMenuAdapter(Activity activity) {
		super(activity);
	}

	public void init(Context context,Bundle bundle,ArrayList<String> answerObject,int selectedPosition, int correctAnswerPosition,boolean isAlreadyAnswered,Item item) {
		super.init(item);
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.answerObject = answerObject;
		this.selectedPosition = selectedPosition;
		this.isAlreadyAnswered = isAlreadyAnswered;
		this.correctAnswerPosition = correctAnswerPosition;
		this.item = item;
		// Bundle.getInt returns 0 when the key is absent, so a missing id looks up item 0.
		parentItem = ItemManager.getItemForId(bundle.getInt("ChallengeRootId"));
		// Must come after parentItem is assigned, because the formatter is built from it.
		setupColors();
	}

	@Override
	public int getCount() {
		return (answerObject.size());
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index itself rather than the answer text.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MenuViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.challenge_detail_cell_menu, null);
			holder = new MenuViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.objective_name);
			holder.image = (ImageView) convertView.findViewById(R.id.objective_image);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		holder.name.setText(answerObject.get(position));
		// The index is kept as the text view's tag so onClick can read back which row was tapped,
		// even after the view is recycled.
		holder.name.setTag(position);

		if (isAlreadyAnswered || isSubmit) {
			holder.image.setVisibility(View.VISIBLE);

			if (isAlreadyAnswered) {
				// Once answered, the highlight follows the stored selection, and onClick ignores
				// taps.
				currentPosition = selectedPosition;
			}
			if (correctAnswerPosition == position) {
				// A non-empty "CorrectAnswer" property on the parent names an image that is loaded
				// asynchronously into this row. Otherwise the bundled correct drawable is set at
				// once.
				String correctImage = parentItem.getItemExtraProperty("CorrectAnswer");
				if (!Utils.isNullOrEmpty(correctImage)) {
					final MenuViewHolder menuHolder = holder;
					ImageFinder.getDrawable(correctImage, new ImageFinder.DrawableLoadedListener() {
							
							@Override
							public void onDrawableLoaded(Drawable drawable) {
								if(drawable != null){
									menuHolder.image.setImageDrawable(drawable);
								}
							}
					});
				} else {
					holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.challenge_detail_correct));
				}
			} else {
				String incorrectImage = parentItem.getItemExtraProperty("IncorrectAnswer");
				if (!Utils.isNullOrEmpty(incorrectImage)) {
					final MenuViewHolder menuHolder = holder;
					ImageFinder.getDrawable(incorrectImage, new ImageFinder.DrawableLoadedListener() {
							
							@Override
							public void onDrawableLoaded(Drawable drawable) {
								if(drawable != null){
									menuHolder.image.setImageDrawable(drawable);
								}
							}
					});
				} else {
					holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.challenge_detail_incorrect));
				}
			}

		} else {
			// INVISIBLE keeps the icon's space, so row width does not change when marks appear
			// after submit.
			holder.image.setVisibility(View.INVISIBLE);
		}

		View rowView = convertView;
		// Row height and the default background are applied first, so the selection colors below
		// can override them.
		rowView = getFormatter().setupRowHeight(rowView, item, holder.image);
		setTextColor(item, holder.name);
		rowView = getFormatter().setBackground(item, rowView);

		if (currentPosition == position) {
			String selectColor = parentItem.getItemExtraProperty("SelectedAnswerColor");
			if (!Utils.isNullOrEmpty(selectColor)) {
				// A non-empty "SelectedAnswerColor" on the parent wins over the formatter's
				// selected color.
				int selectedColor = ColorService.getColorInt(selectColor);
				rowView.setBackgroundColor(selectedColor);
			} else {
				rowView.setBackgroundColor(getFormatter().getSelectedBkgColor(item));
			}

		} else {
			String unselectColor = parentItem.getItemExtraProperty("UnselectedAnswerColor");
			if (!Utils.isNullOrEmpty(unselectColor)) {
				int unSelectedColor = ColorService.getColorInt(unselectColor);
				rowView.setBackgroundColor(unSelectedColor);
			} else {
				rowView = getFormatter().setBackground(item, rowView);
			}
		}

		rowView.setOnClickListener(this);

		return rowView;
	}
	
	@Override
	public void onClick(View v) {
		if (!isAlreadyAnswered && !isSubmit) {
			View select = v.findViewById(R.id.objective_name);
			// Reads back the index stored as the tag in getView.
			currentPosition = Integer.parseInt((select.getTag()).toString());
			((BaseAdapter)((ListView)v.getParent()).getAdapter()).notifyDataSetChanged();
		}

	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setIsSubmit(boolean isSubmitted) {
		this.isSubmit = isSubmitted;
	}

	public int getTextColor(Item row) {

		// -124 marks a color that is not set
		if (row != null && row.getCellTxtColor() != -124) {
			return row.getCellTxtColor();
		} else if (null != menuSettings && menuSettings.getChildrenTextColor() != -124) {
			return menuSettings.getChildrenTextColor();
		} else if (null != appDomainSettings && appDomainSettings.getChildrenTextColor() != -124) {
			return appDomainSettings.getChildrenTextColor();
		}
		return 0;
	}

	public void setupColors() {
		MenuFormatter menuFormatter = new MenuFormatter(parentItem);
		menuSettings = menuFormatter.getMenuSettings();
		appDomainSettings = menuFormatter.getGlobalSettings();
	}

	public void setTextColor(Item row, TextView textView) {

		int color = getTextColor(row);

		if (color != 0) {
			textView.setTextColor(color);
		}
	}

	@Override
	public int getViewTypeCount() {
		// Row 0 reports type 0 and every other row type 1, so the list only reuses row 0's view
		// for row 0.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Stored as the row view's tag so recycled rows skip findViewById.
	 */
	class MenuViewHolder {
		TextView name;
		ImageView image;
	}
}
