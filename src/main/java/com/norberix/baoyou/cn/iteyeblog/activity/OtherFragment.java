/*
 * Holds the update check, the update download and two ways into the joke feed. Each update button
 * starts a round trip through the EventBus: a manager call posts a UI_START event,
 * onEventMainThread reacts by starting the HTTP request, and later events of the same type report
 * progress or the result. The download reads the version data that a successful check stored in
 * mAppVersion, so the check has to succeed in this view before the download button appears.
 */
package com.norberix.baoyou.cn.iteyeblog.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norberix.baoyou.cn.iteyeblog.BuildConfig;
import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.iteyeblog.entity.AppVersionEntity;
import com.norberix.baoyou.cn.iteyeblog.entity.FileChangeEnity;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeAppVersionHttpEvent;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeDownloadHttpEvent;
import com.norberix.baoyou.cn.iteyeblog.request.http.AppDownLoadHttpRequest;
import com.norberix.baoyou.cn.iteyeblog.request.http.AppversionHttpRequest;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeAppVersionManager;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeDownloadManager;
import com.norberix.baoyou.cn.qiubai.activity.QiubaiBaseFragment;
import com.norberix.baoyou.cn.qiubai.activity.QiubaiEliteMonthFragment;
import com.norberix.baoyou.cn.qiubai.activity.QiubaiEliteWeekFragment;
import com.norberix.baoyou.cn.quote.event.base.RequestEvent;

import de.greenrobot.event.EventBus;

/**
 * 其它: the update check and download, and the way into the joke feed.
 */
public class OtherFragment extends BaseFragment implements View.OnClickListener {

	private TextView mVersionText;
	private TextView mDownloadText;
	private View mDownloadButton;
	/**
	 * Result of the last successful check, kept for the download's file name and URL; null until
	 * then.
	 */
	private AppVersionEntity mAppVersion;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View baseView = inflater.inflate(R.layout.fragment_other, container, false);
		mVersionText = (TextView) baseView.findViewById(R.id.tv_other_version);
		mDownloadText = (TextView) baseView.findViewById(R.id.tv_other_download);
		mDownloadButton = baseView.findViewById(R.id.btn_other_download);
		mVersionText.setText("当前版本 " + BuildConfig.VERSION_NAME);
		mDownloadButton.setOnClickListener(this);
		// All four buttons share onClick, which tells them apart by view id.
		baseView.findViewById(R.id.btn_other_check_version).setOnClickListener(this);
		baseView.findViewById(R.id.btn_other_qiubai_week).setOnClickListener(this);
		baseView.findViewById(R.id.btn_other_qiubai_month).setOnClickListener(this);
		// Registered for the life of this view; onDestroyView unregisters so that a destroyed view
		// is not updated.
		EventBus.getDefault().register(this);
		return baseView;
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_other_check_version:
				IteyeAppVersionManager.getIteyeAppVersionUIStart();
				break;
			case R.id.btn_other_download:
				IteyeDownloadManager.getDownloadUIStart();
				break;
			case R.id.btn_other_qiubai_week:
				// The category value goes into the arguments under QiubaiBaseFragment.CATEGORY for
				// the feed fragment to read.
				showQiubai(new QiubaiEliteWeekFragment(), 0x03);
				break;
			case R.id.btn_other_qiubai_month:
				showQiubai(new QiubaiEliteMonthFragment(), 0x06);
				break;
			default:
				break;
		}
	}

	/**
	 * Puts a joke feed in this page's place; back comes here again.
	 */
	private void showQiubai(Fragment fragment, int category) {
		Bundle arguments = new Bundle();
		arguments.putInt(QiubaiBaseFragment.CATEGORY, category);
		fragment.setArguments(arguments);
		// The parent view's id is the container this page was placed in, so the feed takes over
		// the same frame, and the back stack entry brings this page back on back.
		getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), fragment)
				.addToBackStack(null).commit();
	}

	public void onEventMainThread(RequestEvent requestEvent) {
		if (requestEvent instanceof IteyeAppVersionHttpEvent) {
			IteyeAppVersionHttpEvent event = (IteyeAppVersionHttpEvent) requestEvent;
			switch (event.status) {
				case UI_START:
					mVersionText.setText("正在检查更新...");
					// The HTTP request starts only once its UI_START event is handled, so the
					// waiting text shows first.
					AppversionHttpRequest.getIteyeAppVersionUIStart();
					break;
				case HTTP_SUCCESS:
					mAppVersion = event.data;
					if (mAppVersion == null) {
						mVersionText.setText("检查更新失败");
					} else if (Integer.parseInt(mAppVersion.getVesionCode()) > BuildConfig.VERSION_CODE) {
						mVersionText.setText("发现新版本 " + mAppVersion.getVesionName() + "\n" + mAppVersion.getApkDesc());
						// Only a newer version makes the download button visible, which keeps the
						// download from starting without version data.
						mDownloadButton.setVisibility(View.VISIBLE);
					} else {
						mVersionText.setText("已是最新版本 " + BuildConfig.VERSION_NAME);
					}
					break;
				case HTTP_ERROR:
					mVersionText.setText("检查更新失败");
					break;
				default:
					break;
			}
		} else if (requestEvent instanceof IteyeDownloadHttpEvent) {
			IteyeDownloadHttpEvent event = (IteyeDownloadHttpEvent) requestEvent;
			FileChangeEnity file = event.data;
			switch (event.status) {
				case UI_START:
					// For example, an apk name "blog" is saved in the app's files directory as
					// "blog.apk".
					String path = getActivity().getFilesDir() + "/" + mAppVersion.getApkName() + ".apk";
					mDownloadText.setText("开始下载...");
					AppDownLoadHttpRequest.downloadFile(mAppVersion.getApkUrl(), path, path);
					break;
				case UI_REFRESH:
					// Progress shows the file name with the current and total counts as reported
					// by the download.
					mDownloadText.setText("正在下载 " + file.name + " " + file.current + "/" + file.total);
					break;
				case UI_SUCCESS:
					mDownloadText.setText("已保存到 " + file.name);
					break;
				case UI_ERROR:
					mDownloadText.setText("下载失败");
					break;
				default:
					break;
			}
		}
	}
}
