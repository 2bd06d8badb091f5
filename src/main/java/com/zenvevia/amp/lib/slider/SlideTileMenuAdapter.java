/*
 * Feeds a RecyclerView with side-menu tiles, each showing an item's image and name. updateData
 * replaces the whole list and triggers a full rebind, and onCreateViewHolder inflates the same
 * tile layout for every position. bind then loads the picture with Glide and sets the label and
 * its state-dependent colour. Taps are routed from the view holder to the single registered
 * ItemClickListener, which receives the item at the tapped position. The adapter's list is read by
 * both binding and click handling and is only changed through updateData.
 */
package com.zenvevia.amp.lib.slider;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.image.GlideFirstDisplayAnimation;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class SlideTileMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClicked(Item item);
    }

    /**
     * Adapter-owned copy of the items; updateData refills it instead of keeping the caller's list,
     * so later changes to that list do not reach the adapter.
     */
    private List<Item> data = new ArrayList<>();

    /**
     * Single listener, null until setListener is called; while it is null, taps are ignored.
     */
    private ItemClickListener listener;

    /**
     * Copies the items and notifies a full data change, so every visible tile rebinds; a null list
     * makes addAll throw after the old items were already cleared.
     */
    public void updateData(List<Item> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one layout is used, whatever viewType is.
        View view = inflateView(parent, R.layout.item_side_menu_tile_cell);
        return new TileMenuItemViewHolder(view);
    }

    private View inflateView(ViewGroup parent, int id) {
        // attachToRoot is false so the RecyclerView adds the view itself, but passing the parent
        // still gives the view layout params, which the holder's constructor then changes.
        return LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every holder made by onCreateViewHolder passes this check; the guard only matters if
        // other holder types are added.
        if (holder instanceof TileMenuItemViewHolder) {
            ((TileMenuItemViewHolder) holder).bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sets the text color for the side menu items navigation text. The text is set to the
     * "SideMenuItemFontColor" setting. If the text is the sync settings label and the
     * "SideMenuSettingsFontColor" setting is present, that color is used instead. Pressed and
     * focused states use "SideMenuSelectedItemFontColor".
     *
     * @param name
     *            {@link TextView} that will have its color set.
     */
    private void setSideMenuItemsTextColor(TextView name) {
        // A null view is ignored. Otherwise the colour depends on comparing the current label with
        // the sync settings string, so the text must already be set.
        if (name == null) return;

        int normalColor = ColorService.getColorInt(SettingsManager.getAppDomainSetting("SideMenuItemFontColor", "255,255,255,1.0"));
        int settingsColor = normalColor;

        // The override applies only when the label matches exactly and the settings colour is
        // neither null nor empty; any other label keeps normalColor.
        if (name.getText().equals(name.getContext().getString(R.string.sync_settings)) && !Utils.isNullOrEmpty(SettingsManager.getAppDomainSetting("SideMenuSettingsFontColor"))){
            settingsColor = ColorService.getColorInt(SettingsManager.getAppDomainSetting("SideMenuSettingsFontColor"));
        }

        int selectedColor = ColorService.getColorInt(SettingsManager.getAppDomainSetting("SideMenuSelectedItemFontColor", "255,255,255,1.0"));
        // ColorStateList picks the first state set that matches, so order matters: pressed gives
        // selectedColor, focused gives selectedColor, otherwise the empty set matches every state
        // and gives settingsColor. Placing the empty set first would hide the selected colour.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{selectedColor, selectedColor, settingsColor});
        name.setTextColor(colorStateList);
    }


    class TileMenuItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text;

        TileMenuItemViewHolder(View v) {
            super(v);
            // Forces the tile to fill its parent's width; the params exist because inflateView
            // passed the parent.
            v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            image = v.findViewById(R.id.image);
            text = v.findViewById(R.id.name);


            // The position is read when the tap happens, not at bind time, so the listener gets
            // the item currently shown. NO_POSITION, returned while the item is being removed or
            // its layout is pending, is skipped to avoid an out-of-range lookup.
            v.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(data.get(position));
                }
            });
        }

        void bind(Item item) {
            String imageUrl = item.getImageUrl();
            // A non-zero id means the image is available as a local resource, which is then loaded
            // in place of the URL.
            int imageRes = ImageFinder.getCachedImageResourceId(imageUrl);
            // Before the first layout the view's width is 0, so the image is requested at original
            // size. Example: width 0 gives override(SIZE_ORIGINAL, SIZE_ORIGINAL), while a later
            // rebind with width 320 gives override(320, SIZE_ORIGINAL), leaving the height
            // unconstrained.
            int imageWidth = image.getWidth() != 0 ? image.getWidth() : Target.SIZE_ORIGINAL;

            Glide.with(itemView.getContext())
                    .load(imageRes != 0 ? imageRes : imageUrl)
                    .override(imageWidth, Target.SIZE_ORIGINAL)
                    .transition(GenericTransitionOptions.with(new GlideFirstDisplayAnimation(imageUrl)))
                    .into(image);

            // The application object is reached through the static context and cast, which
            // requires it to be a LibraryApplication.
            UtilRequestProperty utilRequestProperty = ((LibraryApplication)LibraryApplication.context).getUtilRequestPropertyClass();

            // if request property for header required
            if(utilRequestProperty.callSubClass()){
                // When a request property is needed, the URL is passed through setRequestProperty
                // before loading; a local resource id still takes precedence. In both branches the
                // animation is keyed on the raw URL.
                Glide.with(itemView.getContext())
                        .load(imageRes != 0 ? imageRes : utilRequestProperty.setRequestProperty(imageUrl))
                        .override(imageWidth, Target.SIZE_ORIGINAL)
                        .transition(GenericTransitionOptions.with(new GlideFirstDisplayAnimation(imageUrl)))
                        .into(image);
            } else {
                Glide.with(itemView.getContext())
                        .load(imageRes != 0 ? imageRes : imageUrl)
                        .override(imageWidth, Target.SIZE_ORIGINAL)
                        .transition(GenericTransitionOptions.with(new GlideFirstDisplayAnimation(imageUrl)))
                        .into(image);
            }


            text.setText(item.getName());
            // Colors depend on the label text, so they are set after the text on every bind.
            setSideMenuItemsTextColor(text);
        }
    }

}
