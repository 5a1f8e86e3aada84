package f.judogokyo;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Hosts the six technique screens as tabs, each started from its own Intent.
 */
public class fJudoTrainingActivity extends TabActivity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        TabHost tabHost = getTabHost(); // The activity TabHost
        TabHost.TabSpec spec; // Reusable TabSpec for each tab
        Intent intent; // Reusable Intent for each tab
        
        // Create an Intent to launch an Activity for the tab (to be reused)
        intent = new Intent().setClass(this, fJudoActivity.class);
        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("Judo").setIndicator("Judo",null).setContent(intent);
        tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, fJudoGoKyoActivity.class);
        spec = tabHost.newTabSpec("Go Kyo").setIndicator("Go Kyo",null).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, fOsaeKomiWazaActivity.class);
        spec = tabHost.newTabSpec("Osae Komi waza").setIndicator("Osae Komi waza",null).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, fKansetsuWazaActivity.class);
        spec = tabHost.newTabSpec("Kansetsu waza").setIndicator("Kansetsu waza",null).setContent(intent);
        tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, fShimeWazaActivity.class);
        spec = tabHost.newTabSpec("Shime waza").setIndicator("Shime waza",null).setContent(intent);
        tabHost.addTab(spec);
        
        //AtemiWaza
        intent = new Intent().setClass(this, fAtemiWazaActivity.class);
        spec = tabHost.newTabSpec("Atemi waza").setIndicator("Atemi waza",null).setContent(intent);        

        tabHost.addTab(spec);
        
        // Tab indices follow addTab order, so 1 is Go Kyo. Opening it at start creates
        // fJudoGoKyoActivity, which sets the static display that the Kansetsu zoom reads.
        tabHost.setCurrentTab(1);
    }
}
