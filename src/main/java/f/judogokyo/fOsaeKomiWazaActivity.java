/*
 * Shows one pin technique at a time: a scrolling description and a thumbnail, with a tap on the
 * thumbnail opening a full-screen copy of the same picture. Each onClick_ handler swaps the text
 * and the thumbnail background, then rebinds the thumbnail's tap so zoomImageFromThumb gets that
 * technique's drawable. zoomImageFromThumb and the enlarged view's own listener share the isZoomed
 * flag, so opening and closing stay in step whichever view is tapped.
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

public class fOsaeKomiWazaActivity extends Activity {
	TextView tvd;
	ImageView iv;
	ImageView expandedImageView;
	/**
	 * True while iv_zoomed is showing; written by the thumbnail path and by the enlarged view's
	 * listener.
	 */
	boolean isZoomed=false;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.osaekomiwaza_layout);
		tvd=(TextView)findViewById(R.id.tv_description);
		iv=(ImageView)findViewById(R.id.iv_gatame);
		// Without a movement method, description text longer than the TextView would be cut off
		// rather than scrollable.
		tvd.setMovementMethod(new ScrollingMovementMethod());
		
		// Until a technique handler runs, a tap on the thumbnail enlarges hon_kesa_gatame.
		iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.hon_kesa_gatame);
        	}
		});
	}
	/**
	 * Looks up iv_zoomed on every call, so it always acts on the view from the current content
	 * layout.
	 */
	private void zoomImageFromThumb(int resourceId) {
		
		expandedImageView = (ImageView) findViewById(R.id.iv_zoomed);
		// Setting the listener replaces the one from the previous call, so repeated zooms never
		// stack handlers; a tap while the view is shown hides it and clears isZoomed.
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
		// Sizes the enlarged view to fJudoGoKyoActivity.display's width and height, so that field
		// must be set before any thumbnail tap or this line throws.
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(fJudoGoKyoActivity.display.getWidth(), fJudoGoKyoActivity.display.getHeight()); 
																										// Causes layout to be centered
		parms.addRule(RelativeLayout.CENTER_IN_PARENT); 
		expandedImageView.setLayoutParams(parms);
		
		// Example: isZoomed false, tap on kata_gatame thumbnail, image set, flag true, view shown;
		// tapping the enlarged view then sets false and hides it.
		if(!isZoomed){
			expandedImageView.setImageResource(resourceId);
			isZoomed=true;
			expandedImageView.setVisibility(View.VISIBLE);
			
		}
		else{
			// Reached when the thumbnail is tapped while enlarged: the view hides and keeps its
			// old image until the next open calls setImageResource again.
			isZoomed=false;
			expandedImageView.setVisibility(View.GONE);
		}
	
		
	}
    /**
     * Each handler follows the same three steps; the text, the background and the zoom drawable
     * must name the same technique or the enlarged picture won't match.
     */
    public void onClick_honkesa(View v){
    	tvd.setText(R.string.hon_kesa_gatame);
    	iv.setBackgroundResource(R.drawable.hon_kesa_gatame);
    	// Rebinding here is what makes the next thumbnail tap enlarge this technique rather than
    	// the one chosen before.
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.hon_kesa_gatame);
        	}
		});
    }

    public void onClick_kuzurekesa(View v){
    	tvd.setText(R.string.kuzure_kesa_gatame);
    	iv.setBackgroundResource(R.drawable.kuzure_kesa_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kuzure_kesa_gatame);
        	}
		});
    }
    public void onClick_kamishio(View v){
    	tvd.setText(R.string.kami_shio_gatame);
    	iv.setBackgroundResource(R.drawable.kami_shiho_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kami_shiho_gatame);
        	}
		});
    }
    public void onClick_kuzurekamishio(View v){
    	tvd.setText(R.string.kuzure_kami_shio_gatame);
    	iv.setBackgroundResource(R.drawable.kuzure_kami_shio_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kuzure_kami_shio_gatame);
        	}
		});
    }
    public void onClick_kata(View v){
    	tvd.setText(R.string.kata_gatame);
    	iv.setBackgroundResource(R.drawable.kata_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kata_gatame);
        	}
		});
    }
    public void onClick_kuzuretateshio(View v){
    	tvd.setText(R.string.kuzure_tate_shio_gatame);
    	iv.setBackgroundResource(R.drawable.kuzure_tate_shio_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kuzure_tate_shio_gatame);
        	}
		});
    }
    public void onClick_tateshio(View v){
    	tvd.setText(R.string.tate_shio_gatame);
    	iv.setBackgroundResource(R.drawable.tate_shio_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.tate_shio_gatame);
        	}
		});
    }
    public void onClick_kuzureyokoshio(View v){
    	tvd.setText(R.string.kuzure_yoko_shio_gatame);
    	iv.setBackgroundResource(R.drawable.kuzure_yoko_shio_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.kuzure_yoko_shio_gatame);
        	}
		});
    }
    public void onClick_makurakesa(View v){
    	tvd.setText(R.string.makura_kesa_gatame);
    	iv.setBackgroundResource(R.drawable.makura_kesa_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.makura_kesa_gatame);
        	}
		});
    }
    public void onClick_ushirokesa(View v){
    	tvd.setText(R.string.ushiro_kesa_gatame);
    	iv.setBackgroundResource(R.drawable.ushiro_kesa_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.ushiro_kesa_gatame);
        	}
		});
    }
    /**
     * Last handler; adding a technique means copying this pattern with its own string and
     * drawable.
     */
    public void onClick_yokoshio(View v){
    	tvd.setText(R.string.yoko_shio_gatame);
    	iv.setBackgroundResource(R.drawable.yoko_shio_gatame);
    	iv.setOnClickListener(new OnClickListener() {

        	public void onClick(View v) {
        		zoomImageFromThumb(R.drawable.yoko_shio_gatame);
        	}
		});
    }
}
