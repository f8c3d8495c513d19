/*
 * A full-size overlay view that inflates a back and a front image and rotates the back image with
 * a loaded animation while something is pending. The isAnimating flag lets start and stop calls be
 * repeated without restarting or stopping twice. startAnimate and stopAnimate also show and hide
 * the whole view, and stopAnimate waits one second first. The "Only" variants change the animation
 * but leave visibility as it is. The view consumes every touch.
 */
package com.norberix.baoyou.cn.quote.waitingindicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norberix.baoyou.cn.iteyeblog.R;

/**
 * Refresh Indicator view
 */
public class WaitingIndicator extends FrameLayout {
    private ImageView imgBack;
    private ImageView imgFront;
    private Animation mAnimation;
    private Context mContext;
    /**
     * Guards starting and stopping and is read and written only through the synchronized accessors
     * below.
     */
    private boolean isAnimating;

    public synchronized boolean isAnimating() {

        return isAnimating;
    }

    public synchronized void setAnimating(boolean animating) {
        isAnimating = animating;
    }

    public WaitingIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    public WaitingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * defStyle is ignored here because the view is built with super(context).
     */
    public WaitingIndicator(Context context, int defStyle) {
        super(context);
        this.init(context);
    }

    /**
     * Init and get Views
     *
     * @param context Context
     */
    private void init(Context context) {
        mContext = context;
        // Inflating with this as root adds the layout's children to this view. The findViewById
        // calls below depend on that having happened.
        LayoutInflater.from(context).inflate(R.layout.waiting_indicator, this);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgFront = (ImageView) findViewById(R.id.imgFront);
        // Default rotation, used until setAnimation replaces it.
        mAnimation = AnimationUtils.loadAnimation(context,
                R.anim.anim_refresh_back_rotate);
    }

    /**
     * Set image of Back Resource id
     *
     * @param resId resource id of image
     */
    public void setBackImageResource(int resId) {
        imgBack.setImageResource(resId);
    }

    /**
     * Set image of Back Bitmap
     *
     * @param bitmap Bitmap
     */
    public void setBackImageResource(Bitmap bitmap) {
        imgBack.setImageBitmap(bitmap);
    }

    /**
     * Set front image of Resource id
     *
     * @param resId resource id of image
     */
    public void setFrontImageResource(int resId) {
        imgFront.setImageResource(resId);
    }

    /**
     * Set animation of View
     *
     * @param anim_id animation id
     */
    public void setAnimation(int anim_id) {
        this.mAnimation = AnimationUtils.loadAnimation(mContext, anim_id);
    }

    /**
     * Start animate manually
     */
    public void startAnimate() {
        if (mAnimation != null && !isAnimating()) {
            this.setVisibility(VISIBLE);
            // Resetting rewinds a reused animation so that each start begins from its first frame.
            mAnimation.reset();
            imgBack.startAnimation(mAnimation);
            setAnimating(true);
        }
    }

    /**
     * Only start Animation
     */
    public void startAnimationOnly() {
        if (mAnimation != null && !isAnimating()) {
            mAnimation.reset();
            imgBack.startAnimation(mAnimation);
            setAnimating(true);
        }
    }

    /**
     * Stop animate manually with delay
     */
    public void stopAnimate() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The flag is checked when the Runnable runs, not when it is posted.
        // Example: stop at 0 ms, then startAnimate at 500 ms does nothing because the flag is
        // still set, and at 1000 ms the animation is cancelled and the view hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAnimation != null && isAnimating()) {
                    mAnimation.cancel();
                    setAnimating(false);
                    // GONE hides the view and also removes its space from the layout.
                    setVisibility(GONE);
                }
            }
        }, 1000);
    }

    /**
     * Only stop Animation
     */
    public void stopAnimationOnly() {
        if (mAnimation != null && isAnimating()) {
            mAnimation.cancel();
            // Also detaches the animation from the back image. Visibility is left unchanged.
            imgBack.clearAnimation();
            setAnimating(false);
        }
    }

    /**
     * Consumes all touch events
     *
     * @param motionEvent MotionEvent
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true keeps touches from reaching the views underneath while this indicator is
        // visible.
        return true;
    }

    public ImageView getBackImageView() {
        return imgBack;
    }
}
