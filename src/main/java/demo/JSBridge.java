/*
 * A static slot where the host activity set in GameActivity.onCreate waits for Origin.
 */
package demo;

import android.app.Activity;

/**
 * The game's activity hands itself on here, for plugin.Origin.initialize to take.
 */
public class JSBridge {
	public static Activity mMainActivity;
}
