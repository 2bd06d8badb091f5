/*
 * Builds one header page: an image loaded from a URL, with a title and subtitle in a text strip
 * whose alignment and colors come from a StaticHeaderManager.ImageConfig. newInstance copies the
 * URL, title, subtitle and a justification code into the arguments, keeps the config object itself
 * in a field, and stores the Context statically. onCreateView reads the arguments back, and
 * setupImage builds the text views and starts the image load.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.image.AnimateWithBusyListener;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

public class RotatingHeaderFragment extends AmpFragment {
    public static final String IMAGE_PATH_ARG = "ImagePath";
    public static final String TEXT1 = "Text1";
    public static final String TEXT2 = "Text2";

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment recreated by the
     * framework has it null; setupImage then skips the custom text and background colors.
     */
    StaticHeaderManager.ImageConfig ic;
    /**
     * Static, so the Context from the latest newInstance call is shared by every instance.
     */
    static Context appContext;
    /**
     * The justification match in newInstance uses equals, so "Left" puts no JUST key, and
     * Bundle.getInt then returns 0, which centers the text.
     */
    int just;

    private String imagePath;
    private String t1;
    private String t2;

    public RotatingHeaderFragment() {
    }

    public static final RotatingHeaderFragment newInstance(StaticHeaderManager.ImageConfig imageConfig, Context c) {
        RotatingHeaderFragment fragment = new RotatingHeaderFragment();
        fragment.ic = imageConfig;
        final Bundle args = new Bundle(1);
        args.putSerializable(IMAGE_PATH_ARG, imageConfig.getImageUrl());
        args.putSerializable((TEXT1), imageConfig.getTitle());
        args.putSerializable(TEXT2, imageConfig.getSubtitle());
        // Justification: -1 left, 0 center, 1 right
        if(imageConfig.getJustification().equals("left".toLowerCase())){
            args.putInt("JUST", -1);
        }else if(imageConfig.getJustification().equals("center".toLowerCase())){
            args.putInt("JUST", 0);
        }else if(imageConfig.getJustification().equals("right".toLowerCase())){
            args.putInt("JUST", 1);
        }
        fragment.setArguments(args);
        appContext = c;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.rotating_header, container, false);
        imagePath = getArguments().getString(IMAGE_PATH_ARG);
        t1 = getArguments().getString(TEXT1);
        t2 = getArguments().getString(TEXT2);
        just = getArguments().getInt("JUST");
        setupImage(view);
        return view;
    }

    /**
     * The layout's own tv1 and tv2 are hidden. Two TextViews built in code take their place inside
     * ll_text: the title is bold at size 14 and the subtitle is size 12, and each is one line,
     * ellipsized at the end.
     */
    private void setupImage(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);

        LinearLayout ll_text = (LinearLayout) view.findViewById(R.id.ll_text);

        TextView tv_1 = new TextView(view.getContext());
        tv_1.setText(t1);
        tv_1.setEllipsize(TextUtils.TruncateAt.END);
        tv_1.setTextSize(14);
        tv_1.setSingleLine();
        // Colors are strings parsed by Color.parseColor and applied only when the config is
        // present and the string is not null or empty; otherwise the TextView keeps its default
        // color.
        if(ic != null && !Utils.isNullOrEmpty(ic.color1))
            tv_1.setTextColor(Color.parseColor(ic.color1));
        tv_1.setTypeface(null, Typeface.BOLD);

        TextView tv_2 = new TextView(view.getContext());
        tv_2.setText(t2);
        tv_2.setEllipsize(TextUtils.TruncateAt.END);
        tv_2.setSingleLine();
        if(ic != null && !Utils.isNullOrEmpty(ic.color2))
            tv_2.setTextColor(Color.parseColor(ic.color2));
        tv_2.setTextSize(12);

        // Both text views share this one LayoutParams, so they always get the same gravity; for
        // example just = 1 gives RIGHT for both, and just = 0 keeps CENTER.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        if(just == -1){
            lp.gravity =  Gravity.LEFT;
        }
        else if(just == 1){
            lp.gravity = Gravity.RIGHT;
        }

        ll_text.addView(tv_1, lp);
        ll_text.addView(tv_2, lp);

        // Zero means no background color is set; any other value, including opaque colors that
        // are negative ints, is applied.
        if(ic != null && ic.color_back != 0){
            ll_text.setBackgroundColor(ic.color_back);
        }

        ImageParams imageParams;
        final int screenWidth = LibraryApplication.getScreenWidth();
        imageParams = new ImageParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT, false);

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        LOG.INSTANCE.d("-setupImage(): imagePath="+imagePath);
        // The progress bar is made visible before the load starts and is handed to
        // AnimateWithBusyListener along with the load; imageParams supplies the display options
        // built from the screen width.
        progressBar.setVisibility(View.VISIBLE);
        providerForImageLoader.get().displayImage(imagePath, imageView, imageParams.createNewOptions(),
                new AnimateWithBusyListener(progressBar));
    }
}
