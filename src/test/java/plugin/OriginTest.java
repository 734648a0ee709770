/*
 * Checks each Origin job against what the stubs leave behind. ConchJNI, GameEngine,
 * AppEventsLogger and the rewarded-video load print to stdout, which setUp captures. The ad stubs
 * post their callbacks to the main looper, which each test drives by hand. start() drains the
 * loads begun by initialize so the ads are ready; tests that call initialize without it check the
 * paths where a load is still in flight. Private AdsManager fields are read by reflection to fire
 * callbacks the stubs never send, such as a failed load or a close without a reward.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import example.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import plugin.ads.AdInterstitial;
import plugin.ads.AdReward;
import plugin.managers.AdsManager;

/**
 * Each job through Origin, with the example's activity as the host.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginTest {
	/**
	 * The script the plug-in has ConchJNI run to answer a rewarded video; the stub prints it after
	 * "ConchJNI.RunJS: ".
	 */
	private static final String SUCCESS = "window.natvieCallJs(2,'{\"result\":\"success\"}');";
	private static final String FAIL = "window.natvieCallJs(2,'{\"result\":\"fail\"}');";
	/**
	 * Method names that the GameEngine stub prints after "GameEngine: ".
	 */
	private static final String PAUSE = "game_plugin_onPause";
	private static final String RESUME = "game_plugin_onResume";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	/**
	 * The looper where the ad stubs post their callbacks; nothing they post runs until idle or
	 * runOneTask.
	 */
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

	@Before public void setUp() {
		// Built first, since onCreate hands the activity to JSBridge for initialize to take.
		Robolectric.buildActivity(Example.GameActivity.class).setup();
		// Autoflush is on, so printed() sees every line as soon as it is written.
		System.setOut(new PrintStream(out, true));
	}

	@After public void tearDown() {
		// Restored so output after this test goes to the real stdout again.
		System.setOut(stdout);
	}

	private void start() {
		Origin.initialize();
		looper.idle();
	}

	private String printed() {
		return out.toString();
	}

	private static Object adsManagerField(String name) throws Exception {
		Field field = AdsManager.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test public void initializeLaysTheAdLayoutOverTheGame() {
		start();
		ViewGroup content = Origin.mainActivity.findViewById(android.R.id.content);
		// The layout's parent is the content's first child, the AbsoluteLayout that GameActivity
		// sets.
		assertSame(content.getChildAt(0), AdsManager.layout.getParent());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, AdsManager.layout.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, AdsManager.layout.getLayoutParams().height);
	}

	@Test public void vibrateIsShortOrLong() {
		start();
		Vibrator vibrator = (Vibrator)Origin.mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
		Origin.vibrate(true);
		assertEquals(15, shadowOf(vibrator).getMilliseconds());
		Origin.vibrate(false);
		assertEquals(400, shadowOf(vibrator).getMilliseconds());
	}

	@Test public void rewardedVideoWatchedToTheEndAnswersSuccess() {
		start();
		Origin.playAdvertismentVideo();
		looper.idle();
		// The stub's show posts opened, started, rewarded and closed in one task, so the reward
		// comes before the close.
		assertTrue(printed().contains("ConchJNI.RunJS: " + SUCCESS));
		assertFalse(printed().contains(FAIL));
	}

	@Test public void rewardedVideoClosedWithoutARewardAnswersFail() throws Exception {
		start();
		((AdReward)adsManagerField("mAdReward")).onRewardedVideoAdClosed();
		assertTrue(printed().contains("ConchJNI.RunJS: " + FAIL));
		assertTrue(printed().contains(RESUME));
	}

	@Test public void rewardedVideoNotLoadedYetAnswersFailWithAToast() {
		Origin.initialize();
		Origin.playAdvertismentVideo();
		looper.idle();
		assertEquals("AD is not ready!", ShadowToast.getTextOfLatestToast());
		assertTrue(printed().contains("ConchJNI.RunJS: " + FAIL));
		assertFalse(printed().contains(SUCCESS));
		// The load started at initialize is still in flight, so no second one is requested.
		assertEquals(printed().indexOf("loadAd"), printed().lastIndexOf("loadAd"));
	}

	@Test public void bannerIsBuiltOnTheFirstTrueThenShownOrHidden() {
		start();
		Origin.setBannerActive(false);
		looper.idle();
		// Hiding a banner that was never built adds nothing.
		assertEquals(0, AdsManager.layout.getChildCount());

		Origin.setBannerActive(true);
		looper.idle();
		AdView banner = (AdView)AdsManager.layout.getChildAt(0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(View.VISIBLE, banner.getVisibility());

		Origin.setBannerActive(false);
		looper.idle();
		assertEquals(View.INVISIBLE, banner.getVisibility());

		Origin.setBannerActive(true);
		looper.idle();
		// The second true reuses the first banner instead of adding another.
		assertEquals(1, AdsManager.layout.getChildCount());
		assertSame(banner, AdsManager.layout.getChildAt(0));
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test public void interstitialLoadedIsShownAtOnceAndResumesTheGameOnClose() {
		start();
		Origin.displayIntersitial();
		// One task is enough for the pause; the close that the stub posts on show has not run yet.
		looper.runOneTask();
		assertTrue(printed().endsWith(PAUSE + "\n"));
		looper.idle();
		assertTrue(printed().endsWith(RESUME + "\n"));
	}

	@Test public void interstitialStillLoadingIsShownWhenItsLoadEnds() {
		// No idle here: the load is still queued, so showing must wait for onAdLoaded.
		Origin.initialize();
		Origin.displayIntersitial();
		looper.idle();
		assertTrue(printed().indexOf(RESUME) > printed().indexOf(PAUSE));
	}

	@Test public void interstitialFailedLoadToastsTheErrorAndResumesTheGame() throws Exception {
		Origin.initialize();
		Origin.displayIntersitial();
		// After two tasks the game is paused, while the interstitial's load has not ended, as the
		// check below shows.
		looper.runOneTask();
		looper.runOneTask();
		((AdInterstitial)adsManagerField("mAdInterstitial")).onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		assertEquals("NO_ADVERTISEMENT", ShadowToast.getTextOfLatestToast());
		// The first "GameEngine: " falls before the window that endsWith checks; the resume line
		// follows the pause directly, with nothing between them.
		assertTrue(printed().endsWith(PAUSE + "\n" + "GameEngine: " + RESUME + "\n"));

		// The pending show was dropped: the load that ends later shows nothing.
		looper.idle();
		assertEquals(printed().indexOf(RESUME), printed().lastIndexOf(RESUME));
	}

	@Test public void logEventLogsAnAppEvent() {
		start();
		Origin.logEvent("game_start");
		assertTrue(printed().contains("AppEventsLogger: game_start\n"));
	}

	@Test public void logEventNumberLogsTheValueAndDropsJsonWithoutIt() {
		start();
		Origin.logEventNumber("{\"event\":\"level_end\",\"value\":3.5}");
		assertTrue(printed().contains("AppEventsLogger: level_end 3.5\n"));

		Origin.logEventNumber("{\"event\":\"level_start\"}");
		// When the value is missing, not even the event name is printed.
		assertFalse(printed().contains("level_start"));
	}
}
