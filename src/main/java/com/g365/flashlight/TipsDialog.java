/*
 * Activity holding a checkbox, checked by default, plus open and cancel buttons. Both button
 * listeners close the activity and save the checkbox to the private "menu" preferences as
 * "istips". Only the open button notifies the handler given to setHandler.
 */
package com.g365.flashlight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

public class TipsDialog extends Activity{

	CheckBox noTipsCheckBox;
	private Button openBtn,closeBtn;
	/**
	 * Static so a caller can register it before starting this activity. TipsOpenListener posts
	 * code 10 to it, so setHandler must be called before the open button is pressed.
	 */
	static Handler mhandler=null;
	SharedPreferences preferences;
	public static void setHandler(Handler handler){
		mhandler=handler;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	 super.onCreate(savedInstanceState);
	 requestWindowFeature(Window.FEATURE_NO_TITLE); 
	 setContentView(R.layout.tpis_dialog);
	 noTipsCheckBox=(CheckBox)findViewById(R.id.notips_chk);
	 openBtn=(Button)findViewById(R.id.dialog_open);
	 closeBtn=(Button)findViewById(R.id.dialog_cancel);
	 preferences=this.getSharedPreferences("menu", MODE_PRIVATE);
	 // Starts checked every time, regardless of any saved value.
	 noTipsCheckBox.setChecked(true);
	 openBtn.setOnClickListener(new TipsOpenListener(this));
	 closeBtn.setOnClickListener(new TipsCancelListener(this));
	}
}
