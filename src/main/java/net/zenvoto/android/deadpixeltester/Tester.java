/*
 * Fills the screen with one solid colour from COLORS, so the user can look for pixels that fail to
 * show it. Each tap moves to the next colour, and a long press closes the screen. The click
 * listener and onCreate share the index field. The activity also finishes whenever it is paused.
 */
package net.zenvoto.android.deadpixeltester;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Tester extends Activity {
    public final int[] COLORS = new int[]{
    		Color.BLUE,Color.CYAN,Color.GREEN,
    		Color.MAGENTA,Color.RED,Color.YELLOW,
    		Color.LTGRAY,Color.GRAY,Color.DKGRAY,
    		Color.BLACK,Color.WHITE
    };
    public int index = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window requests come before setContentView, because requestWindowFeature fails once
        // content has been set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    
        setContentView(R.layout.tester);

        Toast.makeText(this, R.string.toast, Toast.LENGTH_LONG).show();
        // ll is final so that both anonymous listeners below can capture it.
        final LinearLayout ll = findViewById(R.id.testerView);

        // The screen opens on COLORS[0], since index starts at zero.
        ll.setBackgroundColor(COLORS[index]);

        
        ll.setOnClickListener(
        		new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// COLORS has eleven entries, so index runs from 0 to 10 and the eleventh
						// tap after opening brings the screen back to blue.
						index++;
						// index wraps to zero after the last colour, so tapping cycles through the
						// colours forever.
						if(index==COLORS.length){
							index=0;
						}
							
						ll.setBackgroundColor(COLORS[index]);
					}
				}
        	);
        
        ll.setOnLongClickListener(
        		new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						// Tester.this is needed because a plain this here would mean the listener,
						// not the activity.
						Tester.this.finish();
						return false;
					}
				}
        	);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means a Tester is never resumed, so the next test starts again from
		// the first colour.
		finish();
	}
}
