/*
 * Prints a transcript of Origin's jobs. Each step runs one call and drains the main looper, where
 * the ad stubs post their callbacks. It then reports and clears any toast, vibration or banner
 * state. Steps share the static state of Origin and AdsManager, so order matters: initialize comes
 * first, and the banner is turned on before it is turned off.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.AbsoluteLayout;

import demo.JSBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import plugin.Origin;
import plugin.managers.AdsManager;

/**
 * Plays the host's part under Robolectric: the engine's activity shows the game in an
 * AbsoluteLayout and hands itself on in JSBridge.mMainActivity. Then it calls each job on
 * plugin.Origin as the game's scripts would, and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Stands in for the engine's activity; OriginTest builds this same class as its host.
	 */
	public static class GameActivity extends Activity {
		@Override protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(new AbsoluteLayout(this));
			JSBridge.mMainActivity = this;
		}
	}

	@Test public void run() {
		// setup() takes the activity through onCreate, so JSBridge.mMainActivity is set before the
		// first step runs.
		Robolectric.buildActivity(GameActivity.class).setup();

		step("initialize()", () -> Origin.initialize());
		step("vibrate(true)", () -> Origin.vibrate(true));
		step("vibrate(false)", () -> Origin.vibrate(false));
		step("setBannerActive(true)", () -> Origin.setBannerActive(true));
		step("setBannerActive(false)", () -> Origin.setBannerActive(false));
		step("displayIntersitial()", () -> Origin.displayIntersitial());
		step("playAdvertismentVideo()", () -> Origin.playAdvertismentVideo());
		step("logEvent(\"game_start\")", () -> Origin.logEvent("game_start"));
		step("logEventNumber({\"event\":\"level_end\",\"value\":3.5})",
			() -> Origin.logEventNumber("{\"event\":\"level_end\",\"value\":3.5}"));
		// Without a value nothing is logged, as OriginTest checks.
		step("logEventNumber({\"event\":\"level_end\"})",
			() -> Origin.logEventNumber("{\"event\":\"level_end\"}"));
	}

	/**
	 * Runs one call, then the main looper, and prints the toasts, vibrations and banner it left.
	 */
	private static void step(String call, Runnable job) {
		System.out.println("> Origin." + call);
		job.run();
		shadowOf(Looper.getMainLooper()).idle();

		if (ShadowToast.shownToastCount() > 0) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			// Cleared so a later step does not print this toast again.
			ShadowToast.reset();
		}

		Vibrator vibrator = (Vibrator)Origin.mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
		if (shadowOf(vibrator).isVibrating()) {
			System.out.println("Vibrator: " + shadowOf(vibrator).getMilliseconds() + " ms");
			// Cancelled so the next step's check does not report this vibration again.
			vibrator.cancel();
		}

		if (call.startsWith("setBannerActive")) {
			// getChildAt(0) is the banner, which is added only on the first true; before that it
			// gives null.
			System.out.println("Banner visible: " + (AdsManager.layout.getChildAt(0).getVisibility() == View.VISIBLE));
		}
	}
}
