/*
 * Forwards plain and valued events to one static AppEventsLogger, which initialize must create
 * before either LogEvent is called.
 */
package plugin.managers;

import android.app.Activity;

import com.facebook.appevents.AppEventsLogger;

public class FacebookManager {
	private static AppEventsLogger logger;

	public static void initialize(Activity mainActivity) {
		logger = AppEventsLogger.newLogger(mainActivity);
	}

	public static void LogEvent(String _event) {
		logger.logEvent(_event);
	}

	public static void LogEvent(String _event, double _value) {
		logger.logEvent(_event, _value);
	}
}
