/*
 * Maps an integer index to a new fragment for the main screen: the paged blog list, favorite
 * blogs, favorite users, history or other. Each call builds a new instance, and an index outside
 * the listed constants gives null.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.support.v4.app.Fragment;

public class FragmentFactory {
    // 主页分页列表
    public static final int FRAGMENT_BLOG_LIST = 0x00;

    // 收藏博客列表
    public static final int FRAGMENT_BLOG_FAVORTER_BLOG = 0x01;
    /**
     * Favorite users uses 0x0b (11), apart from the 0–3 range of the other fragment indices.
     */
    public static final int FRAGMENT_BLOG_FAVORTER_USER = 0x0b;

    // 缓存列表
    public static final int FRAGMENT_BLOG_HISTORY = 0x02;

    // 其它
    public static final int FRAGMENT_BLOG_OTHER = 0x03;

    /**
     * FLAG_LEFT has the same value as FRAGMENT_BLOG_LIST; neither flag is read by
     * getFragmentByIndex.
     */
    public static final int FLAG_LEFT = 0x00;
    public static final int FLAG_RIGHT = 0x0a;

    /**
     * No instance is cached, so each call builds a new fragment; callers must handle null for an
     * index that matches no case.
     */
    public static Fragment getFragmentByIndex(int index) {

        Fragment mFragment = null;
        switch (index) {
            case FRAGMENT_BLOG_LIST:
                mFragment = new BlogListFragment();
                break;
            case FRAGMENT_BLOG_FAVORTER_BLOG:
                mFragment = new BlogFavoriteBlogFragment();
                break;
            case FRAGMENT_BLOG_FAVORTER_USER:
                mFragment = new BlogFavoriteUserFragment();
                break;
            case FRAGMENT_BLOG_HISTORY:
                mFragment = new BlogHistoryFragment();
                break;
            case FRAGMENT_BLOG_OTHER:
                mFragment = new OtherFragment();
                break;
            default:
                break;
        }
        return mFragment;

    }
}
