package com.norberix.baoyou.cn.iteyeblog.activity;

import android.support.v4.app.Fragment;

/**
 * Base of the pages that MainActivity shows.
 */
public class BaseFragment extends Fragment {
}
