// Stand-in for Facebook's App Events logger: prints each event instead of sending it.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
	public static AppEventsLogger newLogger(Context context) {
		// Ignores the context, which the real factory needs.
		return new AppEventsLogger();
	}

	public void logEvent(String eventName) {
		System.out.println("AppEventsLogger: " + eventName);
	}

	public void logEvent(String eventName, double valueToSum) {
		System.out.println("AppEventsLogger: " + eventName + " " + valueToSum);
	}
}
