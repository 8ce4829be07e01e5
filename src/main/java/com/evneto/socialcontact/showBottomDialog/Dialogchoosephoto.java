/*
 * Abstract dialog with one action button and one cancel button, placed at the bottom edge across
 * the full width. A subclass supplies btnPickByTake, which runs when the action button is tapped,
 * before the dialog cancels.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evneto.socialcontact.R;

public abstract class Dialogchoosephoto extends Dialog implements View.OnClickListener {

	private Activity activity;
	private TextView card_xiamgce, card_quxiao;

	public Dialogchoosephoto(Activity activity) {
		super(activity, R.style.AppTheme);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_item_layout);
		card_xiamgce = findViewById(R.id.card_xiamgce);
		card_quxiao = findViewById(R.id.card_quxiao);
		card_xiamgce.setOnClickListener(this);
		card_quxiao.setOnClickListener(this);
		setViewLocation();
		// Tapping outside the dialog also cancels it.
		setCanceledOnTouchOutside(true);

	}

	private void setViewLocation() {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenHeight = metric.heightPixels;// 获取屏幕高度
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.x = 0;
		// Setting y to the screen height pushes the window toward the bottom edge; width fills the
		// screen and height follows the content.
		params.y = screenHeight;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.onWindowAttributesChanged(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.card_xiamgce:
				btnPickByTake();
				// cancel runs after btnPickByTake returns, so the subclass acts while the dialog
				// is still showing.
				Dialogchoosephoto.this.cancel();

				break;
			case R.id.card_quxiao:
				Dialogchoosephoto.this.cancel();
				break;
		}

	}

	public abstract void btnPickByTake();

}
