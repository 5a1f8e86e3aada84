/*
 * Shows one arm-lock technique at a time as a description and a thumbnail, and can show that
 * thumbnail's drawable at full size. Each onClick_ method switches the description and thumbnail
 * and rebinds the thumbnail's tap. That tap goes to zoomImageFromThumb. It sizes the zoom view to
 * the display fJudoGoKyoActivity stored, and it toggles the view's visibility. The isZoomed flag
 * is shared by that method and the zoom view's own tap listener, so both must keep it in step with
 * the view's visibility.
 */
package f.judogokyo;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class fKansetsuWazaActivity extends Activity {

	/**
	 * True while the zoom view is visible; both the thumbnail path and the zoom view's own
	 * listener flip it, and each hides the view when it is true.
	 */
	boolean isZoomed = false;
	
	/**
	 * Looked up again on every zoom call and given a fresh tap listener each time, replacing the
	 * previous one.
	 */
	ImageView expandedImageView;
	ImageView iv;
	
	TextView tvd;
	
    /**
     * The initial thumbnail tap zooms the ude_hishigi_ashi_gatame drawable; the description text
     * is left as the layout sets it until an onClick_ method runs.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kansetsuwaza_layout);

		tvd = (TextView) findViewById(R.id.tv_desc_atemi);
	   iv = (ImageView) findViewById(R.id.iv_atemi);
		tvd.setMovementMethod(new ScrollingMovementMethod());
		
		iv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_hishigi_ashi_gatame);
		    }
		});
	}
		
	// Toggles a full-screen view of the given drawable
	private void zoomImageFromThumb(int resourceId) {
	    // A tap on the zoomed view toggles its visibility through the same flag, so tapping the
	    // full-size image while it is shown hides it and clears isZoomed.
	    expandedImageView = (ImageView) findViewById(R.id.iv_zoomed);

	    expandedImageView.setOnClickListener(new View.OnClickListener() {
	    	
		    @Override
		    public void onClick(View v) {
		    	if(isZoomed == false)
		    	{
		    		isZoomed = true;
		    		expandedImageView.setVisibility(View.VISIBLE);
		    	}
		    	else
		    	{
		    		isZoomed = false;
		    		expandedImageView.setVisibility(View.GONE);
		    	}
		    }
	    });
	    
	    // Width and height come from the display stored by fJudoGoKyoActivity, so on a 480 by 800
	    // display the zoomed view is 480 by 800 pixels, centered in its parent.
	    RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((fJudoGoKyoActivity.display.getWidth()),(fJudoGoKyoActivity.display.getHeight())); 
	    parms.addRule(RelativeLayout.CENTER_IN_PARENT);
	    
	    expandedImageView.setLayoutParams(parms);
	    
	    // The image is replaced only when opening; closing just hides the view and leaves the last
	    // drawable in place.
	    if(isZoomed == false)
	    {
        	expandedImageView.setImageResource(resourceId);
    		isZoomed = true;
	    	expandedImageView.setVisibility(View.VISIBLE);
	    }
    	else
    	{
    		isZoomed = false;
    		expandedImageView.setVisibility(View.GONE);
    	}
	}
		
	/**
	 * Each onClick_ method sets the description and thumbnail for one technique and rebinds the
	 * thumbnail so a later tap zooms that same drawable.
	 */
	public void onClick_ashigatame(View v) 
	{
    	tvd.setText(R.string.ude_hishigi_ashi_gatame);
    	iv.setBackgroundResource(R.drawable.ude_hishigi_ashi_gatame);
    	iv.setOnClickListener(new View.OnClickListener() {
    		
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_hishigi_ashi_gatame);
		    }
    	});
	}

	public void onClick_haragatame(View v) 
	{
    	tvd.setText(R.string.ude_hishigi_hara_gatame);
    	iv.setBackgroundResource(R.drawable.ude_hishigi_hara_gatame);
    	iv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_hishigi_hara_gatame);
		    }
		});
	}

	public void onClick_hizagatame(View v) 
	{
    	tvd.setText(R.string.ude_hishigi_hiza_gatame);
    	
    	iv.setBackgroundResource(R.drawable.ude_hishigi_hiza_gatame);
    	iv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_hishigi_hiza_gatame);
		    }
		});
	}

	public void onClick_jujigatame(View v)
	{
    	tvd.setText(R.string.ude_hishigi_juji_gatame);

    	iv.setBackgroundResource(R.drawable.ude_hishigi_juji_gatame);
    	iv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_hishigi_juji_gatame);
		    }
		});
	}

	public void onClick_udegatame(View v) 
	{
    	tvd.setText(R.string.ude_hishigi_ude_gatame);

    	iv.setBackgroundResource(R.drawable.ude_hishigi_ude_gatame);
    	iv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_hishigi_ude_gatame);
		    }
		});
	}

	public void onClick_wakigatame(View v) 
	{
    	tvd.setText(R.string.ude_hishigi_waki_gatame);

    	iv.setBackgroundResource(R.drawable.ude_hishigi_waki_gatame);
    	iv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_hishigi_waki_gatame);
		    }
		});
	}
	
	public void onClick_udegarami(View v) 
	{
    	tvd.setText(R.string.ude_garami);
    	
    	iv.setBackgroundResource(R.drawable.ude_garami);
    	iv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	zoomImageFromThumb(R.drawable.ude_garami);
		    }
		});
	}

}
