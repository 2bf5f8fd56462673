/*
 * Hosts three seek bars for brightness, contrast and saturation, and forwards each change, plus
 * the start and end of each drag, to an ImageAdjustListener set through setListener. onCreateView
 * sets each bar's range and start value and registers the fragment as the change listener shared
 * by all three bars. onProgressChanged tells the bars apart by view id and scales the raw progress
 * before handing it on. A static field lets other code hold one instance globally through
 * setInstance and getInstance.
 */
package app.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import base.BaseFragment;
import pice.dit.pro.R;
import editor.ImageAdjustListener;

public final class EditImageFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    private ImageAdjustListener listener;

    private SeekBar brightnessSeekBar;
    private SeekBar contrastSeekBar;
    private SeekBar saturationSeekBar;
    /**
     * Holds whatever was last passed to setInstance and is shared by all callers, so getInstance
     * returns null until then.
     */
    private static EditImageFragment instance;
    public final static EditImageFragment getInstance() {
        return instance;
    }

    public final static void setInstance(EditImageFragment fragment) {
        instance = fragment;
    }

    /**
     * Until this is called, every seek bar event is dropped, since each callback checks for a null
     * listener first.
     */
    public final void setListener(ImageAdjustListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image, container, false);

        brightnessSeekBar = view.findViewById(R.id.seekBar_brightness);
        contrastSeekBar = view.findViewById(R.id.seekBar_constraint);
        saturationSeekBar = view.findViewById(R.id.seekBar_saturation);

        // Brightness spans 0..200 and starts at 100, the middle; contrast and saturation span
        // 0..20 and start at 20, the top.
        if (brightnessSeekBar != null) {
            brightnessSeekBar.setMax(200);
        }
        if (brightnessSeekBar != null) {
            brightnessSeekBar.setProgress(100);
        }

        if (contrastSeekBar != null) {
            contrastSeekBar.setMax(20);
        }
        if (contrastSeekBar != null) {
            contrastSeekBar.setProgress(20);
        }

        if (saturationSeekBar != null) {
            saturationSeekBar.setMax(20);
        }
        if (saturationSeekBar != null) {
            saturationSeekBar.setProgress(20);
        }

        if (saturationSeekBar != null) {
            saturationSeekBar.setOnSeekBarChangeListener(this);
        }
        if (contrastSeekBar != null) {
            contrastSeekBar.setOnSeekBarChangeListener(this);
        }
        if (brightnessSeekBar != null) {
            brightnessSeekBar.setOnSeekBarChangeListener(this);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.listener != null) {
            ImageAdjustListener adjustListener = this.listener;
            // Brightness is centred, so progress 100 becomes 0 and the 0..200 range maps to
            // -100..100.
            if (seekBar.getId() == R.id.seekBar_brightness) {
                adjustListener.setBrightness(progress - 100);
            } else {
                // Any bar other than brightness or contrast is treated as saturation. Contrast
                // shifts progress 0..20 to 10..30 and scales it by 0.1, so progress 15 gives 25
                // and then 2. Saturation scales 0..20 directly, so 15 gives 1. Both int casts
                // truncate.
                float value;
                if (seekBar.getId() == R.id.seekBar_constraint) {
                    value = (float) (progress + 10);
                    adjustListener.setContrast((int) (0.1f * value));
                } else {
                    value = (float) progress;
                    adjustListener.setSaturation((int) (0.1f * value));
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Paired with onStopTrackingTouch so the listener can bracket a whole drag.
        if (this.listener != null) {
            ImageAdjustListener adjustListener = this.listener;
            adjustListener.onStartTouch();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) {
            ImageAdjustListener adjustListener = this.listener;
            adjustListener.onStopTouch();
        }
    }
}
