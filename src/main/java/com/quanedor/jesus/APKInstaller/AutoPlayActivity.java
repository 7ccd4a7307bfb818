/*
 * Shows a promo screen built from static AppConfig fields: a message, three images from promoUrl
 * and three shop buttons from pushPackages, both split on semicolons. A button click passes its
 * trimmed package name to openStore. If the package is installed, openStore stores that name in
 * AppConfig.pushPackages and launches OpenActivity; otherwise it opens the package's store page.
 */
package com.quanedor.jesus.APKInstaller;

import util.PathUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quanedor.wintersnow.R;

import app.push.AppConfig;

public class AutoPlayActivity extends Activity implements View.OnClickListener{

	public ImageView image1View;
	public ImageView image2View;
	public ImageView image3View;
	public TextView messageView;
	public String[] shopLinks;

	public final void openStore(String packageName) {
		PackageManager pacMan = getPackageManager();
		try {
			// getPackageInfo throws NameNotFoundException when the package is not installed, so
			// the catch block handles the not-installed case.
			pacMan.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			String marketUrl = "market://details?id=" + packageName;
			String detailUrl = PathUtils.concat("http://play.google.com/store/apps/details?id=",
					packageName);
			
			// The market: URI goes to a store app if one can handle it. If none can,
			// ActivityNotFoundException makes the code fall back to the web URL.
			try {
				// Try opening play store with marketUrl
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(marketUrl)));
				return;
			} catch (ActivityNotFoundException anfe2) {
				// Play store is not installed so open detailUrl in browser
				anfe2.printStackTrace();
				startActivity(new Intent(
						Intent.ACTION_VIEW, Uri.parse(detailUrl)));
				return;
			}
		}
		// if App is installed
		AppConfig.pushPackages = packageName;
		// NO_HISTORY keeps OpenActivity off the back stack once the user leaves it.
		Intent intent = new Intent(this, OpenActivity.class);
		intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		// The buttons map to indexes 0 to 2, so clicks are ignored unless pushPackages split into
		// exactly three entries. After openStore stores a single name, a later onCreate yields one
		// entry.
		if (shopLinks.length != 3) return;
		switch (v.getId()) {
		
			case R.id.bt_shop_1:
				openStore(shopLinks[0].trim());
			break;
			case R.id.bt_shop_2:
				openStore(shopLinks[1].trim());
			break;
			case R.id.bt_shop_3:
				openStore(shopLinks[2].trim());
			break;
		}
	}
	

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_activity);
		messageView = (TextView) findViewById(R.id.tb_message);
		image1View = (ImageView) findViewById(R.id.img_1);
		image2View = (ImageView) findViewById(R.id.img_2);
		image3View = (ImageView) findViewById(R.id.img_3);

		((Button)findViewById(R.id.bt_shop_1)).setOnClickListener(this);
		((Button)findViewById(R.id.bt_shop_2)).setOnClickListener(this);
		((Button)findViewById(R.id.bt_shop_3)).setOnClickListener(this);
		
		// API 26 gets an unspecified orientation, and every other level is locked to portrait.
		if (Build.VERSION.SDK_INT == 26)
   	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
   else
   	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
		
		// An empty pushMessage leaves the layout's default text in place.
		if (!AppConfig.pushMessage.equals(""))
			messageView.setText(AppConfig.pushMessage);
		
		final String[] imgUrls = AppConfig.promoUrl.split(";");
		// Images load only when promoUrl holds exactly three semicolon-separated URLs. For
		// example, "a;b" gives two parts and no images are loaded.
		if (imgUrls.length == 3) {
			RequestBuilder request1 = Glide.with(getApplicationContext()).asDrawable();
			// The model and isModelSet fields are set directly before into(), which starts the
			// load into the view.
			request1.model = imgUrls[0].trim();
			request1.isModelSet = true;
			request1.into(image1View);
							
			RequestBuilder request2 = Glide.with(getApplicationContext()).asDrawable();
			request2.model = imgUrls[1].trim();
			request2.isModelSet = true;
			request2.into(image2View);
							
			RequestBuilder request3 = Glide.with(getApplicationContext()).asDrawable();
			request3.model = imgUrls[2].trim();
			request3.isModelSet = true;
			request3.into(image3View);
							
		}
		
		// shopLinks is filled last, but clicks can only arrive after onCreate returns, so it is
		// ready before onClick reads it.
		shopLinks = AppConfig.pushPackages.split(";");

		Log.d("dev debug", "Image url " + AppConfig.promoUrl);
	}

}
