package f.judogokyo;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter4 extends BaseAdapter {
	
	int mGalleryItemBackground;
	private Context mContext; 

	// create Integer array
	private Integer[] mImgKyo4 = { 
			R.drawable.sumi_gaeshi,
			R.drawable.tani_otoshi,
			R.drawable.hane_maki_komi,
			R.drawable.sukui_nage,
			R.drawable.utsuri_goshi,
			R.drawable.o_guruma,
			R.drawable.soto_maki_komi,
			R.drawable.uki_otoshi
	};

	public ImageAdapter4(Context context) {
		// initialize adatpter class with the context of calling class
		mContext = context;
		
	      // Attr for background
	      TypedArray a = 
	            context.obtainStyledAttributes(R.styleable.Gallery4);
	      // Falls back to 0 when the attribute is unset, and setBackgroundResource(0) then shows no
	      // background.
	      mGalleryItemBackground = a.getResourceId(R.styleable.Gallery4_android_galleryItemBackground, 0);
	      // The id is copied into a field first, because the TypedArray must not be read after
	      // recycle().
	      a.recycle();
	}

	// get the total number of Images
	@Override
	public int getCount() {
		// Valid positions are 0 to 7. Any other position makes getView throw
		// ArrayIndexOutOfBoundsException.
		return mImgKyo4.length;
	}

	@Override
	public Object getItem(int position) {
		// The position is returned, not the drawable id.
		return position;
	}

	@Override
	public long getItemId(int position) {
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
		imgView.setImageResource(mImgKyo4[position]);
		// Define layout height and width to the ImageView
		imgView.setLayoutParams(new Gallery.LayoutParams(fJudoGoKyoActivity.gh, fJudoGoKyoActivity.gh));
		
		// change scale type
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		imgView.setBackgroundResource(mGalleryItemBackground);
		
		return imgView;
	}
}
