// Stand-in for the LayaAir engine's ConchJNI: prints the script that the plug-in asks the engine to run.
package layaair.game.browser;

public class ConchJNI {
	public static void RunJS(String js) {
		System.out.println("ConchJNI.RunJS: " + js);
	}
}
