/*
 * Drives a screen for browsing throws: five galleries, and one scrollable description, still image
 * and animation for the chosen throw. onCreate finds the views and hands the five transport
 * buttons to onClick, which forwards each press to the GifView. It gives each gallery a listener
 * whose position switch picks the three resources for one throw. Two static fields reach beyond
 * this screen: display, which fKansetsuWazaActivity reads to size its zoomed image, and rl, the
 * root layout. Once rl is laid out, a posted task refreshes every gallery, and onDestroy releases
 * rl.
 */
package f.judogokyo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class fJudoGoKyoActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Root layout of the most recently created Go Kyo screen, shared statically so code outside
	 * this instance can reach it; it is null before the first onCreate and after onDestroy of the
	 * screen that still owns it.
	 */
	public static RelativeLayout rl;
	public static int gh = 0;

	/**
	 * The one animation view that every gallery listener loads into and every transport button
	 * controls, so a selection in any gallery replaces what the buttons act on.
	 */
	private GifView gifView;
	private ImageView iv_gk;
	private ImageButton btnPlay;
	private ImageButton btnPause;
	private ImageButton btnStop;
	private ImageButton btnPrev;
	private ImageButton btnNext;
	/**
	 * Default display, assigned in onCreate; fKansetsuWazaActivity reads it to size its zoomed
	 * image, so it stays null until a Go Kyo screen has been created.
	 */
	public static Display display;
	
	/**
	 * Single handler shared by the five transport buttons, which onCreate registers with this
	 * activity; it tells them apart by view id, and a view with any other id only gets the
	 * visibility change below.
	 */
	public void onClick(View v) {

		// get the id of the image button being clicked
		int id = v.getId();
		
		// Every button shows the animation first, so Play, Pause, Prev and Next work after a Stop.
		gifView.setVisibility(View.VISIBLE);

		/*
		 * Here we use the id of the image button provided in onClick() method
		 * and perform the necessary action and invoke the correct method of
		 * GifView
		 */

		if (id == R.id.btnPlay) {
			gifView.play();
		} else if (id == R.id.btnPause) {
			gifView.pause();
		} else if (id == R.id.btnStop) {
			gifView.stop();
			// Stop hides the animation again right after it was made visible above.
			gifView.setVisibility(View.GONE);
		} else if (id == R.id.btnPrev) {
			gifView.prevFrame();
		} else if (id == R.id.btnNext) {
			gifView.nextFrame();
		}

	}

	/**
	 * Order matters here: the content view must be set before any findViewById, and the listeners
	 * below capture gifView, iv_gk and tvd, so those are looked up first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.iudogokyo_layout);
		
		// Stored before the galleries are built so the static field is already filled by the time
		// another screen could read it.
		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		gifView = (GifView) findViewById(R.id.gifView);
		iv_gk = (ImageView) findViewById(R.id.iv_gk);
		
		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		btnPause = (ImageButton) findViewById(R.id.btnPause);
		btnStop = (ImageButton) findViewById(R.id.btnStop);
		btnPrev = (ImageButton) findViewById(R.id.btnPrev);
		btnNext = (ImageButton) findViewById(R.id.btnNext);

		// All five buttons share this activity as listener, so adding a button means registering
		// it here and adding a branch in onClick.
		btnPlay.setOnClickListener(this);
		btnPause.setOnClickListener(this);
		btnStop.setOnClickListener(this);
		btnPrev.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		
		// Declared final so the anonymous gallery listeners below can capture it; the scrolling
		// movement method lets a description longer than the view be scrolled inside it.
		final TextView tvd = ((TextView) findViewById(R.id.textViewDescr));
		tvd.setMovementMethod(new ScrollingMovementMethod());
		
		// Each gallery gets its own adapter class and its own listener; the listener's switch must
		// list positions in the same order as that adapter's items, or a tap shows the wrong
		// throw.
		Gallery g1 = (Gallery) findViewById(R.id.gallery1);
		g1.setAdapter(new ImageAdapter1(this));

		// The position is the index of the tapped item in this gallery; positions outside 0 to 7
		// match no case and leave the text, image and animation unchanged.
		g1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

		        // Each case sets the same three targets for one throw (description string,
		        // animation drawable and still background), so a selection never mixes resources
		        // from two throws.
		        switch (position)
		        {
		        //De Ashi Barai
		        case 0:
		        	gifView.setGif(R.drawable.m_de_ashi_barai);
					iv_gk.setBackgroundResource(R.drawable.de_ashi_barai);
					tvd.setText(R.string.de_ashi_barai);
		        	break;
		        //Hiza Guruma
		        case 1:
		        	tvd.setText(R.string.hiza_guruma);
		        	gifView.setGif(R.drawable.m_hiza_guruma);
		        	iv_gk.setBackgroundResource(R.drawable.hiza_guruma);
		        	break;
		        //Sasae Tsurikomi Ashi
		        case 2:
		        	tvd.setText(R.string.sasae_tsurikomi_ashi);
		        	gifView.setGif(R.drawable.m_sasae_tsurikomi_ashi);
		        	iv_gk.setBackgroundResource(R.drawable.sasae_tsuri_komi_ashi);
		        	break;
		        //Ogoshi
		        case 3:
		        	tvd.setText(R.string.o_goshi);
		        	gifView.setGif(R.drawable.m_o_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.o_goshi);
		        	break;
		        //O Soto Gari
		        case 4:
		        	tvd.setText(R.string.o_soto_gari);
		        	gifView.setGif(R.drawable.m_o_soto_gari);
		        	iv_gk.setBackgroundResource(R.drawable.o_soto_gari);
		        	break;
		        //Uki Goshi
		        case 5:
		        	tvd.setText(R.string.uki_goshi);
		        	gifView.setGif(R.drawable.m_uki_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.uki_goshi);
		        	break;
		        //O Uchi Gari
		        case 6:
		        	tvd.setText(R.string.o_uchi_gari);
		        	gifView.setGif(R.drawable.m_o_uchi_gari);
		        	iv_gk.setBackgroundResource(R.drawable.o_uchi_gari);
		        	break;
		        //Seoi Nage
		        case 7:
		        	tvd.setText(R.string.seoi_nage);
		        	gifView.setGif(R.drawable.m_morote_seoi_nage);
		        	iv_gk.setBackgroundResource(R.drawable.seoi_nage);
		        	break;
		        }
			}
		});

		// Second gallery, wired the same way as the first: its positions 0 to 7 map to their own
		// eight throws.
		Gallery g2 = (Gallery) findViewById(R.id.gallery2);
		g2.setAdapter(new ImageAdapter2(this));

		g2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

		        switch (position)
		        {
		        //Ko Soto Gari
		        case 0:
		        	tvd.setText(R.string.ko_soto_gari);
		        	gifView.setGif(R.drawable.m_ko_soto_gari);
		        	iv_gk.setBackgroundResource(R.drawable.ko_soto_gari);
		        	break;
		        //Ko Uchi Gari
		        case 1:
		        	tvd.setText(R.string.ko_uchi_gari);
		        	gifView.setGif(R.drawable.m_ko_uchi_gari);
		        	iv_gk.setBackgroundResource(R.drawable.ko_uchi_gari);
		        	break;
		        //Koshi Guruma
		        case 2:
		        	tvd.setText(R.string.koshi_guruma);
		        	gifView.setGif(R.drawable.m_koshi_guruma);
		        	iv_gk.setBackgroundResource(R.drawable.koshi_guruma);
		        	break;
		        //Tsurikomi Goshi
		        case 3:
		        	tvd.setText(R.string.tsurikomi_goshi);
		        	gifView.setGif(R.drawable.m_tsurikomi_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.tsuri_komi_goshi);
		        	break;
		        //Okuri Ashi Barai
		        case 4:
		        	tvd.setText(R.string.okuri_ashi_barai);
		        	gifView.setGif(R.drawable.m_okuri_ashi_barai);
		        	iv_gk.setBackgroundResource(R.drawable.okuri_ashi_barai);
		        	break;
		        //Tai otoshi
		        case 5:
		        	tvd.setText(R.string.tai_otoshi);
		        	gifView.setGif(R.drawable.m_tai_otoshi);
		        	iv_gk.setBackgroundResource(R.drawable.tai_otoshi);
		        	break;
		        //Harai Goshi
		        case 6:
		        	tvd.setText(R.string.harai_goshi);
		        	gifView.setGif(R.drawable.m_harai_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.harai_goshi);
		        	break;
		        //Uchi Mata
		        case 7:
		        	tvd.setText(R.string.uchi_mata);
		        	gifView.setGif(R.drawable.m_uchi_mata);
		        	iv_gk.setBackgroundResource(R.drawable.uchi_mata);
		        	break;
		        }
				
			}
		});

		// Third gallery; as with the others, the resource names in a case need not match the
		// string name exactly, as position 0 pairs the kosotogake string with the ko_soto_gake
		// image.
		Gallery g3 = (Gallery) findViewById(R.id.gallery3);
		g3.setAdapter(new ImageAdapter3(this));

		g3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

		        switch (position)
		        {
		        //Ko Soto Gake
		        case 0:
		        	tvd.setText(R.string.kosotogake);
		        	gifView.setGif(R.drawable.m_kosotogake);
		        	iv_gk.setBackgroundResource(R.drawable.ko_soto_gake);
		        	break;
		        //Tsuri Goshi
		        case 1:
		        	tvd.setText(R.string.tsuri_goshi);
		        	gifView.setGif(R.drawable.m_tsuri_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.tsuri_goshi);
		        	break;
		        //Yoko Otoshi
		        case 2:
		        	tvd.setText(R.string.yoko_otoshi);
		        	gifView.setGif(R.drawable.m_yoko_otoshi);
		        	iv_gk.setBackgroundResource(R.drawable.yoko_otoshi);
		        	break;
		        //Ashi Guruma
		        case 3:
		        	tvd.setText(R.string.ashi_guruma);
		        	gifView.setGif(R.drawable.m_ashi_guruma);
		        	iv_gk.setBackgroundResource(R.drawable.ashi_guruma);
		        	break;
		        //Hane Goshi
		        case 4:
		        	tvd.setText(R.string.hane_goshi);
		        	gifView.setGif(R.drawable.m_hane_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.hane_goshi);
		        	break;
		        //Harai Tsurikomi Ashi
		        case 5:
		        	tvd.setText(R.string.harai_tsuri_komi_ashi);
		        	gifView.setGif(R.drawable.m_harai_tsurikomi_ashi);
		        	iv_gk.setBackgroundResource(R.drawable.harai_tsuri_komi_ashi);
		        	break;
		        //Tomoe Nage
		        case 6:
		        	tvd.setText(R.string.tomoe_nage);
		        	gifView.setGif(R.drawable.m_tomoe_nage);
		        	iv_gk.setBackgroundResource(R.drawable.tomoe_nage);
		        	break;
		        //Kata Guruma
		        case 7:
		        	tvd.setText(R.string.kata_guruma);
		        	gifView.setGif(R.drawable.m_kata_guruma);
		        	iv_gk.setBackgroundResource(R.drawable.kata_guruma);
		        	break;
		        }
				
			}
		});

		// Fourth gallery, same pattern: position selects string, animation and still image
		// together.
		Gallery g4 = (Gallery) findViewById(R.id.gallery4);
		g4.setAdapter(new ImageAdapter4(this));

		g4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

		        switch (position)
		        {
		        //Sumi Gaeshi
		        case 0:
		        	tvd.setText(R.string.sumi_gaeshi);
		        	gifView.setGif(R.drawable.m_sumi_gaeshi);
		        	iv_gk.setBackgroundResource(R.drawable.sumi_gaeshi);
		        	break;
		        //Tani Otoshi 
		        case 1:
		        	tvd.setText(R.string.tani_otoshi);
		        	gifView.setGif(R.drawable.m_tani_otoshi);
		        	iv_gk.setBackgroundResource(R.drawable.tani_otoshi);
		        	break;
		        //Hane Makikomi
		        case 2:
		        	tvd.setText(R.string.hane_makikomi);
		        	gifView.setGif(R.drawable.m_hane_makikomi);
		        	iv_gk.setBackgroundResource(R.drawable.hane_maki_komi);
		        	break;
		        //Sukui Nage
		        case 3:
		        	tvd.setText(R.string.sukui_nage);
		        	gifView.setGif(R.drawable.m_sukui_nage);
		        	iv_gk.setBackgroundResource(R.drawable.sukui_nage);
		        	break;
		        //Utsuri Goshi
		        case 4:
		        	tvd.setText(R.string.utsuri_goshi);
		        	gifView.setGif(R.drawable.m_utsuri_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.utsuri_goshi);
		        	break;
		        //O Guruma
		        case 5:
		        	tvd.setText(R.string.o_guruma);
		        	gifView.setGif(R.drawable.m_o_guruma);
		        	iv_gk.setBackgroundResource(R.drawable.o_guruma);
		        	break;
		        //Soto Makikomi
		        case 6:
		        	tvd.setText(R.string.soto_makikomi);
		        	gifView.setGif(R.drawable.m_soto_makikomi);
		        	iv_gk.setBackgroundResource(R.drawable.soto_maki_komi);
		        	break;
		        //Uki Otoshi
		        case 7:
		        	tvd.setText(R.string.uki_otoshi);
		        	gifView.setGif(R.drawable.m_uki_otoshi);
		        	iv_gk.setBackgroundResource(R.drawable.uki_otoshi);
		        	break;
		        }
			}
		});

		// Fifth and last gallery; its listener, like the others, writes only to the shared tvd,
		// gifView and iv_gk.
		Gallery g5 = (Gallery) findViewById(R.id.gallery5);
		g5.setAdapter(new ImageAdapter5(this));

		g5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

		        switch (position)
		        {
		        //O Soto Guruma
		        case 0:
		        	tvd.setText(R.string.o_soto_guruma);
		        	gifView.setGif(R.drawable.m_o_soto_guruma);
		        	iv_gk.setBackgroundResource(R.drawable.o_soto_guruma);
		        	break;
		        //Uki Waza
		        case 1:
		        	tvd.setText(R.string.uki_waza);
		        	gifView.setGif(R.drawable.m_uki_waza);
		        	iv_gk.setBackgroundResource(R.drawable.uki_waza);
		        	break;
		        //Yoko Wakare
		        case 2:
		        	tvd.setText(R.string.yoko_wakare);
		        	gifView.setGif(R.drawable.m_yoko_wakare);
		        	iv_gk.setBackgroundResource(R.drawable.yoko_wakare);
		        	break;
		        //Yoko Guruma
		        case 3:
		        	tvd.setText(R.string.yoko_guruma);	
		        	gifView.setGif(R.drawable.m_yoko_guruma);
		        	iv_gk.setBackgroundResource(R.drawable.yoko_guruma);
		        	break;
		        //Ushiro Goshi
		        case 4:
		        	tvd.setText(R.string.ushiro_goshi);
		        	gifView.setGif(R.drawable.m_ushiro_goshi);
		        	iv_gk.setBackgroundResource(R.drawable.ushiro_goshi);
		        	break;
		        //Ura Nage
		        case 5:
		        	tvd.setText(R.string.ura_nage);
		        	gifView.setGif(R.drawable.m_ura_nage);
		        	iv_gk.setBackgroundResource(R.drawable.ura_nage);
		        	break;
		        //Sumi Otoshi
		        case 6:
		        	tvd.setText(R.string.sumi_otoshi);
		        	gifView.setGif(R.drawable.m_sumi_otoshi);
		        	iv_gk.setBackgroundResource(R.drawable.sumi_otoshi);
		        	break;
		        //Yoko Gake
		        case 7:
		        	tvd.setText(R.string.yoko_gake);
		        	gifView.setGif(R.drawable.m_yoko_gake);
		        	iv_gk.setBackgroundResource(R.drawable.yoko_gake);
		        	break;
		        }
			}
		});

		// Published in the static field before the post below, so the adapters can find it when
		// the posted refresh runs.
		rl = (RelativeLayout)findViewById(R.id.RelativeLayout1);

		// The adapters size their tiles from rl's height, which rl has only once it is laid out:
		// the galleries are measured before that, so they are filled again then.
		rl.post(new Runnable() {
			// Runs on the UI thread after the layout pass; each gallery's adapter is cast to
			// BaseAdapter to call notifyDataSetChanged, which makes the gallery ask for its item
			// views again.
			public void run() {
				((BaseAdapter) g1.getAdapter()).notifyDataSetChanged();
				((BaseAdapter) g2.getAdapter()).notifyDataSetChanged();
				((BaseAdapter) g3.getAdapter()).notifyDataSetChanged();
				((BaseAdapter) g4.getAdapter()).notifyDataSetChanged();
				((BaseAdapter) g5.getAdapter()).notifyDataSetChanged();
			}
		});
		
	}

	/**
	 * Releases the static layout reference so a finished screen is not held by the class.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the destroyed screen go, unless a newer Go Kyo screen already holds its own layout.
		if (rl == findViewById(R.id.RelativeLayout1)) rl = null;
	}
	
}
