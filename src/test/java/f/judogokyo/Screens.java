/*
 * Test helper around Robolectric. launch sets up the launcher and returns its TabHost;
 * startCurrent takes the Intent stored in the current tab's spec, loads its target class by name
 * and sets up that activity with the Intent; tab chains both, then switches to the tag.
 */
package f.judogokyo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import org.robolectric.Robolectric;

/**
 * Starts the screens as the app does: the launcher, then the current tab's activity (Go Kyo) from
 * the Intent that its tab holds, then another tab's activity from its own Intent.
 */
final class Screens {

	static TabHost launch() {
		return Robolectric.buildActivity(fJudoTrainingActivity.class).setup().get().getTabHost();
	}

	static Activity startCurrent(TabHost host) {
		Intent intent = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
		try {
			// A class that cannot be found fails the test as an AssertionError; a class that is
			// not an Activity makes asSubclass throw ClassCastException.
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Activity tab(String tag) {
		TabHost host = launch();
		startCurrent(host);
		host.setCurrentTabByTag(tag);
		return startCurrent(host);
	}
}
