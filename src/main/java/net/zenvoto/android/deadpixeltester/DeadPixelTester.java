/*
 * Shows a start screen that reports the default display's pixel width and height, its x and y
 * density, and its refresh rate, each framed by label and unit strings from resources. The screen
 * also holds a button that opens the Tester colour screen. Everything is read and set once in
 * onCreate; nothing updates afterwards.
 */
package net.zenvoto.android.deadpixeltester;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DeadPixelTester extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        // The intent is built once here and captured by the click listener, so every tap launches
        // a Tester with this same intent.
        Intent intent = new Intent(this,Tester.class);
        Button startButton = this.findViewById(R.id.Button01);
        startButton.setOnClickListener(
        		new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startActivity(intent);
					}
				}
        );
        
        // dm starts empty and is filled in place by getMetrics, so that call must run before the
        // strings below read its fields.
        Display display = this.getWindowManager().getDefaultDisplay(); 
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
        
		TextView tv11 = this.findViewById(R.id.tv11);
		TextView tv12 = this.findViewById(R.id.tv12);
		TextView tv21 = this.findViewById(R.id.tv21);
		TextView tv22 = this.findViewById(R.id.tv22);
		TextView tv3 = this.findViewById(R.id.tv3);
	
		TextView tvpr = this.findViewById(R.id.pr);	
		// LinkMovementMethod makes links in the pr text respond to taps; without it they would
		// show but do nothing.
		tvpr.setMovementMethod(LinkMovementMethod.getInstance());
		
				
		// Each line is label, space, value, space, unit; for example, a display 1080 pixels wide
		// gives the width label, then " 1080 ", then the pixels label.
		String widthText = getResources().getText(R.string.width) + " " + String.valueOf(dm.widthPixels) + " " + getResources().getText(R.string.pixels);
		String heightText = getResources().getText(R.string.height) + " " + String.valueOf(dm.heightPixels) + " " + getResources().getText(R.string.pixels);
		
		// xdpi and ydpi are floats, so String.valueOf prints them with a decimal part, such as
		// 420.0.
		String xdpiText = getResources().getText(R.string.xdpi) + " " + String.valueOf(dm.xdpi) + " " + getResources().getText(R.string.dpi);
		String ydpiText = getResources().getText(R.string.ydpi) + " " + String.valueOf(dm.ydpi) + " " + getResources().getText(R.string.dpi);
		
		// getRefreshRate also returns a float, so a 60 Hz display shows 60.0 before the unit.
		String refreshRateText = getResources().getText(R.string.refreshrate) + " " + String.valueOf(display.getRefreshRate()) + " " + getResources().getText(R.string.hz);

		
		tv11.setText(widthText);
		tv12.setText(heightText);
		tv21.setText(xdpiText);
		tv22.setText(ydpiText);
		tv3.setText(refreshRateText);
	
		
    }
}
