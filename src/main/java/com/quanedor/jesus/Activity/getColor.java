/*
 * Edits one of several colors held in static AppConfig fields, chosen by the "type" intent extra.
 * onCreate picks the starting color for that type and shows it in both the old-color panel and the
 * picker. OK copies the picker's color back into the same field and finishes; Cancel finishes
 * without writing. Nothing here persists the color beyond AppConfig.
 */
package com.quanedor.jesus.Activity;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quanedor.wintersnow.R;

import java.util.Objects;

import app.push.AppConfig;

public class getColor extends Activity implements ColorPickerView.OnColorChangedListener, View.OnClickListener {
    public ColorPickerView colorPicker;
    public ColorPanelView oldColorPanel;
    public ColorPanelView newColorPanel;
    public int pickerType;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.RGBA_8888);
        this.setContentView(R.layout.pickercolor);

  
        // A missing extra gives -1, which matches no branch, so the picker opens on black and OK
        // writes nothing.
        Integer pickerType = getIntent().getIntExtra("type", -1);
        Objects.requireNonNull(pickerType);
        this.pickerType = pickerType.intValue();
        int defaultColor = Color.BLACK;


        // Types 2 to 5 map to particleColor1 through particleColor4, and 6 maps to touchColorArgb;
        // any other value keeps black.
        if (pickerType == 2) {
            defaultColor = AppConfig.particleColor1;
        } else if (pickerType == 3) {
            defaultColor = AppConfig.particleColor2;
        } else if (pickerType == 4) {

            defaultColor = AppConfig.particleColor3;
        } else if (pickerType == 5) {

            defaultColor = AppConfig.particleColor4;
        } else if (pickerType == 6) {
            defaultColor = AppConfig.touchColorArgb;
        }
        // For type 12 a stored 0 counts as unset and the picker starts on black; any nonzero value
        // is shown instead.
        if (pickerType == 12) {
            if (AppConfig.type12Color != 0) {
                defaultColor = AppConfig.type12Color;
            }
        }
        colorPicker = (ColorPickerView) this.findViewById(R.id.color_picker_view);
        oldColorPanel = (ColorPanelView) this.findViewById(R.id.color_panel_old);
        newColorPanel = (ColorPanelView) this.findViewById(R.id.color_panel_new);
        // With the new panel hidden, the old panel is the only preview. Its parent is padded by
        // the picker's drawing offset on both sides so it lines up with the picker.
        newColorPanel.setVisibility(View.GONE);
        Button okButton = (Button) this.findViewById(R.id.okButton);
        Button cancelButton = (Button) this.findViewById(R.id.cancelButton);
        ((LinearLayout) oldColorPanel.getParent()).setPadding(Math.round(colorPicker
                .getDrawingOffset()), 0, Math.round(colorPicker.getDrawingOffset()), 0);
        colorPicker.setOnColorChangedListener(this);

        oldColorPanel.setColor(defaultColor);
        colorPicker.setColor(defaultColor);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancelButton) {
            finish();
        } else if (view.getId() == R.id.okButton) {

            // OK uses the same type mapping as onCreate, so a color is written back to the field
            // it was read from. Type 12 is written even when it started from the black fallback.
            if (pickerType == 2) {
                AppConfig.particleColor1 = colorPicker.getColor();
            } else if (pickerType == 3) {
                AppConfig.particleColor2 = colorPicker.getColor();
            } else if (pickerType == 4) {
                AppConfig.particleColor3 = colorPicker.getColor();
            } else if (pickerType == 5) {
                AppConfig.particleColor4 = colorPicker.getColor();
            } else if (pickerType == 6) {
                AppConfig.touchColorArgb = colorPicker.getColor();
            }

            if (pickerType == 12) {

                AppConfig.type12Color = colorPicker.getColor();
            }
            finish();
        }
    }

}
