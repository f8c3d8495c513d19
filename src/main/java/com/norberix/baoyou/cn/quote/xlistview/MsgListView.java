/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView and reports each gesture to
 * one IXListViewListener. Dragging down at the top grows the header by half the finger's travel.
 * Letting go past mRefreshHeight snaps the header to that height and calls onRefresh, and the
 * header stays open until stopRefresh. Load-more starts from a footer tap or when scrolling stops
 * with the last row, the footer, in view, and it stays blocked until stopLoadMore. The two busy
 * flags keep each callback from firing again while its work is pending.
 */
package com.norberix.baoyou.cn.quote.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down-to-refresh header row (position 0) and a load-more footer row.
 * Both rows are added in the constructor, so adapter item positions are shifted by one.
 */
public class MsgListView extends ListView {
    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "松开刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_LOAD_MORE = "加载更多";
    private static final String TEXT_LOADING = "正在加载...";

    /**
     * Null until setXListViewListener is called; gestures still change the header and footer, but
     * no callback is made.
     */
    private IXListViewListener mListener;
    private TextView mHeaderText;
    private TextView mFooterView;
    /**
     * Pull threshold and open height of the refreshing header, 60 dp in pixels, for example 120 px
     * at density 2.
     */
    private int mRefreshHeight;
    /**
     * -1 means no drag is in progress; up and cancel reset it.
     */
    private float mLastY = -1;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mPullRefreshing;
    private boolean mPullLoading;

    /**
     * Callbacks for refresh and load-more.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public MsgListView(Context context) {
        super(context);
        init(context);
    }

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mRefreshHeight = (int) (60 * density);

        // The TextView sits in a container because a list row of height 0 would be measured
        // as wrap_content; inside a LinearLayout the height 0 is honoured.
        LinearLayout header = new LinearLayout(context);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setText(TEXT_PULL);
        header.addView(mHeaderText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so taps on the header produce no item click.
        addHeaderView(header, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setText(TEXT_LOAD_MORE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);

        // Set on super; a later setOnScrollListener call on this list replaces this listener and
        // with it scroll-triggered load-more.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount() counts header and footer, so this holds when the footer row is on
                // screen as scrolling stops.
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable && !mPullRefreshing) {
            setHeaderHeight(0);
        }
    }

    /**
     * Shows or hides the footer; hiding it also stops loading.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mFooterView.setVisibility(VISIBLE);
        } else {
            mFooterView.setVisibility(GONE);
            // Clears a pending load so that re-enabling does not leave the footer stuck on its
            // loading text.
            stopLoadMore();
        }
    }

    /**
     * Collapses the header and clears the refreshing state.
     */
    public void stopRefresh() {
        // Cleared before collapsing so that setHeaderHeight resets the header text to the pull
        // prompt.
        mPullRefreshing = false;
        setHeaderHeight(0);
    }

    /**
     * Clears the loading state and resets the footer text.
     */
    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setText(TEXT_LOAD_MORE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // With no down recorded, the first move measures from itself and gives a delta of
                // 0.
                if (mLastY == -1) {
                    mLastY = ev.getY();
                }
                float deltaY = ev.getY() - mLastY;
                mLastY = ev.getY();
                int height = getHeaderHeight();
                // Pulls only while the header row is in view; the height > 0 case lets an upward
                // move shrink an open header instead of scrolling the list.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && (deltaY > 0 || height > 0)) {
                    // Half the finger's travel, never below 0: moving from y 10 to y 400 adds 195
                    // px to the header.
                    setHeaderHeight(Math.max(0, (int) (height + deltaY / 2)));
                    setSelection(0);
                    // Consuming the move keeps ListView from scrolling the rows under the growing
                    // header.
                    return true;
                }
                break;
            // Up, cancel and any other action, such as a second pointer going down or up, end the
            // drag here.
            default:
                // ACTION_UP / ACTION_CANCEL
                mLastY = -1;
                if (mEnablePullRefresh && getHeaderHeight() > mRefreshHeight) {
                    setHeaderHeight(mRefreshHeight);
                    // A refresh already running is not started again; the header only snaps back
                    // to mRefreshHeight.
                    if (!mPullRefreshing) {
                        mPullRefreshing = true;
                        mHeaderText.setText(TEXT_REFRESHING);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                } else if (!mPullRefreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Blocks a second request while one is pending; the flag clears only in stopLoadMore,
        // called directly or through setPullLoadEnable(false).
        if (mEnablePullLoad && !mPullLoading) {
            mPullLoading = true;
            mFooterView.setText(TEXT_LOADING);
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }

    private int getHeaderHeight() {
        // Reads the requested layout height, not the measured one, so it returns the last value
        // set, starting at 0 from init.
        return mHeaderText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderText.getLayoutParams();
        lp.height = height;
        mHeaderText.setLayoutParams(lp);
        // During a refresh the refreshing text stays; otherwise the prompt follows the height, so
        // above 120 px at density 2 it asks the user to release.
        if (!mPullRefreshing) {
            mHeaderText.setText(height > mRefreshHeight ? TEXT_RELEASE : TEXT_PULL);
        }
    }
}
