/*
 * Plays the video of an entity passed in the intent on a SurfaceView and moves a seek bar from a
 * background timer. The player is made once in onCreate, reset and loaded each time the surface is
 * created, stopped when the surface goes away, and released in onDestroy. The flag and the timer
 * tie the timer thread to that lifecycle: both are cleared before the player is stopped or
 * released. A tap on the video toggles pause and play, and the left title button closes the
 * screen.
 */
package com.norberix.baoyou.cn.qiubai.activity;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.norberix.baoyou.cn.iteyeblog.R;
import com.norberix.baoyou.cn.qiubai.constants.QiubaiConstants;
import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;

import java.util.Timer;
import java.util.TimerTask;

public class QiubaiMediaPlayerActivity extends Activity implements View.OnClickListener{
	SurfaceHolder surfaceHolder;
	private SurfaceView surfaceView;
	private SeekBar seekbar;
	private QiubaiEnitity qiubaiEnitity;
	private MediaPlayer mediaPlayer;
	private Context mContext;
	private Button leftbtn;
	/**
	 * Written on the UI thread and read on the Timer thread, hence volatile. While false, the timer
	 * task does not touch the player.
	 */
	private volatile boolean flag = true; // 是否继续更新进度条
	private Timer timer;
	protected TimerTask timeTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiubai_media_player_activity);
		mContext = this;
		// initView must run before initListeners, which uses the button, player and holder it
		// creates.
		initUtils();
		initView();
		initListeners();
	}
	private void initListeners() {
		leftbtn.setOnClickListener(this);
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Playback starts only here, once the asynchronous prepare has finished.
				mediaPlayer.start();
				
			}
		});
		surfaceHolder.addCallback(new SurfaceHolder.Callback() {
			
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if(mediaPlayer!=null){
					// Cleared and the timer cancelled before stopping, so the timer task leaves the
					// player alone; the player is released in onDestroy, so a new surface can reset it.
					flag=false;
					if (timer != null) {
						timer.cancel();
					}
					mediaPlayer.stop();
				}
		
			}
			
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Reset returns the player to idle so setDataSource is allowed again after an
				// earlier surface stopped it.
				mediaPlayer.reset();
				flag = true;
				try {
					mediaPlayer.setDisplay(holder);
					seekbar.setEnabled(true);
			        // The stored location has no scheme, so "http:" is put in front.
			        mediaPlayer.setDataSource(mContext, Uri.parse("http:"+qiubaiEnitity.getHighLoc()));  
			        mediaPlayer.prepareAsync();
					timer = new Timer();
			        timeTask = new TimerTask() {
					@Override
			        public void run() {
						if (!flag)
							return;
						Log.i("applogger", mediaPlayer.getCurrentPosition()+"=========mediaPlayer.getCurrentPosition()=========");
						int position = mediaPlayer.getCurrentPosition();
						int duration = mediaPlayer.getDuration();
						// Until the player is prepared the duration can be zero or less, so the
						// bar is left alone instead of dividing by it.
						if (duration > 0) {
							// Scales position to the bar range: max 100, position 30000 and
							// duration 120000 give 100 * 30000 / 120000 = 25.
							long pos = seekbar.getMax()
									* position / duration;
							seekbar.setProgress((int) pos);
						}
					}
			        };
			        // First update after half a second, then one each second.
			        timer.schedule(timeTask, 500, 1000);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(mContext, "视频加载失败", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
					int height) {
		
				
			}
		});
		surfaceView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Only the first touch of a gesture toggles playback; returning true consumes the
				// event so the rest of the gesture still comes here.
				case MotionEvent.ACTION_DOWN:
					if(mediaPlayer.isPlaying()){
						mediaPlayer.pause();
					}else{
						mediaPlayer.start();
					}
					break;

				default:
					break;
				}
				
				
				
				return true;
			}
		});
	}
	private void initView() {
		leftbtn = (Button)findViewById(R.id.qiubai_title_btn_left);
		leftbtn.setVisibility(View.VISIBLE);
		seekbar = (SeekBar)findViewById(R.id.qiubai_sb_video_seekbar);
		surfaceView = (SurfaceView)findViewById(R.id.qiubai_surfaceView);
		mediaPlayer = new MediaPlayer();
		surfaceHolder = surfaceView.getHolder();
	}
	private void initUtils() {
		Bundle bd = getIntent().getBundleExtra("bundle");
		qiubaiEnitity = (QiubaiEnitity)bd.getSerializable(QiubaiConstants.QIUBAI_ENTITY);
		Log.i("applog","=============qiubaiEnitity.getHighLoc()================="+ qiubaiEnitity.getHighLoc());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Flag and timer are cleared before release so the timer task does not query a released
		// player.
		flag = false;
		if (timer != null) {
			timer.cancel();
		}
		mediaPlayer.release();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qiubai_title_btn_left:
			// The timer stops touching the player at once, before finish leads to onDestroy.
			flag = false;
			finish();
			break;
		default:
			break;
		}
		
	}
	
	
}
