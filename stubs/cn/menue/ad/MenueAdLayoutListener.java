/*
 * Stand-in for the ad SDK's listener interface (cn.menue.ad), with the callbacks the app implements.
 */
package cn.menue.ad;

/**
 * Three callbacks, each given one int: an ad origin type, or an error code on failure.
 */
public interface MenueAdLayoutListener {
	void onReceiveAd(int adOriginType);

	void onFailedToReceiveAd(int errorCode);

	void onClickAd(int adOriginType);
}
