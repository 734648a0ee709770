// Stand-in for the LayaAir engine's GameEngine: prints the pause and resume that the plug-in asks for.
package layaair.game.Market;

public class GameEngine {
	private static final GameEngine instance = new GameEngine();

	public static GameEngine getInstance() {
		return instance;
	}

	public void game_plugin_onPause() {
		System.out.println("GameEngine: game_plugin_onPause");
	}

	public void game_plugin_onResume() {
		System.out.println("GameEngine: game_plugin_onResume");
	}
}
