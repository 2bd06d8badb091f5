/*
 * Draws the member card image with the logged-in user name and member id centred over it in
 * 36-pixel black anti-aliased text. init loads the image, paint and strings and measures the text
 * once. onSizeChanged turns those widths into draw positions, and onDraw paints both lines on top
 * of the image.
 */
package com.zenvevia.amp.lib.auth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvevia.amp.lib.R;

public class MemberCardImageView extends ImageView {
    
    private String mUsername;
    private String mMemberId;
    private float mUsernameWidth;
    private float mMemberIdWidth;
    private Paint mTextPaint;
    private float mUsernameX;
    private float mUsernameY;
    private float mMemberIdX;
    private float mMemberIdY;

    public MemberCardImageView(Context context) {
        super(context);
        init();
    }

    public MemberCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MemberCardImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    /**
     * Every constructor calls this, so the text widths are measured with the final paint before
     * any size change happens.
     */
    private void init() {
        setImageResource(R.drawable.member_card);
        
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(36);
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        mUsername = Credentials.getLoggedInUserName(getContext());
        mUsernameWidth = mTextPaint.measureText(mUsername);
        
        mMemberId = Credentials.getMemberId(getContext());
        mMemberIdWidth = mTextPaint.measureText(mMemberId);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Paint.FontMetrics metrics;
        
        // Centres each line horizontally using integer halves of the view size. For w = 600 and a
        // measured width of 200, the text starts at x = 200.
        mUsernameX = w / 2 - mUsernameWidth / 2;
        mUsernameY = h / 2;
        
        mMemberIdX = w / 2 - mMemberIdWidth / 2;
        metrics = mTextPaint.getFontMetrics();
        // top is negative, so subtracting it moves the id below the name by about one line height.
        // For h = 400, top = -38 and descent = 9, the baseline lands at 247.
        mMemberIdY = h / 2 - metrics.top + metrics.descent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        canvas.drawText(mUsername, mUsernameX, mUsernameY, mTextPaint);
        canvas.drawText(mMemberId, mMemberIdX, mMemberIdY, mTextPaint);
    }
}
