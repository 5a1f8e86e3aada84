/*
 * Robolectric tests of the Judo tab and the four technique tabs, each started through Screens.tab
 * by its tag. The four technique tests share pickAndZoom, which is given the screen, the ids of an
 * entry, its description view and thumbnail, and the expected string and drawable ids. It checks
 * visibility, text, and the drawable resource ids behind the thumbnail and the zoomed ImageView.
 */
package f.judogokyo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TechniqueScreensTest {

	@Test
	public void judoTabShowsItsPage() {
		Activity judo = Screens.tab("Judo");
		assertEquals(fJudoActivity.class, judo.getClass());
		assertEquals("1.1.2", ((TextView) judo.findViewById(R.id.textView1_1_2a)).getText().toString());
	}

	@Test
	public void osaeKomiWaza() {
		// The picture before any pick, hon_kesa_gatame, differs from the picked one, so the two
		// states can be told apart.
		pickAndZoom(Screens.tab("Osae Komi waza"), R.id.tv_kamishiogatame, R.id.tv_description, R.id.iv_gatame,
				R.string.kami_shio_gatame, R.drawable.kami_shiho_gatame, R.drawable.hon_kesa_gatame);
	}

	@Test
	public void kansetsuWaza() {
		pickAndZoom(Screens.tab("Kansetsu waza"), R.id.tv_udegarami, R.id.tv_desc_atemi, R.id.iv_atemi,
				R.string.ude_garami, R.drawable.ude_garami, R.drawable.ude_hishigi_ashi_gatame);
	}

	@Test
	public void shimeWaza() {
		pickAndZoom(Screens.tab("Shime waza"), R.id.tv_hkataha, R.id.tv_desc_shime, R.id.iv_shime,
				R.string.kata_ha_jime, R.drawable.kata_ha_jime, R.drawable.gyaku_juji_jime);
	}

	@Test
	public void atemiWaza() {
		pickAndZoom(Screens.tab("Atemi waza"), R.id.tv_yoko_hiza_ate, R.id.tv_desc_atemi, R.id.iv_atemi,
				R.string.yoko_hiza_ate, R.drawable.atemi_waza_ginocchio, R.drawable.atemi_waza);
	}

	/**
	 * A tap on the thumbnail before any pick enlarges the screen's first picture; a click on the
	 * entry shows its description and picture, and the thumbnail then enlarges that picture. A tap
	 * on the enlarged picture closes it.
	 */
	private static void pickAndZoom(Activity screen, int entry, int desc, int thumb, int text, int picture, int first) {
		ImageView iv = (ImageView) screen.findViewById(thumb);
		ImageView zoomed = (ImageView) screen.findViewById(R.id.iv_zoomed);
		assertEquals(View.GONE, zoomed.getVisibility());

		iv.performClick();
		assertZoomed(zoomed, first);
		zoomed.performClick();
		assertEquals(View.GONE, zoomed.getVisibility());

		screen.findViewById(entry).performClick();
		assertEquals(screen.getString(text), ((TextView) screen.findViewById(desc)).getText().toString());
		// Robolectric records the resource a drawable was made from; comparing that id shows the
		// thumbnail was switched to the picked picture.
		assertEquals(picture, shadowOf(iv.getBackground()).getCreatedFromResId());
		iv.performClick();
		assertZoomed(zoomed, picture);
		zoomed.performClick();
		assertEquals(View.GONE, zoomed.getVisibility());
	}

	private static void assertZoomed(ImageView zoomed, int picture) {
		assertEquals(View.VISIBLE, zoomed.getVisibility());
		assertEquals(picture, shadowOf(zoomed.getDrawable()).getCreatedFromResId());
		// The enlarged view must be the size of fJudoGoKyoActivity.display, a static that activity
		// sets; Screens.tab starts Go Kyo first, so it is set by now.
		assertEquals(fJudoGoKyoActivity.display.getWidth(), zoomed.getLayoutParams().width);
		assertEquals(fJudoGoKyoActivity.display.getHeight(), zoomed.getLayoutParams().height);
	}
}
