/*
 * Supplies a Gallery with square image tiles for eight throws kept in a fixed drawable array, the
 * position standing for the throw in both getItem and getItemId. The constructor reads the gallery
 * item background from the calling context's theme once. getView builds a new ImageView on every
 * call, ignoring convertView, and sizes it from the height of fJudoGoKyoActivity.rl, storing the
 * tile side in the shared static fJudoGoKyoActivity.gh on the way.
 */
package f.judogokyo;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter1 extends BaseAdapter {
	
	/**
	 * Resource id of the themed background, given to every tile.
	 */
	int mGalleryItemBackground;
	private Context mContext; 

	// create Integer array
	private Integer[] mImgKyo1 = { 
			R.drawable.de_ashi_barai,
			R.drawable.hiza_guruma,
			R.drawable.sasae_tsuri_komi_ashi,
			R.drawable.o_goshi,
			R.drawable.o_soto_gari,
			R.drawable.uki_goshi,
			R.drawable.o_uchi_gari,
			R.drawable.seoi_nage
	};

	public ImageAdapter1(Context context) {
		// initialize adatpter class with the context of calling class
		mContext = context;  
		
		// Attr for background
		TypedArray a = 
		      context.obtainStyledAttributes(R.styleable.Gallery1);
		// Falls back to 0 when the attribute is unset, and setBackgroundResource(0) then shows no
		// background.
		mGalleryItemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
		// The id is copied into a field first, because the TypedArray must not be read after
		// recycle().
		a.recycle();
	}

	// get the total number of Images
	@Override
	public int getCount() {
		// Valid positions are 0 to 7. Any other position makes getView throw
		// ArrayIndexOutOfBoundsException.
		return mImgKyo1.length;
	}

	@Override
	public Object getItem(int position) {
		// The position is returned, not the drawable id.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		// Same as getItem: the id is the position.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// create an image view for displaying the Images
		ImageView imgView = new ImageView(mContext); 
		// The side is half of getHeight(), using integer division, so a height of 801 gives square
		// tiles of 400 by 400. It is recomputed on every call, so tiles built after a size change
		// use the new value.
		fJudoGoKyoActivity.gh = fJudoGoKyoActivity.rl.getHeight();
		fJudoGoKyoActivity.gh = fJudoGoKyoActivity.gh/2;
		
		// set the image resource to the ImageView object
		imgView.setImageResource(mImgKyo1[position]);
		// Define layout height and width to the ImageView
		imgView.setLayoutParams(new Gallery.LayoutParams(fJudoGoKyoActivity.gh, fJudoGoKyoActivity.gh));
		
		// change scale type
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// Every tile gets the same background, set after the scale type so it sits behind the
		// image.
		imgView.setBackgroundResource(mGalleryItemBackground);
		
		return imgView;
	}
}
