/*
 * Shows the judo_layout screen, with nothing beyond setting the content view.
 */
package f.judogokyo;

import android.app.Activity;
import android.os.Bundle;

public class fJudoActivity extends Activity {


	@Override 
	public void onCreate (Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.judo_layout);	
}	
}
