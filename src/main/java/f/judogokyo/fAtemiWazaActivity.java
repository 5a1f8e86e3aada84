/*
 * Screen for striking techniques that pairs a scrollable description with a thumbnail picture,
 * plus a separate full-screen view that can enlarge the current picture. Each onClick_ handler
 * swaps the description text and thumbnail background, then rebinds the thumbnail's click so it
 * zooms that same drawable. zoomImageFromThumb and the enlarged view's own click listener share
 * the isZoomed flag, so a tap on either one toggles visibility consistently.
 */
package f.judogokyo;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class fAtemiWazaActivity extends Activity {

	ImageView expandedImageView;
	/**
	 * True while the enlarged image is VISIBLE; read and flipped by both the thumbnail path and
	 * the enlarged view's listener.
	 */
	boolean isZoomed = false;
	TextView tvd;
	ImageView iv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atemiwaza_layout);
		
		tvd = (TextView) findViewById(R.id.tv_desc_atemi);
		iv = (ImageView) findViewById(R.id.iv_atemi);

		// Lets a long description scroll inside the TextView itself.
		tvd.setMovementMethod(new ScrollingMovementMethod());
		
		
		// Until a technique handler rebinds it, the thumbnail enlarges the general atemi_waza
		// picture.
		iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				zoomImageFromThumb(R.drawable.atemi_waza);
			}
		});
		
		
	}
	
	
	/**
	 * Each call flips the enlarged image of resourceId between shown and GONE.
	 */
	private void zoomImageFromThumb(int resourceId) {
		
		// Looked up on every call; the listener set below replaces the one from the previous call.
		expandedImageView = (ImageView) findViewById(R.id.iv_zoomed);
		
			expandedImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The enlarged view is normally visible when tapped, so in practice this
					// branch hides it.
					if (!isZoomed){
					isZoomed = true;
					expandedImageView.setVisibility(View.VISIBLE);
					}
					else{
					isZoomed = false;
					expandedImageView.setVisibility(View.GONE);	
					}
				}
			});
		
		// Sizes the enlarged view to the width and height held in the static
		// fJudoGoKyoActivity.display, which must already be set when this runs.
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
				fJudoGoKyoActivity.display.getWidth(),
				fJudoGoKyoActivity.display.getHeight());
		parms.addRule(RelativeLayout.CENTER_IN_PARENT);
		expandedImageView.setLayoutParams(parms);
		
		
		// Acts as a toggle: the first thumbnail tap loads resourceId and shows it, and the second
		// hides it. The image is loaded only when showing, so hiding leaves the last picture in
		// place.
		if (!isZoomed){
		expandedImageView.setImageResource(resourceId);
		isZoomed = true;
		expandedImageView.setVisibility(View.VISIBLE);
		}
		else{
		isZoomed = false;
		expandedImageView.setVisibility(View.GONE);	
		}
	}
	
	
	

		/** Metodi per la descrizione delle varie tecniche nelle Tecniche di Percussione Judogokyo**/


	 public void onClick_suri_age(View v) {
		 
		 tvd.setText(R.string.suri_age);
		 // The thumbnail is drawn as a background, while the enlarged view uses setImageResource,
		 // so the two views never share an image setting.
		 iv.setBackgroundResource(R.drawable.atemi_waza_punta_delle_dita);
		 
		 // Rebinding here keeps the thumbnail zoom in step with the picture just shown; every
		 // handler below repeats this text, picture and listener pattern.
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_punta_delle_dita);
				}
			});
	 }
	
	 public void onClick_tsukake(View v) {
		 
		 tvd.setText(R.string.tsukake);
		 iv.setBackgroundResource(R.drawable.atemi_waza_nocche_pugno_chiuso);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_nocche_pugno_chiuso);
				}
			});
	 }
	 
	 public void onClick_yoko_uchi(View v) {
		 
		 tvd.setText(R.string.yoko_uchi);
		 iv.setBackgroundResource(R.drawable.atemi_waza_inferiore_pugno_chiuso);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_inferiore_pugno_chiuso);
				}
			});
	 }
	 
	 public void onClick_tsuki_age(View v) {
		 
		 tvd.setText(R.string.tsuki_age);
		 iv.setBackgroundResource(R.drawable.atemi_waza_frontale_pugno_chiuso);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_frontale_pugno_chiuso);
				}
			});
	 }
	 
	 public void onClick_uraken_uchi(View v) {
		 
		 tvd.setText(R.string.uraken_uchi);
		 iv.setBackgroundResource(R.drawable.atemi_waza_uraken_pugno_chiuso);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_uraken_pugno_chiuso);
				}
			});
	 }
	 
	 public void onClick_naname_uchi(View v) {
		 
		 tvd.setText(R.string.naname_uchi);
		 iv.setBackgroundResource(R.drawable.atemi_waza_taglio_della_mano);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_taglio_della_mano);
				}
			});
	 }
	 
	 public void onClick_yoko_hiji(View v) {
		 
		 tvd.setText(R.string.yoko_hiji);
		 iv.setBackgroundResource(R.drawable.atemi_waza_gomito);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_gomito);
				}
			});
	 }
	 
	 public void onClick_mae_hiza_ate(View v) {
		 
		 tvd.setText(R.string.mae_hiza_ate);
		 iv.setBackgroundResource(R.drawable.atemi_waza_ginocchio);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_ginocchio);
				}
			});
	 }
	 
	 public void onClick_yoko_hiza_ate(View v) {
		 
		 tvd.setText(R.string.yoko_hiza_ate);
		 // Same drawable as mae_hiza_ate; the two geri pairs below also share pictures.
		 iv.setBackgroundResource(R.drawable.atemi_waza_ginocchio);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_ginocchio);
				}
			});
	 }
	 
	 public void onClick_mae_geri(View v) {
		 
		 tvd.setText(R.string.mae_geri);
		 iv.setBackgroundResource(R.drawable.atemi_waza_avampiede);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_avampiede);
				}
			});
	 }
	 
	 public void onClick_yoko_geri(View v) {
		 
		 tvd.setText(R.string.yoko_geri);
		 iv.setBackgroundResource(R.drawable.atemi_waza_avampiede);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_avampiede);
				}
			});
	 }
	 
	 public void onClick_ushiro_geri_gedan(View v) {
		 
		 tvd.setText(R.string.ushiro_geri_gedan);
		 iv.setBackgroundResource(R.drawable.atemi_waza_tallone);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_tallone);
				}
			});
	 }
	 
	 public void onClick_yoko_geri_gedan(View v) {
		 
		 tvd.setText(R.string.yoko_geri_gedan);
		 iv.setBackgroundResource(R.drawable.atemi_waza_tallone);
		 
		 iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomImageFromThumb(R.drawable.atemi_waza_tallone);
				}
			});
	 }
}
