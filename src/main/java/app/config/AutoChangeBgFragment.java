/*
 * Lets the user switch automatic background change on or off and pick its interval in minutes.
 * onCreateView stores rootView, then onViewCreated finds the views and fills the seek bar and
 * label from AppConfig.autoChangeMinutes. It also syncs the checkbox and timer row from
 * AppConfig.autoChangeEnabled. Dragging the bar writes the minutes to AppConfig at once, and only
 * the end of a drag saves them, together with the enabled flag.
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
import prefs.PreferenceManager;
import prefs.SettingKeys;
import app.push.AppConfig;
import app.push.BoolConstants;

/**
 * Timer settings: the checkbox mirrors AppConfig.autoChangeEnabled and the seek bar edits
 * AppConfig.autoChangeMinutes.
 */
public class AutoChangeBgFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public CheckBox cbAutoChange;

    public TextView tvTimerTimer;

    public LinearLayout timer;

    public AutoChangeBgFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onViewCreated reads views through rootView, so onCreateView must have stored it first.
        this.rootView = inflater.inflate(R.layout.auto_change_bg_fragment, container,false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        timer = this.rootView.findViewById(R.id.layout_timer);
        tvTimerTimer =  this.rootView.findViewById(R.id.tv_timer);

        cbAutoChange = this.rootView.findViewById(R.id.cb_auto_change_bg);
        // The listener is attached before refreshTimerVisibility calls setChecked, so that call
        // dispatches to it whenever the checked state actually changes.
        cbAutoChange.setOnCheckedChangeListener(new CheckedChangeListener(3,this));

        SeekBar seekBarTimer = this.rootView.findViewById(R.id.seekBar_timer);
        seekBarTimer.setOnSeekBarChangeListener(this);
        // The label below is built from AppConfig.autoChangeMinutes, not from the seek bar, so a progress
        // callback fired here does not decide its text.
        seekBarTimer.setProgress(AppConfig.autoChangeMinutes);

        String nextTime = requireContext().getString(R.string.timer);

        tvTimerTimer.setText(nextTime + ": " + AppConfig.autoChangeMinutes);


        // Same value as the earlier call, so the bar does not move and no further progress
        // callback fires.
        seekBarTimer.setProgress(AppConfig.autoChangeMinutes);
        refreshTimerVisibility();


        if(BoolConstants.TRUE_VALUE == true){
            cbAutoChange.setTextColor(requireContext().getColor(R.color.white));
            cbAutoChange.setButtonDrawable(R.drawable.checkbox_selector);

            LinearLayout layout = (LinearLayout) this.rootView.findViewById(R.id.LayoutMain);

            layout.setBackgroundColor(requireContext().getColor(R.color.background_layout_color_black));

        }

    }

    /**
     * Brings the checkbox and timer row in line with AppConfig.autoChangeEnabled. INVISIBLE rather
     * than GONE keeps the row's space, so the layout keeps its height either way.
     */
    public final void refreshTimerVisibility() {
        if(AppConfig.autoChangeEnabled){
            timer.setVisibility(View.VISIBLE);
            cbAutoChange.setChecked(true);
        }else{
            timer.setVisibility(View.INVISIBLE);
            cbAutoChange.setChecked(false);
        }
    }

    @Override
    public final void onClick(View view) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        SeekBar sb = (SeekBar) seekBar;
        // Any bar that names this fragment as listener arrives here, so the id check limits the
        // work to the timer bar.
        if(sb.getId() == R.id.seekBar_timer){


            // A value of 0 is raised to 1, so autoChangeMinutes is never below 1.
            if(progress==0){
                progress = 1;
            }

            AppConfig.autoChangeMinutes = progress;

            String nextTime = requireContext().getString(R.string.timer);

            // Example: progress 0 is raised to 1 and stored, and the label reads the timer text
            // followed by ": 1min".
            tvTimerTimer.setText(nextTime + ": " + AppConfig.autoChangeMinutes + "min");


        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Runs only when a user drag ends, so the setProgress calls in onViewCreated can change
        // AppConfig but save nothing. The enabled flag goes straight to PreferenceManager under
        // IS_AUTO_CHANGE_BG, while the minutes are saved through AppSettings by key.
        PreferenceManager.getInstance().putBoolean("IS_AUTO_CHANGE_BG", AppConfig.autoChangeEnabled);
        AppSettings.getInstance().saveSetting(SettingKeys.AUTO_CHANGE_MINUTES);
    }

    /**
     * Leaves context and rootView unset; onAttach and onCreateView fill them.
     */
    public AutoChangeBgFragment(Context context) {}
}
