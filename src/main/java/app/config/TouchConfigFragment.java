/*
 * Shows the touch-effect settings: a color panel that opens the color picker, and a wheel choosing
 * the touch drawable. The wheel lists the shared flower set plus four touch-only images, and
 * AppConfig.touchEffectIcon is passed to moveToFront before the wheel gets the list. onResume
 * shows AppConfig.touchColorArgb on the panel and recomputes AppConfig.touchColor from it, which
 * relies on onViewCreated having set touchPad first.
 */
package app.config;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.ImageWheelAdapter;
import app.push.AppConfig;
import listeners.WheelItemSelectedListener;
import com.quanedor.jesus.Activity.getColor;
import com.quanedor.wintersnow.R;
import com.wx.wheelview.widget.WheelView;
import model.FlowerItem;

import java.util.ArrayList;

public class TouchConfigFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_SELECTION = 0;
    public ColorPanelView touchPad;

    public TouchConfigFragment() {
        // Required empty public constructor
    }

    /**
     * The argument is not kept; context is only assigned in onAttach.
     */
    public TouchConfigFragment(Context context) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_touch_config, container, false);
        return rootView;
    }

    /**
     * Runs on every resume, including the return from the color picker. It re-reads the color and
     * converts it again into AppConfig.touchColor.
     */
    @Override
    public void onResume() {
        super.onResume();
        touchPad.setColor(AppConfig.touchColorArgb);
        AppConfig.touchColor = null;
        AppConfig.touchColor = AppConfig.toGlColor(AppConfig.touchColorArgb);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        touchPad = (ColorPanelView) rootView.findViewById(R.id.color_touch_pad);
        touchPad.setOnClickListener(this);
        // The four touch-only items are appended after the shared items, so they sit at the end
        // until moveToFront reorders the list.
        ArrayList mylist = AppConfig.buildFlowerList();

        FlowerItem item = new FlowerItem();
        item.id = R.drawable.star_rorate;
        item.title = "Star Rotate";
        mylist.add(item);
        item = new FlowerItem();
        item.id = R.drawable.butterfly;
        item.title = "Butterfly 1";
        mylist.add(item);
        item = new FlowerItem();
        item.id = R.drawable.butterfly_2;
        item.title = "Butterfly 2";
        mylist.add(item);
        item = new FlowerItem();
        item.id = R.drawable.firefly;
        item.title = "Fireflies";
        mylist.add(item);
        // Runs after all items are added, so a saved touch-only drawable can be matched as well.
        AppConfig.moveToFront(AppConfig.touchEffectIcon, mylist);
        WheelView wheel = (WheelView) rootView.findViewById(R.id.touch_wheel);
        wheel.setWheelAdapter(new ImageWheelAdapter(this.context));
        wheel.setWheelSize(1);
        wheel.setWheelData(mylist);
        wheel.setSkin(WheelView.Skin.Common);
        wheel.setLoop(true);
        wheel.setWheelClickable(false);
        // WheelItemSelectedListener gets code 25 and this fragment; the wheel is set up like the
        // particle wheels, with one visible item, looping and no item clicks.
        wheel.setOnWheelItemSelectedListener(new WheelItemSelectedListener(25,this));
    }

    /**
     * Only touchPad registers this listener, so every click opens the picker with "type" 6; the
     * chosen color is read back from AppConfig in onResume.
     */
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), getColor.class);
        intent.putExtra("type", 6);
        this.context.startActivity(intent);
    }
}
