/*
 * Shows the about screen: a version label, an underlined privacy link and a consent button.
 * onCreateView inflates the layout, onViewCreated wires both clickable views to this fragment, and
 * onClick dispatches by view id, either calling AppConfig.showConsentForm or opening the privacy
 * page. The context passed to showConsentForm is the one stored in onAttach.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanedor.wintersnow.R;

import consent.ConsentCallback;
import app.push.AppConfig;

public class AboutAppsFragment extends BaseFragment implements View.OnClickListener, ConsentCallback {
    public AboutAppsFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before the view exists and so before any click, so context is already set
        // when onClick reads it.
        this.context = context;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        TextView txtVersion = view.findViewById(R.id.tv_version);
        txtVersion.setText("Version:221.GG");

        TextView tvPrivacy = view.findViewById(R.id.tv_privacy);

        // ORing the flag keeps the text's existing paint flags and only adds the underline.
        tvPrivacy.setPaintFlags(tvPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.setOnClickListener(this);

        Button btConsent = view.findViewById(R.id.bt_consent);
        btConsent.setOnClickListener(this);

        // The button is removed from layout, not just hidden, when AppConfig.nonPersonalizedAllowed is
        // false.
        if(AppConfig.nonPersonalizedAllowed == false){
            btConsent.setVisibility(View.GONE);
        }


    }

    /**
     * Left empty: a consent change reported back to this callback leaves the screen as it is.
     */
    @Override
    public final void onConsentChanged() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_about_apps,container,false);
        return view;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if(id == R.id.bt_consent){
            AppConfig.showConsentForm(this.context,this);


        }else if(id == R.id.tv_privacy){
            // Opens AppConfig.privacyPageUrl with whatever app handles ACTION_VIEW for that URI.
            Intent w = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.privacyPageUrl));
            startActivity(w);
        }
    }
}
