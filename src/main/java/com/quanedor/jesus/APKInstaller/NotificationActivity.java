/*
 * Shows a thank-you screen with AppConfig.pushMessage and a splash image loaded by Glide from the
 * app's private files directory. The file name comes from AppConfig.advancePromoImage(). Tapping
 * the splash image sets AppConfig.pushPackages to this app's own package name and starts
 * OpenActivity.
 */
package com.quanedor.jesus.APKInstaller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.quanedor.wintersnow.R;

import java.io.File;

import transform.FadeTransition;

import app.push.AppConfig;

public class NotificationActivity extends Activity implements View.OnClickListener{

	public ImageView splashView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgview_dowloading_dialog_splash:
			Intent intent = new Intent(this, OpenActivity.class);
			// This overwrites the shared config value before OpenActivity starts, so later readers
			// of pushPackages see this package name.
			AppConfig.pushPackages  = "com.quanedor.wintersnow";
			// NEW_TASK plus NO_HISTORY starts OpenActivity without leaving it on the back stack.
			intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
			break;

		default:
			break;
		}	
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_activity);

		// As on the promo screen, API 26 is left unoriented and other levels are fixed to
		// portrait.
		if (Build.VERSION.SDK_INT == 26)
	   	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	   else
	   	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
		
		((TextView) findViewById(R.id.tv_thank_you)).setText(AppConfig.pushMessage);
		
		splashView = (ImageView) findViewById(R.id.imgview_dowloading_dialog_splash);
		// The image path joins this app's data directory with the name from advancePromoImage().
		Uri uri = Uri.fromFile(new File("/data/data/com.quanedor.wintersnow/files/data/" + AppConfig.advancePromoImage()));
		// The RequestBuilder is built by hand from the request manager's glide and context rather
		// than through asDrawable(), with Drawable.class as the resource type.
		RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
		Context context = requestManager.context;
		Glide glide = requestManager.glide;
		RequestBuilder request = new RequestBuilder(glide, requestManager, Drawable.class, context);
		request.model = uri;
		request.isModelSet = true;
		// The i() call applies the default downsample strategy and a FadeTransition before the
		// load targets splashView.
		request.i(DownsampleStrategy.DEFAULT, new FadeTransition(), true).into(splashView);
		// The click listener is attached after the load starts, so a tap can reach onClick while
		// the image is still loading.
		splashView.setOnClickListener(this);
	}

}
