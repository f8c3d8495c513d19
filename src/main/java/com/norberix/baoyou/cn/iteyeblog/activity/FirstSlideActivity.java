/*
 * Runs a one-time intro pager over seven slide images, with a skip label and a moving page
 * indicator. The adapter gets the images and this activity as its click listener, so a tap on a
 * slide or on the skip label opens MainActivity with a fade and finishes. Page changes hide the
 * skip label on the last page and show it on every other page. Scroll callbacks slide the
 * indicator view by changing its left margin.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.adapter.FirstSlideAdapter;

/**
 * app首次启动，第一次使用
 */
public class FirstSlideActivity extends Activity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Slide image resources in display order.
     */
    private static final int[] mDataList = {R.drawable.firstslide_01, R.drawable.firstslide_02,
            R.drawable.firstslide_03, R.drawable.firstslide_04, R.drawable.firstslide_05,
            R.drawable.firstslide_06, R.drawable.firstslide_07};
    private LinearLayout.LayoutParams mLayoutParams;
    private TextView mTextViewPass;
    private ViewPager mViewPager;
    private FirstSlideAdapter mPagerAdapter;
    private View mViewPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstslide);
        mViewPager = (ViewPager) findViewById(R.id.vp_firstslider);
        mTextViewPass = (TextView) findViewById(R.id.tv_firstslide_pass);
        mPagerAdapter = new FirstSlideAdapter(mDataList);
        mTextViewPass.setOnClickListener(this);
        mPagerAdapter.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPoint = findViewById(R.id.view_point);
        // The indicator's layout params are read once and then changed in place on every scroll
        // callback.
        mLayoutParams = (LinearLayout.LayoutParams) mViewPoint.getLayoutParams();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // On the last page the skip label is hidden, so only a tap on the slide itself leaves the
        // intro.
        if (position == (mPagerAdapter.getCount() - 1)) {
            mTextViewPass.setVisibility(View.GONE);
        } else {
            mTextViewPass.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator moves one width per page; for example, a width of 20 px at position 1 with
        // offset 0.5 gives round(1.5 × 20) = 30 px.
        mLayoutParams.leftMargin = Math.round((position + positionOffset) * mLayoutParams.width);
        mViewPoint.setLayoutParams(mLayoutParams);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the intro from the back stack, so Back from MainActivity does not
        // return to the slides.
        finish();
    }
}
