/*
 * Static bridge between the game's script side and the native ad and analytics managers.
 * initialize posts setup to the main looper, where it reads the activity from JSBridge and creates
 * the ad objects. The handler runs posts in order, so ad calls posted after initialize see that
 * setup done. vibrate and the logging calls run on the calling thread. Results go back to the
 * script through postMessage, which turns a MsgID and a JSON object into a JavaScript call run by
 * ConchJNI.
 */
package plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import demo.JSBridge;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.managers.AdsManager;
import plugin.managers.FacebookManager;

public class Origin {
	// Publishing mode
	public static boolean publish = false;

	// Test device ids
	public static String[] testDevices = {
		"E19592E7E9F35DB566265C7A28FDC9D4",
	};

	/**
	 * Bound to the main looper so the posted ad calls, which touch views, run on the UI thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	public static Context context;
	public static Activity mainActivity;

	public static void initialize() {
		mainHandler.post(new Runnable() {
			@Override public void run() {
				mainActivity = JSBridge.mMainActivity;
				context = mainActivity.getBaseContext();

				AdsManager.initialize(mainActivity, context);
				FacebookManager.initialize(mainActivity);
			}
		});
	}

	public static void vibrate(boolean is_short) {
		// Reads mainActivity directly, so initialize's posted setup must have run first; a short
		// buzz lasts 15 ms and a long one 400 ms.
		final Vibrator vibrator = (Vibrator)mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
		if (is_short) vibrator.vibrate(15);
		else          vibrator.vibrate(400);
	}

	public static void playAdvertismentVideo() {
		mainHandler.post(new Runnable() {
			@Override public void run() {
				AdsManager.playAdvertismentVideo();
			}
		});
	}

	public static void setBannerActive(boolean alive) {
		mainHandler.post(new Runnable() {
			@Override public void run() {
				AdsManager.setBannerActive(alive);
			}
		});
	}

	public static void displayIntersitial() {
		mainHandler.post(new Runnable() {
			@Override public void run() {
				AdsManager.displayIntersitial();
			}
		});
	}

	public static void logEvent(String _event) {
		FacebookManager.LogEvent(_event);
	}

	public static void logEventNumber(String data) {
		try {
			// Expects text such as {"event":"x","value":3}; a parse error or a missing key only
			// prints the input and the error, and no event is logged.
			JSONObject json = new JSONObject(data);
			String _event = json.getString("event");
			double _value = json.getDouble("value");
			FacebookManager.LogEvent(_event, _value);
		} catch (JSONException e) {
			System.err.println(data);
			System.err.println(e);
		}
    }

	public enum MsgID {
		BANNER(0),
		INTERSTITIAL(1),
		REWARD(2)
		;
		private int msgID;
		private MsgID(int msgID) {
			this.msgID = msgID;
		}

		public int getMsgID() {
			return msgID;
		}
	}


	public static void postMessage(MsgID msgID, JSONObject value) {
		// For REWARD and {"result":"fail"} this builds window.natvieCallJs(2,'{"result":"fail"}');
		// the number comes from getMsgID.
		String all_js_cmd = String.format("window.natvieCallJs(%d,'%s');", msgID.getMsgID(), value.toString());
		System.out.println(all_js_cmd);
		ConchJNI.RunJS(all_js_cmd);
	}
}
