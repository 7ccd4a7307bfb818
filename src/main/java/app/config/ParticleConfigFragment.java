/*
 * Builds the particle settings screen: four image wheels choose a drawable per slot, four color
 * panels open a color picker, a seek bar sets AppConfig.particleCount, and a checkbox is shown
 * from AppConfig.animateFlowers. Choices go into static AppConfig fields, and the running
 * WallpaperService scene, when there is one, gets its matching refreshFalling calls. A color
 * change takes two steps: onClick records the tapped panel's id in pendingColorSlot and starts the
 * picker activity, then the next onResume copies that slot's color from AppConfig into the panel,
 * refreshes the matching layer and clears the slot. onViewCreated must run before onResume or any
 * click, since it fills every view field they use.
 */
package app.config;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import adapters.ImageWheelAdapter;
import app.push.AppConfig;
import app.push.BoolConstants;
import com.quanedor.jesus.Activity.getColor;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.jesus.application.QUANEDORApplication;
import com.quanedor.wintersnow.R;
import com.wx.wheelview.widget.WheelView;
import listeners.CheckedChangeListener;

import java.util.ArrayList;

public class ParticleConfigFragment extends BaseFragment implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public WheelView particleImageWheel1, particleImageWheel2, particleImageWheel3,
            particleImageWheel4;
    public TextView particleCountText;
    public ColorPanelView colorPanel1, colorPanel2, colorPanel3, colorPanel4;
    /**
     * View id of the color panel whose picker was opened last, or 0 when no color change is
     * waiting; onClick sets it and onResume reads and clears it.
     */
    public int pendingColorSlot;
    public static final int DEFAULT_SELECTION = 0;

    public ParticleConfigFragment() {
        // Required empty public constructor
    }

    /**
     * The argument is not kept; context is only assigned in onAttach.
     */
    public ParticleConfigFragment(Context context) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the wheel adapters and for starting the picker activity in onClick.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_particle_config, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        WallpaperService wallpaperService;
        // Only a panel id left by onClick matches a case; the initial 0 or a cleared slot falls to
        // default, so ordinary resumes change nothing.
        switch (pendingColorSlot) {
            case R.id.review_1:
                colorPanel1.setColor(AppConfig.particleColor1);
                // Clearing the slot stops a later resume, for any other reason, from setting the
                // panel and refreshing the layer again.
                pendingColorSlot = 0;
                wallpaperService = WallpaperService.instance;
                // With no running wallpaper the color still stays in AppConfig and on the panel;
                // only the scene refresh is skipped.
                if (wallpaperService != null) {
                    wallpaperService.scene.refreshFalling1();
                    return;
                }
                return;
            case R.id.review_2:
                colorPanel2.setColor(AppConfig.particleColor2);
                wallpaperService = WallpaperService.instance;
                if (wallpaperService != null) {
                    wallpaperService.scene.refreshFalling2();
                }
                pendingColorSlot = 0;
                return;
            case R.id.review_3:
                colorPanel3.setColor(AppConfig.particleColor3);
                wallpaperService = WallpaperService.instance;
                if (wallpaperService != null) {
                    wallpaperService.scene.refreshFalling3();
                }
                pendingColorSlot = 0;
                return;
            case R.id.review_4:
                wallpaperService = WallpaperService.instance;
                if (wallpaperService != null) {
                    wallpaperService.scene.refreshFalling4();
                }
                colorPanel4.setColor(AppConfig.particleColor4);
                pendingColorSlot = 0;
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        particleImageWheel1 = (WheelView) rootView.findViewById(R.id.particle_img_1);
        particleImageWheel2 = (WheelView) rootView.findViewById(R.id.particle_img_2);
        particleImageWheel3 = (WheelView) rootView.findViewById(R.id.particle_img_3);
        particleImageWheel4 = (WheelView) rootView.findViewById(R.id.particle_img_4);
        colorPanel1 = (ColorPanelView) rootView.findViewById(R.id.review_1);
        colorPanel2 = (ColorPanelView) rootView.findViewById(R.id.review_2);
        colorPanel3 = (ColorPanelView) rootView.findViewById(R.id.review_3);
        colorPanel4 = (ColorPanelView) rootView.findViewById(R.id.review_4);
        colorPanel1.setOnClickListener(this);
        colorPanel2.setOnClickListener(this);
        colorPanel3.setOnClickListener(this);
        colorPanel4.setOnClickListener(this);
        colorPanel1.setColor(AppConfig.particleColor1);
        colorPanel2.setColor(AppConfig.particleColor2);
        colorPanel3.setColor(AppConfig.particleColor3);
        colorPanel4.setColor(AppConfig.particleColor4);
        CheckBox CB_particle = (CheckBox) rootView.findViewById(R.id.cb_enable_particle);
        CB_particle.setOnCheckedChangeListener(new CheckedChangeListener(5, this));
        // Each wheel gets its own fresh list, so reordering it for one slot's saved drawable does
        // not affect the other wheels.
        ArrayList dataList1 = AppConfig.buildFlowerList();
        AppConfig.moveToFront(AppConfig.particleModes.slot1Drawable, dataList1);
        particleImageWheel1.setWheelAdapter(new ImageWheelAdapter(this.context));
        // One item is visible at a time, the list loops and items are not clickable, so the
        // drawable is changed by scrolling.
        particleImageWheel1.setWheelSize(1);
        particleImageWheel1.setWheelData(dataList1);
        particleImageWheel1.setSkin(WheelView.Skin.Common);
        particleImageWheel1.setLoop(true);
        particleImageWheel1.setWheelClickable(false);
        // The index given to ParticleModeListener does not follow wheel order (wheels 1 to 4 pass
        // 1, 3, 0, 2), so keep each wheel paired with its own index when editing.
        particleImageWheel1.setOnWheelItemSelectedListener(new ParticleModeListener(this,1));
        ArrayList dataList2 = AppConfig.buildFlowerList();
        AppConfig.moveToFront(AppConfig.particleModes.slot2Drawable, dataList2);
        particleImageWheel2.setWheelAdapter(new ImageWheelAdapter(this.context));
        particleImageWheel2.setWheelSize(1);
        particleImageWheel2.setWheelData(dataList2);
        particleImageWheel2.setSkin(WheelView.Skin.Common);
        particleImageWheel2.setLoop(true);
        particleImageWheel2.setWheelClickable(false);
        particleImageWheel2.setOnWheelItemSelectedListener(new ParticleModeListener(this,3));
        ArrayList dataList3 = AppConfig.buildFlowerList();
        AppConfig.moveToFront(AppConfig.particleModes.slot3Drawable, dataList3);
        particleImageWheel3.setWheelAdapter(new ImageWheelAdapter(this.context));
        particleImageWheel3.setWheelSize(1);
        particleImageWheel3.setWheelData(dataList3);
        particleImageWheel3.setSkin(WheelView.Skin.Common);
        particleImageWheel3.setLoop(true);
        particleImageWheel3.setWheelClickable(false);
        particleImageWheel3.setOnWheelItemSelectedListener(new ParticleModeListener(this,0));
        ArrayList dataList4 = AppConfig.buildFlowerList();
        AppConfig.moveToFront(AppConfig.particleModes.slot4Drawable, dataList4);
        particleImageWheel4.setWheelAdapter(new ImageWheelAdapter(this.context));
        particleImageWheel4.setWheelSize(1);
        particleImageWheel4.setWheelData(dataList4);
        particleImageWheel4.setSkin(WheelView.Skin.Common);
        particleImageWheel4.setLoop(true);
        particleImageWheel4.setWheelClickable(false);
        particleImageWheel4.setOnWheelItemSelectedListener(new ParticleModeListener(this,2));
        particleCountText = (TextView) rootView.findViewById(R.id.tvNumberofPaticle);
        // The label is the string resource, then ": ", then the stored count, for example
        // "<title>: 40".
        particleCountText.setText(QUANEDORApplication.instance.getResources().getString(R.string.str_title_Number_Of_Particle) + ": "
                + AppConfig.particleCount);
        SeekBar bar = (SeekBar) rootView.findViewById(R.id.seekBarparticle);
        bar.setOnSeekBarChangeListener(this);
        // setProgress can call onProgressChanged at once. That call writes particleCount back,
        // turning a stored 0 into 1.
        bar.setProgress(AppConfig.particleCount);
        // Dark styling applies only when BoolConstants.TRUE_VALUE holds; otherwise the layout
        // keeps its own colors.
        if (BoolConstants.TRUE_VALUE) {
            CB_particle.setTextColor(QUANEDORApplication.instance.getResources().getColor(R.color.white));
            CB_particle.setButtonDrawable(R.drawable.checkbox_selector);
            ((LinearLayout) rootView.findViewById(R.id.layout_goc)).setBackgroundColor(QUANEDORApplication.instance.getResources().getColor(R.color.background_layout_color_black));
        }
        // The checkbox listener was attached above, so this reaches CheckedChangeListener whenever
        // it actually changes the box's state.
        if (AppConfig.animateFlowers) {
            CB_particle.setChecked(true);
        } else {
            CB_particle.setChecked(false);
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Only the particle seek bar is handled; any other seek bar sharing this listener is
        // ignored.
        if (seekBar.getId() == R.id.seekBarparticle) {
            // The stored count never drops below 1: dragging to 0 stores 1 and the label reads 1
            // while the bar itself stays at 0, and a progress of 40 is stored and shown as 40.
            if (progress == 0) {
                progress = 1;
            }
            AppConfig.particleCount = progress;
            particleCountText.setText(QUANEDORApplication.instance.getResources().getString(R.string.str_title_Number_Of_Particle) + ": " + progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Layers are rebuilt only when the drag ends, not on every progress step. Each rebuild picks
     * up the new particleCount.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With no running wallpaper the new count still stays in AppConfig; only the rebuild is
        // skipped.
        if (WallpaperService.instance != null) {
            WallpaperService.instance.scene.refreshFalling1();
            WallpaperService.instance.scene.refreshFalling2();
            WallpaperService.instance.scene.refreshFalling3();
            WallpaperService.instance.scene.refreshFalling4();
        }
    }

    public void onClick(View view) {
        Intent intent;
        // Each panel stores its own id and starts the picker with a different "type" extra, 2 to
        // 5; onResume later uses the stored id to choose which panel and layer to update.
        switch (view.getId()) {
            case R.id.review_1:
                this.pendingColorSlot = R.id.review_1;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 2);
                // Started through the context from onAttach rather than for a result, so nothing
                // comes back here; the color is read from AppConfig in onResume instead.
                this.context.startActivity(intent);
                return;
            case R.id.review_2:
                this.pendingColorSlot = R.id.review_2;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 3);
                this.context.startActivity(intent);
                return;
            case R.id.review_3:
                this.pendingColorSlot = R.id.review_3;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 4);
                this.context.startActivity(intent);
                return;
            case R.id.review_4:
                this.pendingColorSlot = R.id.review_4;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 5);
                this.context.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
