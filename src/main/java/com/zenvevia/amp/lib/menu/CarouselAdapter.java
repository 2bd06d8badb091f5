/*
 * Adapter that fills carousel cells from a list of Item. setData swaps the list and asks the view
 * to refresh. getView reuses a recycled cell's binding from its tag, sets the label, and clears
 * the old image before starting the image load for the new item. Positions serve as ids, so an id
 * names a slot, not an item, across setData calls.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvevia.amp.lib.databinding.CarouselRowBinding;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;

import java.util.ArrayList;

/**
 * Cover-flow cells of the carousel menu: each item's image with its name below.
 */
public class CarouselAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<Item> data = new ArrayList<>();

	public CarouselAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<Item> data) {
		// A null list becomes an empty one, so getCount always works. A given list is kept by
		// reference, so later changes to it show only after another notification.
		this.data = data != null ? data : new ArrayList<>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Item getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarouselRowBinding binding;
		if (convertView == null) {
			binding = CarouselRowBinding.inflate(LayoutInflater.from(context), parent, false);
			// The binding rides on the row's tag so recycled rows skip inflation. A convertView
			// passed in must therefore come from this adapter.
			binding.getRoot().setTag(binding);
		} else {
			binding = (CarouselRowBinding) convertView.getTag();
		}
		Item item = getItem(position);
		binding.label.setText(item.getName());
		// Clearing first keeps a recycled cell from showing the previous item's image while the
		// new one loads. For an item with no image URL, the image stays empty.
		binding.image.setImageDrawable(null);
		if (item.getImageUrl() != null) {
			ImageFinder.getDrawableAnimateFirstDisplay(context, item.getImageUrl(), binding.image);
		}
		return binding.getRoot();
	}
}
