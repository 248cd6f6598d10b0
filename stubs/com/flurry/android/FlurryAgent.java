/*
 * Stand-in for the Flurry analytics SDK (com.flurry.android): sessions are not reported anywhere.
 */
package com.flurry.android;

import android.content.Context;

/**
 * Both static session calls have empty bodies, so the context and API key passed in are ignored.
 */
public final class FlurryAgent {
	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
