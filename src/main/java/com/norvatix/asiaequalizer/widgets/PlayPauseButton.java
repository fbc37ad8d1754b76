/*
 * A view that draws its own icon with one Paint; setPlayed only records the state, and
 * startAnimation copies it into what onDraw uses and redraws.
 */
package com.norvatix.asiaequalizer.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Draws pause while it shows the played state, play otherwise, in its colour. */
public class PlayPauseButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * mShowsPause is the drawn state and lags mPlayed until startAnimation.
     */
    private boolean mPlayed, mShowsPause;

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public boolean isPlayed() {
        return mPlayed;
    }

    public void setPlayed(boolean played) {
        mPlayed = played;
    }

    /** Moves the drawing to the state last set. */
    public void startAnimation() {
        mShowsPause = mPlayed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (mShowsPause) {
            // Two bars across 20-40% and 60-80% of the width and 30-70% of the height; on 100x100
            // pixels the first runs from (20,30) to (40,70).
            canvas.drawRect(w * .2f, h * .3f, w * .4f, h * .7f, mPaint);
            canvas.drawRect(w * .6f, h * .3f, w * .8f, h * .7f, mPaint);
        } else {
            Path path = new Path();
            // On 100x100 pixels this is a triangle with corners (20,30), (80,50) and (20,70),
            // pointing right.
            path.moveTo(w * .2f, h * .3f);
            path.lineTo(w * .8f, h * .5f);
            path.lineTo(w * .2f, h * .7f);
            canvas.drawPath(path, mPaint);
        }
    }
}
