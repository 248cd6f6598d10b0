/*
 * Stand-in for the ad SDK's manager (cn.menue.ad.manager): it holds nothing, so there is nothing to release.
 */
package cn.menue.ad.manager;

/**
 * A class that cannot be created, whose static onDestroy does nothing.
 */
public final class AdManager {
	private AdManager() {
	}

	public static void onDestroy() {
	}
}
