/*
 * Robolectric tests of the Go Kyo screen, run with native graphics so that gifView's frames can be
 * drawn into a Bitmap and their pixels read. Each test gets a newly started activity through
 * Screens. drawn renders gifView at its laid-out size, shown names the frame on show by its
 * colour, and idle moves the main looper's clock on, running the delayed posts that drive
 * playback. The de_ashi_barai GIF, with known colours and delays, is used to check timing, buttons
 * and every decoded row.
 */
package f.judogokyo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class fJudoGoKyoActivityTest {

	// The three frames of m_de_ashi_barai, as written in the file: the top half in A over a
	// transparent bottom half, then the bottom half in B, then a centred square in C, each frame
	// disposed of (cleared) before the next; delays 400 ms, 200 ms and 0 (played at 100 ms).
	private static final int A = 0xFF31328C, B = 0xFF62F224, C = 0xFFD05EA1;

	/**
	 * JUnit makes a new instance for every test, so each test starts its own activity; statics
	 * such as fJudoGoKyoActivity.rl are not reset.
	 */
	private final Activity goKyo = Screens.startCurrent(Screens.launch());
	private final View gifView = goKyo.findViewById(R.id.gifView);

	@Test
	public void eachGalleryShowsTheChosenThrow() {
		int[][] picks = {
				{ R.id.gallery1, 7, R.string.seoi_nage, R.drawable.seoi_nage, R.drawable.m_morote_seoi_nage },
				{ R.id.gallery2, 3, R.string.tsurikomi_goshi, R.drawable.tsuri_komi_goshi, R.drawable.m_tsurikomi_goshi },
				{ R.id.gallery3, 0, R.string.kosotogake, R.drawable.ko_soto_gake, R.drawable.m_kosotogake },
				{ R.id.gallery4, 2, R.string.hane_makikomi, R.drawable.hane_maki_komi, R.drawable.m_hane_makikomi },
				{ R.id.gallery5, 5, R.string.ura_nage, R.drawable.ura_nage, R.drawable.m_ura_nage } };
		for (int[] pick : picks) {
			Gallery gallery = (Gallery) goKyo.findViewById(pick[0]);
			// Tiles are half as tall as the screen's root layout.
			assertEquals(fJudoGoKyoActivity.rl.getHeight() / 2, gallery.getChildAt(0).getHeight());
			// The position argument picks the throw; child 0 is passed as the view for positions
			// 7, 3, 0, 2 and 5 alike.
			gallery.performItemClick(gallery.getChildAt(0), pick[1], pick[1]);
			assertEquals(goKyo.getString(pick[2]), ((TextView) goKyo.findViewById(R.id.textViewDescr)).getText().toString());
			assertEquals(pick[3], shadowOf(goKyo.findViewById(R.id.iv_gk).getBackground()).getCreatedFromResId());
			Bitmap first = BitmapFactory.decodeResource(goKyo.getResources(), pick[4]);
			// Point (16, 4) sits at half the width and one eighth of the height of a 32 by 32
			// image, the same relative place as the view pixel it is compared with.
			assertEquals(first.getPixel(16, 4), drawn().getPixel(gifView.getWidth() / 2, gifView.getHeight() / 8));
		}
	}

	@Test
	public void buttonsDriveTheAnimation() {
		// Before any throw is chosen the buttons change nothing.
		press(R.id.btnPlay);
		press(R.id.btnNext);
		press(R.id.btnPrev);
		idle(1000);
		// No GIF is loaded, so nothing is drawn and the top-centre pixel is 0, fully transparent.
		assertEquals(0, drawn().getPixel(gifView.getWidth() / 2, 2));

		chooseDeAshiBarai();
		assertEquals(A, shown());
		press(R.id.btnPlay);
		// Each switch comes exactly on its delay: A holds for 399 ms and gives way to B at 400, B
		// lasts 200 ms, and C's delay of 0 plays as 100 ms before A comes round again.
		idle(399);
		assertEquals(A, shown());
		idle(1);
		assertEquals(B, shown());
		idle(199);
		assertEquals(B, shown());
		idle(1);
		assertEquals(C, shown());
		idle(99);
		assertEquals(C, shown());
		idle(1);
		assertEquals(A, shown());
		// 400 ms later A has given way to B; pause then holds B through a further second.
		idle(400);
		press(R.id.btnPause);
		idle(1000);
		assertEquals(B, shown());

		press(R.id.btnNext);
		assertEquals(C, shown());
		press(R.id.btnNext);
		assertEquals(A, shown());
		press(R.id.btnPrev);
		assertEquals(C, shown());

		// Stop both hides the view and goes back to frame A; Next shows the view again and steps
		// to B.
		press(R.id.btnStop);
		assertEquals(View.GONE, gifView.getVisibility());
		assertEquals(A, shown());
		press(R.id.btnNext);
		assertEquals(View.VISIBLE, gifView.getVisibility());
		assertEquals(B, shown());
	}

	@Test
	public void decodesEveryFrameOfTheFile() {
		chooseDeAshiBarai();
		int[][] rows = new int[3][32];
		for (int r = 0; r < 32; r++) {
			rows[0][r] = r < 16 ? A : 0;
			rows[1][r] = r < 16 ? 0 : B;
			rows[2][r] = r >= 8 && r < 24 ? C : 0;
		}
		// Three frames, then the first again; every row checked, so rows decoded out of the
		// interlaced order show.
		for (int frame = 0; frame < 4; frame++) {
			Bitmap b = drawn();
			for (int r = 0; r < 32; r++) {
				// Takes the middle of each of the 32 image rows in the stretched bitmap: for a
				// view 640 pixels tall, row 3 is at (3.5 * 640) / 32 = 70.
				int y = (int) ((r + 0.5) * b.getHeight() / 32);
				assertEquals("frame " + frame + " row " + r, rows[frame % 3][r], b.getPixel(b.getWidth() / 2, y));
				// Column 2 lies outside the centred square, so it is clear in the third frame; the
				// first two frames fill the whole width.
				assertEquals("frame " + frame + " row " + r, frame % 3 == 2 ? 0 : rows[frame % 3][r], b.getPixel(2, y));
			}
			press(R.id.btnNext);
		}
	}

	private void chooseDeAshiBarai() {
		Gallery gallery = (Gallery) goKyo.findViewById(R.id.gallery1);
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
	}

	private void press(int button) {
		goKyo.findViewById(button).performClick();
	}

	private static void idle(long ms) {
		// The main looper is paused in these tests; this moves its clock ahead and runs every
		// delayed message that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private Bitmap drawn() {
		Bitmap b = Bitmap.createBitmap(gifView.getWidth(), gifView.getHeight(), Bitmap.Config.ARGB_8888);
		gifView.draw(new Canvas(b));
		return b;
	}

	// The frame on show, told by its colour: the centre is B or C, or clear in the first frame.
	private int shown() {
		Bitmap b = drawn();
		int centre = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		return centre != 0 ? centre : b.getPixel(b.getWidth() / 2, 2);
	}
}
