/*
 * Sets up a game host on top of DoAActivity. onApplicationConfig scales a 240x240 virtual screen
 * to the display, reserves banner ad height, and may shrink the scale so the area left below the
 * game stays at least a quarter of the screen height. createIApplication loads the game class by
 * reflection, and the lifecycle callbacks open and close analytics sessions and wire or release
 * the ad layout.
 */
package jp.co.ixrilia.carolQ;

import android.graphics.Color;
import android.view.Display;
import android.view.View;

import cn.menue.ad.MenueAdLayout;
import cn.menue.ad.MenueAdLayoutListener;
import cn.menue.ad.manager.AdManager;

import com.flurry.android.FlurryAgent;
import com.ixvano.ui.IApplication;

import java.util.Random;

import jp.co.pelvedex.doalib.DoAActivity;

public class MainActivity extends DoAActivity {
	
	// FlurryのAPIキー
	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";

	private static final String MOPUB_ID = "xxx";

	private static final int ADMOB_BASE_HEIGHT = 50;

	private static final int APPLI_WIDTH = 240;
	private static final int APPLI_HEIGHT = 240;
	
	@Override 
	protected void onApplicationConfig(int density) {
		APP = "トワイライト";
		
		deleteSoundCache();
				
		//----------------------------------------------------------------------
		setDeadSpaceHeightPercent(0);
		setLayoutType(LAYOUT_TYPE_ARROW);
		setEnableOrientationSensor(false);
		setOrientationSensorAngle(15);
		setDoubleBuffer(false);
		setTinyFontSize(12, "px");
		setSmallFontSize(14, "px");
		setMediumFontSize(16, "px");
		setLargeFontSize(18, "px");
		setVirtualScreenSize(APPLI_WIDTH, APPLI_HEIGHT);
		
		Display d = getWindowManager().getDefaultDisplay();
		int w = d.getWidth();
		int h = d.getHeight();
		float rateW = (float)w / APPLI_WIDTH;
		float rateH = (float)h / APPLI_HEIGHT;
		
		// Takes the smaller ratio so the whole square screen fits; on a 480x800 display rateW is 2
		// and rateH about 3.33, so the rate is 2.
		float screenRate = rateW < rateH ? rateW : rateH;
		setExpansionRate(screenRate);

		int gameHeight = h - 40;
		// 拡大後のゲーム画面の下に残る高さ
		int arrowPixel = (int) (gameHeight - (double) APPLI_HEIGHT * getExpansionRate());
		
		// 広告
		//----------------------------------------------------------------------
		
		int iAdHeight = (int) (ADMOB_BASE_HEIGHT * getResources().getDisplayMetrics().density);
		
		setAdInfo(MOPUB_ID, iAdHeight);
		
		setBannerAdSpace(new int[] { R.drawable.ba });

		arrowPixel -= iAdHeight;
		// Example at 480x600 with density 1: gameHeight 560, arrowPixel 560-480-50 = 30, and
		// 600/30 = 20 passes; rate = (560-150-50)/240 = 1.5, which is below 2, so it replaces the
		// scale. A negative arrowPixel gives a negative ratio and skips the shrink.
		if(h / (float)arrowPixel >= 4.0f) {
			float rate = ((gameHeight - h / 4.0f) - iAdHeight) / APPLI_HEIGHT;
			if(rate <= getExpansionRate()) {
				setExpansionRate(rate);
			}
		}
	}
	
	@Override
	public IApplication createIApplication() {
		IApplication ret = null;
		try {
			// Any failure to load or build the class is printed and null is returned.
			ret = (IApplication) Class.forName("unnamed.carolQ").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	@Override protected String getJamFile() { return "carolQ.jam"; };
	
	@Override protected String getRedirectURL(String url) {
		return "http://portal.example/top.php?m_cd=am";
	}
	
	// Flurry
	///////////////////////////////////////////////////////////////////////////////
	@Override protected void onStart() { super.onStart(); FlurryAgent.onStartSession(this, FLURRY_ID); };
	@Override protected void onStop() { super.onStop(); FlurryAgent.onEndSession(this); };
	
	// 広告レイヤ
	MenueAdLayout adLayout;
	
	@Override
	protected void onResume() {
		super.onResume();
		if (getAdID() != "") {
			// Once an ad arrives, the listener paints the layout black; failures and clicks do
			// nothing.
			adLayout = (MenueAdLayout) findViewById(R.id.ad);
			adLayout.setVisibility(View.VISIBLE);
			adLayout.setMenueAdLayoutListener(new MenueAdLayoutListener() {
			@Override
			public void onReceiveAd(int adOriginType) {
				adLayout.setBackgroundColor(Color.BLACK);
				}
			@Override
			public void onFailedToReceiveAd(int errorCode) {
				}
			@Override
			public void onClickAd(int adOriginType) {
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adLayout is only assigned in onResume, so it is null if that branch never ran.
		if (adLayout != null) {
			adLayout.onDestroy();
		}
		AdManager.onDestroy();
	}
	
	/**
	 * ad用のバナーを入れる領域作成
	 */
	protected void setBannerAdSpace(final int[] banners) {
		this.post(new Runnable() {
			@Override
			public void run() {
				final View v = findViewById(R.id.ad);
				if (v != null) {
					// Picks an index in [0, banners.length); an empty array makes nextInt throw.
					Random rnd = new Random(System.currentTimeMillis());
					v.setBackgroundResource(banners[rnd.nextInt(banners.length)]);
					v.setVisibility(View.VISIBLE);
					v.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MainActivity.this.startURL("");
						}
					});
				}
			}
		}, false);
	}
}
