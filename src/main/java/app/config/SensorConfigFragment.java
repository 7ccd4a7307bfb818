/*
 * Shows the sensor setting: a description text and a checkbox wired to CheckedChangeListener with
 * code 6 and this fragment. onViewCreated looks up the three views, then calls updateViewColors to
 * apply the dark colors and the checked state from AppConfig.sensorEnabled.
 */
package app.config;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.push.AppConfig;
import app.push.BoolConstants;
import com.quanedor.wintersnow.R;
import listeners.CheckedChangeListener;

public class SensorConfigFragment extends BaseFragment implements View.OnClickListener {
    public CheckBox sensorCheckBox;
    public TextView sensorDescriptionText;
    public LinearLayout layoutMain;


    public SensorConfigFragment() {
        // Required empty public constructor
    }

    /**
     * The argument is not kept; context is only assigned in onAttach.
     */
    public SensorConfigFragment(Context context) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sensor_config_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.layoutMain = (LinearLayout) rootView.findViewById(R.id.LayoutMain);
        sensorDescriptionText = (TextView) rootView.findViewById(R.id.tv_des_sensor);
        this.sensorCheckBox = (CheckBox) rootView.findViewById(R.id.cb_sensor);
        this.sensorCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(6, this));

        // Must come after the three lookups above, since updateViewColors uses every one of those
        // fields.
        updateViewColors();
    }

    /**
     * Applies the dark theme colors and sets the checkbox from AppConfig.sensorEnabled. The
     * listener is already attached, so setting the state here also reaches it.
     */
    public void updateViewColors() {
        if (BoolConstants.TRUE_VALUE) {
            sensorDescriptionText.setTextColor(this.getResources().getColor(R.color.white));
            this.sensorCheckBox.setTextColor(this.getResources().getColor(R.color.white));
            this.sensorCheckBox.setButtonDrawable(R.drawable.checkbox_selector);
            this.layoutMain.setBackgroundColor(this.getResources().getColor(R.color.background_layout_color_black));
        }
        if (AppConfig.sensorEnabled) {
            this.sensorCheckBox.setChecked(true);
        } else {
            this.sensorCheckBox.setChecked(false);
        }
    }

    /**
     * Clicks do nothing here; the checkbox reports through its checked-change listener instead.
     */
    public void onClick(View view) {
    }
}
