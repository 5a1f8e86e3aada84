/*
 * Robolectric tests of the launcher's TabHost: the six tags in order with the activity each tab's
 * Intent names, Go Kyo as the tab shown at launch, and that starting that tab's activity sets the
 * static fJudoGoKyoActivity.display.
 */
package f.judogokyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fJudoTrainingActivityTest {

	@Test
	public void launcherHoldsTheSixTabsAndOpensGoKyo() {
		String[] tags = { "Judo", "Go Kyo", "Osae Komi waza", "Kansetsu waza", "Shime waza", "Atemi waza" };
		Class<?>[] screens = { fJudoActivity.class, fJudoGoKyoActivity.class, fOsaeKomiWazaActivity.class,
				fKansetsuWazaActivity.class, fShimeWazaActivity.class, fAtemiWazaActivity.class };
		TabHost host = Screens.launch();
		assertEquals("Go Kyo", host.getCurrentTabTag());
		for (int i = 0; i < tags.length; i++) {
			host.setCurrentTab(i);
			assertEquals(tags[i], host.getCurrentTabTag());
			assertEquals(screens[i].getName(),
					shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void currentTabStartsGoKyoWhichSetsTheDisplay() {
		// Cleared first so that a value left by an earlier test in the same JVM cannot make the
		// assertion pass.
		fJudoGoKyoActivity.display = null;
		assertTrue(Screens.startCurrent(Screens.launch()) instanceof fJudoGoKyoActivity);
		assertNotNull(fJudoGoKyoActivity.display);
	}
}
