/*
 * Holds the checkboxes for water, butterflies, fireflies and floating stars, plus the butterfly
 * count. onCreateView stores rootView, and onViewCreated finds the views and attaches listeners.
 * It then sets the seek bar and label from AppConfig.butterflyNumber and copies each AppConfig
 * flag into its checkbox. Moving the bar updates AppConfig.butterflyNumber and the label live. The
 * count is saved through AppSettings only when a drag ends.
 */
package app.config;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.emoji2.text.AppSettings;

import com.quanedor.wintersnow.R;

import listeners.CheckedChangeListener;
import app.push.AppConfig;
import app.push.BoolConstants;
import prefs.SettingKeys;

/**
 * Effect settings: four checkboxes mirror AppConfig flags, and a seek bar sets
 * AppConfig.butterflyNumber.
 */
public class EffectConfigFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener{

    public CheckBox useBufCheckBox;
    public CheckBox waterCheckBox;
    public CheckBox firefliesCheckBox;

    public CheckBox floatStarCheckBox;
    public TextView butterflyNumberText;
    public LinearLayout numberBufLayout;

    public EffectConfigFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_effect_config,container,false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        LinearLayout layout = (LinearLayout) this.rootView.findViewById(R.id.LayoutMain);
        numberBufLayout = this.rootView.findViewById(R.id.layoutNumberBuf);
        waterCheckBox = rootView.findViewById(R.id.cb_water);
        useBufCheckBox =rootView.findViewById(R.id.cb_use_buf);
        butterflyNumberText =rootView.findViewById(R.id.tvBuffterflyNumber);
        firefliesCheckBox = rootView.findViewById(R.id.cb_use_fireflies);
        floatStarCheckBox = rootView.findViewById(R.id.cb_show_float_star);

        // Each of the four boxes gets its own CheckedChangeListener built with the same argument
        // 4. They are attached before the setChecked calls below, so syncing a box from AppConfig
        // dispatches its listener whenever the state changes.
        useBufCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(4,this));
        waterCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(4,this));
        firefliesCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(4,this));

        floatStarCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(4,this));

        SeekBar seekBarTimer = rootView.findViewById(R.id.seekBar_buf_number);
        seekBarTimer.setOnSeekBarChangeListener(this);
        // As in AutoChangeBgFragment, the label is set from AppConfig.butterflyNumber right after.
        seekBarTimer.setProgress(AppConfig.butterflyNumber);


        // On open the label shows twice butterflyNumber, the butterflies shown (two kinds), as
        // onProgressChanged does.
        butterflyNumberText.setText(requireContext().getString(R.string.str_title_Butterfly_Number)+ ": " + (AppConfig.butterflyNumber * 2));


        // Same value again, so the bar does not move and no extra progress callback fires.
        seekBarTimer.setProgress(AppConfig.butterflyNumber);

        // This reads the box before it is synced from AppConfig below, so the visibility follows
        // the layout's default state, not butterfliesEnabled.
        if(useBufCheckBox.isChecked()){
            numberBufLayout.setVisibility(View.VISIBLE);
        }else {
            numberBufLayout.setVisibility(View.INVISIBLE);
        }


        // Each box is set in both branches, so it always ends equal to its AppConfig flag,
        // whatever the layout's default was.
        if(AppConfig.waterEnabled){
            waterCheckBox.setChecked(true);
        }else{
            waterCheckBox.setChecked(false);
        }


        if(AppConfig.butterfliesEnabled){
            useBufCheckBox.setChecked(true);
        }else{
            useBufCheckBox.setChecked(false);
        }

        if(AppConfig.firefliesEnabled){
            firefliesCheckBox.setChecked(true);
        }else{
            firefliesCheckBox.setChecked(false);
        }

        if(AppConfig.floatStarsEnabled){
            floatStarCheckBox.setChecked(true);
        }else{
            floatStarCheckBox.setChecked(false);
        }


        // The dark styling below applies only when BoolConstants.TRUE_VALUE is true. It recolors
        // the four boxes' text and button drawables and the main layout background.
        if(BoolConstants.TRUE_VALUE){
            useBufCheckBox.setTextColor(requireContext().getColor(R.color.white));
            useBufCheckBox.setButtonDrawable(R.drawable.checkbox_selector);


            waterCheckBox.setTextColor(requireContext().getColor(R.color.white));
            waterCheckBox.setButtonDrawable(R.drawable.checkbox_selector);


            firefliesCheckBox.setTextColor(requireContext().getColor(R.color.white));
            firefliesCheckBox.setButtonDrawable(R.drawable.checkbox_selector);


            floatStarCheckBox.setTextColor(requireContext().getColor(R.color.white));
            floatStarCheckBox.setButtonDrawable(R.drawable.checkbox_selector);


            layout.setBackgroundColor(requireContext().getColor(R.color.background_layout_color_black));
        }

    }

    /**
     * The setProgress calls in onViewCreated also land here when they move the bar. So opening the
     * screen can rewrite AppConfig.butterflyNumber with the bar's value, for example a value
     * clamped to the bar's maximum.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        SeekBar sb = (SeekBar) seekBar;

        if(sb.getId() == R.id.seekBar_buf_number){

            // 0 is raised to 1, so butterflyNumber is at least 1.
            if(progress==0){
                progress = 1;
            }

            AppConfig.butterflyNumber = progress;
            // Example: progress 5 stores 5 and shows 10; progress 0 becomes 1 and shows 2.
            butterflyNumberText.setText(requireContext().getString(R.string.str_title_Butterfly_Number)+ ": " + (progress * 2));


        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

        // Fires once per drag rather than once per step, so the count is saved once, with its
        // final value.
        AppSettings.getInstance().saveSetting(SettingKeys.BUTTERFLY_NUMBER);

    }

    /**
     * Leaves context and rootView unset; onAttach and onCreateView fill them.
     */
    public EffectConfigFragment(Context context) {}
}
