/*
 * Shows one choke technique at a time as a scrolling description beside a thumbnail that enlarges
 * to full screen when tapped. Every onClick_ handler loads its technique's text and background,
 * then replaces the thumbnail listener so zoomImageFromThumb receives the matching drawable. The
 * enlarged view's listener and zoomImageFromThumb both flip isZoomed, keeping its visibility and
 * the flag in agreement.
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

public class fShimeWazaActivity extends Activity {
	TextView tvd;
	ImageView iv;
	ImageView expandedImageView;
	/**
	 * Shared open/closed flag for iv_zoomed; starts false, so the first thumbnail tap opens.
	 */
	boolean isZoomed=false;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shimewaza_layout);
		
		tvd=(TextView)findViewById(R.id.tv_desc_shime);
		iv=(ImageView)findViewById(R.id.iv_shime);
		// Lets a long description scroll within the TextView instead of being clipped.
		tvd.setMovementMethod(new ScrollingMovementMethod());
        // Before any handler runs, the thumbnail enlarges gyaku_juji_jime.
        iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		
        		zoomImageFromThumb(R.drawable.gyaku_juji_jime);
        	}
		});
	}
	/**
	 * Toggles the enlarged view: opens it with resourceId when closed, hides it when open,
	 * ignoring resourceId in that case.
	 */
	private void zoomImageFromThumb(int resourceId) {
		expandedImageView = (ImageView) findViewById(R.id.iv_zoomed);

		// Replaced on each call, so only one listener is ever attached; a tap on the open view
		// hides it and resets the flag.
		expandedImageView.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				
				if(!isZoomed){
					
					isZoomed=true;
					expandedImageView.setVisibility(View.VISIBLE);
				}
				else{
					isZoomed=false;
					expandedImageView.setVisibility(View.GONE);
				}				
			}			
		});
		// Uses the size held in fJudoGoKyoActivity.display, which must be set before this runs;
		// centring keeps the full-display image over the layout.
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(fJudoGoKyoActivity.display.getWidth(), fJudoGoKyoActivity.display.getHeight()); 
																										// Causes layout to be centered
		parms.addRule(RelativeLayout.CENTER_IN_PARENT); 
		expandedImageView.setLayoutParams(parms);
		
		// Example: flag false, tap on hadaka_jime thumbnail, image loaded, flag true, view
		// visible.
		if(!isZoomed){
			expandedImageView.setImageResource(resourceId);
			isZoomed=true;
			expandedImageView.setVisibility(View.VISIBLE);
			
		}
		else{
			// A second thumbnail tap while open closes the view; the image already set stays until
			// the next open replaces it.
			isZoomed=false;
			expandedImageView.setVisibility(View.GONE);
		}
	
		
	}
    /**
     * Text, background and zoom drawable must all refer to the same technique so the enlarged
     * picture matches the description.
     */
    public void onClick_gyaku(View v){
    	tvd.setText(R.string.gyaku_juji_jime);
    	iv.setBackgroundResource(R.drawable.gyaku_juji_jime);
    	// A new listener carries this technique's drawable into zoomImageFromThumb on the next
    	// thumbnail tap.
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.gyaku_juji_jime);
        	}
		});
    }
    public void onClick_kataha(View v){
    	tvd.setText(R.string.kata_ha_jime);
    	iv.setBackgroundResource(R.drawable.kata_ha_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kata_ha_jime);
        	}
		});
    }
    public void onClick_katajuji(View v){
    	tvd.setText(R.string.kata_juji_jime);
    	iv.setBackgroundResource(R.drawable.kata_juji_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kata_juji_jime);
        	}
		});
    }
    public void onClick_namijuji(View v){
    	tvd.setText(R.string.nami_juji_jime);
    	iv.setBackgroundResource(R.drawable.nami_juji_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.nami_juji_jime);
        	}
		});
    }
    public void onClick_sodeguruma(View v){
    	tvd.setText(R.string.sode_guruma_jime);
    	iv.setBackgroundResource(R.drawable.sode_guruma_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.sode_guruma_jime);
        	}
		});
    }
    public void onClick_sankaku(View v){
    	tvd.setText(R.string.sankaku_jime);
    	iv.setBackgroundResource(R.drawable.sankaku_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.sankaku_jime);
        	}
		});
    }
    public void onClick_tsukkomi(View v){
    	tvd.setText(R.string.tsukkomi_jime);
    	iv.setBackgroundResource(R.drawable.tsukkomi_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.tsukkomi_jime);
        	}
		});
    }
    public void onClick_ryote(View v){
    	tvd.setText(R.string.ryote_jime);
    	iv.setBackgroundResource(R.drawable.ryote_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.ryote_jime);
        	}
		});
    }
    public void onClick_koshi(View v){
    	tvd.setText(R.string.koshi_jime);
    	iv.setBackgroundResource(R.drawable.koshi_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.koshi_jime);
        	}
		});
    }
    public void onClick_hadaka(View v){
    	tvd.setText(R.string.hadaka_jime);
    	iv.setBackgroundResource(R.drawable.hadaka_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.hadaka_jime);
        	}
		});
    }
    /**
     * Final handler; a new technique needs the same three steps with its own string and drawable.
     */
    public void onClick_okurieri(View v){
    	tvd.setText(R.string.okuri_eri_jime);
    	iv.setBackgroundResource(R.drawable.okuri_eri_jime);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.okuri_eri_jime);
        	}
		});
    }
}
