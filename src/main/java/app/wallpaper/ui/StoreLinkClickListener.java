package app.wallpaper.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.u1;

import model.AppInfo;

import java.util.List;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final PromoAdapter adapter;
    public final int position;

    public StoreLinkClickListener(PromoAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String marketUri = "";

        String storeUri;
        // Both URIs are rebuilt on every click from the current items list, so the position refers
        // to whatever entry sits there now.
        Context context = adapter.context;


        // The last item holds a direct link instead of a package name
        switch (mode){
            case 0:
                List<AppInfo> items = adapter.items;
                if (position < (items.size() - 1)) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    marketUri = stringBuilder2.append("market://details?id=").append(((AppInfo) items.get(position)).packageName).toString();
                    StringBuilder stringBuilder3 = new StringBuilder();
                    storeUri = stringBuilder3.append("http://play.google.com/store/apps/details?id=").append(((AppInfo) items.get(position)).packageName).toString();
                } else {
                    if (position == (items.size() - 1)) {
                        marketUri = ((AppInfo) items.get(position)).packageName;
                    }
                    // With no separate web link, the fallback retries the same URI.
                    storeUri = marketUri;
                }
                try {
                    // The bundle names the package as both item_name and item_id, with
                    // content_type PROMO. It is passed as a select_content event through the
                    // object held in adapter.analytics before the store is opened.
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", (((AppInfo) items.get(position)).packageName));
                    bundle.putString("content_type", "PROMO");
                    bundle.putString("item_id", (((AppInfo) items.get(position)).packageName));
                    k1_2 analyticsClient = adapter.analytics.a;
                    analyticsClient.f(new u1(analyticsClient, null, "select_content", bundle, false));
                    context.startActivity(
                            new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(marketUri)
                            )
                    );
                } catch (ActivityNotFoundException e) {
                    // When no activity handles the market link, the web link is opened instead. An
                    // ActivityNotFoundException from this second launch propagates to the caller.
                    e.printStackTrace();
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUri)));
                }

                break;
            default:
                // Makes the same URI choice as mode 0, but sends no analytics event.
                items = adapter.items;
                if (position < (items.size() - 1)) {
                    marketUri = "market://details?id=" + (((AppInfo) items.get(position)).packageName);
                    StringBuilder stringBuilder = new StringBuilder();
                    storeUri = stringBuilder.append("http://play.google.com/store/apps/details?id=").append(((AppInfo) items.get(position)).packageName).toString();
                } else {
                    if (position == (items.size() - 1)) {
                        marketUri = ((AppInfo) items.get(position)).packageName;
                    }
                    storeUri = marketUri;
                }
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(marketUri)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUri)));
                }
                break;
        }
    }
}
