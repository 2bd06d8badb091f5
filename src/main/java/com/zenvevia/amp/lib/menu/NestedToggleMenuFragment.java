/*
 * Shows the child items of one menu item as a row of toggle buttons above a pager, where each
 * button opens the page for its item. onCreateView loads the items for the "Id" argument and reads
 * four button colors from app settings. It then builds one button per item in initNestedToggles
 * and attaches a SectionsPagerAdapter whose pages are fragments resolved through navManager. A tap
 * moves the pager, recolors the buttons and calls onTabSelected, which tells the previous page it
 * is hidden and the new page it is shown. navManager is set in onCreate and must exist before the
 * adapter creates any page.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.interfaces.HideFragment;
import com.zenvevia.amp.lib.menu.interfaces.ShowedFragment;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NestedToggleMenuFragment extends AmpFragment {

    /**
     * Holds one button layout per item, in item order, so a list index equals the pager position.
     * Each layout has the title TextView at child 0 and the subtitle at child 1. The recoloring
     * loops cast both children on that basis.
     */
    private ArrayList<LinearLayout> horizontalScrollViewLLList;
    private NonSwipeableViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Starts at the int default 0, so the first onTabSelected also calls onTabUnselected for
     * position 0.
     */
    private int mCurrentTabPosition;

    private int currentPosition = 0;
    /**
     * Page count returned by getCount. It is fixed at the item count when the view is built.
     */
    private int noOfTabs;
    private List<Item> itemList;
    /**
     * Color ints derived from the app settings in onCreateView. The pressed pair marks the
     * selected button and the other pair marks the rest.
     */
    private int buttonColor;
    private int buttonColorPressed;
    private int buttontextColor;
    private int buttontextColorPressed;

    public NestedToggleMenuFragment() {
        super();
        this.horizontalScrollViewLLList = new ArrayList<>();
    }

    /**
     * The page fragment last told it is shown. onTabSelected sets it, and onShowedFragment fills
     * it if it is still null.
     */
    public Fragment visibleFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.activity_nested_toggle_menu);
        LOG.INSTANCE.d("onCreateView getArguments().getInt(\"Id\")=" + getArguments().getInt("Id"));
        // Requires non-null arguments. If the "Id" key is absent, Bundle.getInt gives 0 and the
        // items for id 0 are loaded.
        itemList = ItemManager.getMenuItems(getArguments().getInt("Id"));
        noOfTabs = itemList.size();

        // Each setting is a comma-separated color string, with the default used when the app has
        // no value. The colors are read before initNestedToggles because buttons are colored as
        // they are built.
        String buttonColorSettingKey = "buttoncolor";
        String buttonColorSettingDefault = "0,0,0,1.0";
        String buttonColorPressedSettingKey = "buttonpressedcolor";
        String buttonColorPressedSettingDefault = "0,0,0,1.0";

        String buttontextColorSettingKey = "buttontextcolor";
        String buttontextColorSettingDefault = "255,255,255,1.0";
        String buttontextColorPressedSettingKey = "buttonpressedtextcolor";
        String buttontextColorPressedSettingDefault = "255,255,255,1.0";

        String buttonColorString = SettingsManager.getAppDomainSetting(buttonColorSettingKey, buttonColorSettingDefault);
        String buttonColorPressedString = SettingsManager.getAppDomainSetting(buttonColorPressedSettingKey, buttonColorPressedSettingDefault);

        String buttontextColorString = SettingsManager
                .getAppDomainSetting(buttontextColorSettingKey, buttontextColorSettingDefault);
        String buttontextColorPressedString = SettingsManager.getAppDomainSetting(buttontextColorPressedSettingKey,
                buttontextColorPressedSettingDefault);

        buttonColor = ColorService.getColorInt(buttonColorString);
        buttonColorPressed = ColorService.getColorInt(buttonColorPressedString);
        buttontextColor = ColorService.getColorInt(buttontextColorString);
        buttontextColorPressed = ColorService.getColorInt(buttontextColorPressedString);

        // Builds the buttons before the adapter exists. This works because the click handlers read
        // mViewPager and mSectionsPagerAdapter only when tapped.
        initNestedToggles(v);

        // The child fragment manager keeps the page fragments nested under this fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());

        mViewPager = (NonSwipeableViewPager)v.findViewById(R.id.nested_toggle_pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A tap calls setCurrentItem, which fires onPageSelected when the page changes. So a tap
        // recolors the buttons twice, once in its handler and once in pageSelected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                pageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return v;
    }

    /**
     * Gives the pressed colors to the button at position and the normal colors to every other
     * button. Example with three buttons and position 1: button 1 gets pressed colors, and buttons
     * 0 and 2 get normal colors.
     */
    public void pageSelected(int position) {
        LOG.INSTANCE.d("pageSelected position=" + position);
        currentPosition = position;
        for (int x = 0; x < horizontalScrollViewLLList.size(); x++) {
            if (x == position) {
                horizontalScrollViewLLList.get(x).setBackgroundColor(buttonColorPressed);
                ((TextView)horizontalScrollViewLLList.get(x).getChildAt(0)).setTextColor(buttontextColorPressed);
                ((TextView)horizontalScrollViewLLList.get(x).getChildAt(1)).setTextColor(buttontextColorPressed);
            } else {
                horizontalScrollViewLLList.get(x).setBackgroundColor(buttonColor);
                ((TextView)horizontalScrollViewLLList.get(x).getChildAt(0)).setTextColor(buttontextColor);
                ((TextView)horizontalScrollViewLLList.get(x).getChildAt(1)).setTextColor(buttontextColor);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No component injects this fragment, so it takes the app's navigation manager.
        navManager = LibraryApplication.getNavigationManager();
    }


    private void initNestedToggles(View v) {
        // initiate views
        LinearLayout menu_holder = (LinearLayout)v.findViewById(R.id.menu_holder);
        horizontalScrollViewLLList.clear();

        LinearLayout.LayoutParams params;
        // For 1 to 3 items the screen width is split evenly, otherwise into quarters, and 30 px is
        // taken off for the 15 px margins on each side. Example: a 1080 px screen gives 510 px per
        // button for 2 items and 240 px for 6 items. With no items the else branch runs and the
        // loop adds nothing.
        int screenWidth = DeviceInfo.getScreenWidth();
        int size = itemList.size();
        if (size > 0 && size <= 3) {
            params = new LinearLayout.LayoutParams(screenWidth / size - (30), LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(screenWidth / 4 - (30), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // A single params object is shared by every button, so all buttons get the same width and
        // margins.
        for (int i = 0; i < itemList.size(); i++) {
            Item item = itemList.get(i);
            LinearLayout ll = new LinearLayout(getActivity());
            params.setMargins(15, 15, 15, 15);
            ll.setLayoutParams(params);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setPadding(15, 15, 15, 15);
            ll.setBackgroundColor(buttonColor);

            TextView tv = new TextView(getActivity());
            tv.setText(item.getName());
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);

            // setTextAppearance(int) exists from API 23, and older versions need the overload that
            // takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                tv.setTextAppearance(android.R.style.TextAppearance_Medium);
            } else {

                tv.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
            }

            // Long titles wrap to at most two lines and then end with an ellipsis.
            tv.setMaxLines(2);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(buttontextColor);
            tv.setEllipsize(TextUtils.TruncateAt.END);

            TextView tsv = new TextView(getActivity());
            String subtitle = item.getItemExtraProperty("Subtitle");
            // A missing subtitle only hides the view. It is still added as child 1, so the casts
            // in the recoloring loops keep working.
            if (Utils.isNullOrEmpty(subtitle)) {
                tsv.setVisibility(View.GONE);
            } else {
                tsv.setVisibility(View.VISIBLE);
                tsv.setText(subtitle);
            }
            tsv.setMaxLines(2);
            tsv.setEllipsize(TextUtils.TruncateAt.END);
            tsv.setGravity(Gravity.CENTER);
            tsv.setTextColor(buttontextColor);

            ll.addView(tv);
            ll.addView(tsv);
            // onTabSelected and onShowedFragment read this tag back with an int cast, which needs
            // an Integer here.
            ll.setTag(item.getId());
            menu_holder.setBackgroundColor(buttonColor);
            menu_holder.addView(ll);
            horizontalScrollViewLLList.add(ll);
            // The title's tag holds the position as a string, and the click handler parses it back
            // to choose the page.
            tv.setTag(String.valueOf(i));
            // The first button starts pressed, matching the pager's initial page 0.
            if (i == 0) {
                tv.setTextColor(buttontextColorPressed);
                tsv.setTextColor(buttontextColorPressed);
                ll.setBackgroundColor(buttonColorPressed);
            }

            ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LinearLayout ll = (LinearLayout)view;
                    TextView tv = (TextView)ll.getChildAt(0);

                    // The index comes from the title tag set when the button was built. For the
                    // third button it is "2", which selects page 2.
                    int index = Integer.parseInt(tv.getTag().toString());
                    mViewPager.setCurrentItem(index);

                    for (int x = 0; x < horizontalScrollViewLLList.size(); x++) {
                        if (x == index) {
                            horizontalScrollViewLLList.get(x).setBackgroundColor(buttonColorPressed);
                            ((TextView)horizontalScrollViewLLList.get(x).getChildAt(0))
                                    .setTextColor(buttontextColorPressed);
                            ((TextView)horizontalScrollViewLLList.get(x).getChildAt(1))
                                    .setTextColor(buttontextColorPressed);
                        } else {
                            horizontalScrollViewLLList.get(x).setBackgroundColor(buttonColor);
                            ((TextView)horizontalScrollViewLLList.get(x).getChildAt(0)).setTextColor(buttontextColor);
                            ((TextView)horizontalScrollViewLLList.get(x).getChildAt(1)).setTextColor(buttontextColor);
                        }
                    }

                    // Runs after the recoloring, so the hide/show callbacks see the buttons
                    // already updated.
                    mSectionsPagerAdapter.onTabSelected(index);

                }
            });
        }
    }

    /**
     * Implemented by SectionsPagerAdapter, which is how tab taps reach the page fragments.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    /**
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter implements OnTabSelectedListener {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Intent intent;
            Item item;

            // Resolves the page fragment for the item at position. It adds isTab=true to the
            // item's intent, then gets the fragment class name and arguments from navManager using
            // that intent.
            item = itemList.get(position);
            intent = navManager.getIntentForItem(item);
            intent.putExtra("isTab", true);
            String fragmentClassName = navManager.getFragmentClassName(intent);
            Bundle fragmentArguments = navManager.getFragmentArguments(intent);
            Fragment f = Fragment.instantiate(getActivity(), fragmentClassName, fragmentArguments);
            f.setArguments(fragmentArguments);

            return f;
        }

        @Override
        public int getCount() {
            return noOfTabs;
        }

        @Override
        public void onTabSelected(int position) {
            // Tells the previously selected page it is hidden before the new one becomes current.
            if (mCurrentTabPosition != -1) {
                onTabUnselected(mCurrentTabPosition);
            }

            mCurrentTabPosition = position;

            // The tag holds the item id stored when the button was built, and it is handed to the
            // page being shown.
            int itemId = (int)horizontalScrollViewLLList.get(position).getTag();

            // FragmentStatePagerAdapter.instantiateItem returns the page already held for this
            // position, or creates it through getItem.
            visibleFragment = (Fragment)instantiateItem(mViewPager, position);
            if (visibleFragment instanceof ShowedFragment) {
                ((ShowedFragment)visibleFragment).onShowedFragment(itemId);
                ((ShowedFragment)visibleFragment).setIsShowing();
            }
        }

        @Override
        public void onTabUnselected(int position) {
            // Only pages that implement HideFragment are told they are hidden. Other page types
            // are skipped.
            Fragment currentFragment = (Fragment)instantiateItem(mViewPager, position);
            if (currentFragment instanceof HideFragment) {
                ((HideFragment)currentFragment).onHideFragment();
                ((HideFragment)currentFragment).setIsHidden();
            }
        }
    }

    @Override
    public void onShowedFragment(int itemId) {
        super.onShowedFragment(itemId);
        // With no buttons there is no current page to notify, and the tag lookup below would fail.
        if (horizontalScrollViewLLList.size() > 0) {
            int id = (int)horizontalScrollViewLLList.get(mCurrentTabPosition).getTag();

            if (visibleFragment == null) {
                visibleFragment = (Fragment)mSectionsPagerAdapter.instantiateItem(mViewPager, mCurrentTabPosition);
            }
            if (visibleFragment != null && visibleFragment instanceof ShowedFragment) {
                ((ShowedFragment)visibleFragment).onShowedFragment(id);
                ((ShowedFragment)visibleFragment).setIsShowing();
            }
        }
    }
}
