/*
 * Runs BbinLoginTask2 for a game code, and when it delivers a URL string, opens
 * Game3LiveGameAGActivity with that URL and a Web_Tag of 2.
 */
package fall.out.app.util;

import android.app.Activity;
import android.content.Intent;

import fall.out.bbb.activity.Game3LiveGameAGActivity;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.task.BbinLoginTask2;

public class WebGameLauncher {
	public static void launchWebGame(Activity activity, String code) {
		// The listener uses the captured activity to start the next screen, so that activity must
		// still be usable when the task reports back.
		new BbinLoginTask2(activity, code, new StringListener() {
			@Override
			public void onStringReceived(String url) {
				Intent intent = new Intent(activity, Game3LiveGameAGActivity.class);
				intent.putExtra("Web_Tag", 2);
				intent.putExtra("Web_url", url);
				activity.startActivity(intent);
			}
		}).execute(new Void[0]);
	}
}
