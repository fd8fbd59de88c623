/*
 * Drives hardware scanning for every page that extends it. onCreate registers a receiver for
 * function-key broadcasts and starts a ScanThread that reports results through scanHandler. Key
 * presses, whether from onKeyDown or the broadcast, go through startScan to ScanThread.scan. Each
 * SCAN message comes back on the handler, is trimmed, is handed to getResultScan and is confirmed
 * with a sound. onDestroy undoes the registration and stops the thread.
 */
package cn.lanletix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.lanletix.scan.ScanThread;

import java.io.IOException;

/**
 * 扫描Activity基础类
 * 每个扫描页面，都要继承该类
 */
public class BaseScanActivity extends Activity {
	// 扫描广播
	private BroadcastReceiver receive;
	// 扫描执行线程
	private ScanThread scanThread;
	// 扫描Handler
	private Handler scanHandler = new Handler() {

		// Runs on the thread that built the activity, because the no-argument Handler takes the
		// current thread's looper. A null result is passed on untrimmed, so subclasses must accept
		// null in getResultScan.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == ScanThread.SCAN) {
				String scanResult = msg.getData().getString("data");
				if (null != scanResult) {
					scanResult = scanResult.trim();
				}
				getResultScan(scanResult);

				// Plays sound key 1 once, with a loop count of 0. It relies on
				// SoundPoolUtil.initSoundPool, which runs at the end of initScanComponent.
				SoundPoolUtil.play(1, 0);
			}
		}

	};

	/**
	 * 扫描结果回调，子页面重写该方法处理结果
	 *
	 * @param resultScan
	 */
	public void getResultScan(String resultScan) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
		getWindow().addFlags(Integer.MIN_VALUE);

		super.onCreate(savedInstanceState);

		initScanComponent(savedInstanceState);
	}

	/**
	 * 初始化扫描组件
	 * @param savedInstanceState
	 */
	private void initScanComponent(Bundle savedInstanceState) {
		// 动态注册广播接收者
		receive = new FunkeyListener();
		// 注册IntentFilter
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.FUN_KEY");

		registerReceiver(receive, filter);

		// Every exception here is only logged. If the ScanThread constructor throws, scanThread
		// stays null, and later key presses show a toast instead of scanning.
		try {
			// 启动扫描线程
			scanThread = new ScanThread(scanHandler);

			scanThread.start();
		} catch (SecurityException se) {
			se.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
			Log.e("BaseScanActivity", "扫描回调为空");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 声音
		SoundPoolUtil.initSoundPool(this);

	}

	@Override
	protected void onDestroy() {

		// 注销广播接收者
		unregisterReceiver(receive);

		// 关闭扫描线程
		if(scanThread != null){
			scanThread.interrupt();
			scanThread.close();
		}

		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 按下HOME键，触发扫描事件
		if(keyCode == KeyEvent.KEYCODE_HOME) {
			startScan();
		}

		// 按下F1-F5键，触发扫描事件
		if ((keyCode == KeyEvent.KEYCODE_F1) || (keyCode == KeyEvent.KEYCODE_F2)
				|| (keyCode == KeyEvent.KEYCODE_F3)
				|| (keyCode == KeyEvent.KEYCODE_F4)
				|| (keyCode == KeyEvent.KEYCODE_F5)) {
			startScan();
		}

		// Always falls through to the default handling, so a scan key also does whatever the
		// platform does with it.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 启动扫描，交给扫描线程
	 */
	private void startScan() {
		if (scanThread != null) {
			scanThread.scan();
		}else{
			Toast.makeText(this, "扫描线程为Null", Toast.LENGTH_SHORT).show();
		}
	}

	private class FunkeyListener extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing keycode reads as 0 and a missing keydown reads as false. Neither case
			// starts a scan, and key-up broadcasts are ignored.
			int keyCode = intent.getIntExtra("keycode", 0);
			boolean keyDown = intent.getBooleanExtra("keydown", false);
			if(keyDown){
				if ((keyCode == KeyEvent.KEYCODE_F1) || (keyCode == KeyEvent.KEYCODE_F2)
						|| (keyCode == KeyEvent.KEYCODE_F3)
						|| (keyCode == KeyEvent.KEYCODE_F4)
						|| (keyCode == KeyEvent.KEYCODE_F5)) {
					startScan();
				}
			}
		}
	}

	public Handler getScanHandler() {
		return scanHandler;
	}

	/**
	 * Replacing this field does not change the handler already given to the ScanThread constructor
	 * in onCreate.
	 */
	public void setScanHandler(Handler scanHandler) {
		this.scanHandler = scanHandler;
	}
}
