/*
 * Builds the brush options panel and forwards every control change to the AdjustmentTarget
 * supplied through setBrushPresenter. onCreateView inflates the layout, finds two seek bars, a
 * toggle and a color list, and attaches listeners to each. Size and opacity seek bars get a
 * ProgressSeekListener tagged 0 and 1, the toggle reaches setToggled through onStateToggled, and
 * the color adapter calls back onPositionSelected, which calls setValue. Handlers read the
 * presenter when an event fires, so it must be set before the user first touches a control. A
 * static holder lets other code share one instance of the fragment.
 */
package app.brush;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.editor.AdjustmentTarget;
import app.font.ui.ColorAdapter;
import app.font.ui.PositionCallback;
import pice.dit.pro.R;

public final class BrushSettingsFragment extends BaseFragment implements PositionCallback {

    /**
     * Shared instance changed only through setInstance; getInstance returns null until something
     * stores one.
     */
    private static BrushSettingsFragment instance;

    public static final BrushSettingsFragment getInstance() {

        return instance;
    }

    public static final void setInstance(final BrushSettingsFragment fragmentInstance) {

        instance = fragmentInstance;
    }

    private SeekBar sizeSeekBar;
    private SeekBar opacitySeekBar;
    private ToggleButton stateToggle;

    private RecyclerView colorRecycler;


    // 브러쉬 옵션 요청을 처리할 인터페이스
    private AdjustmentTarget brushPresenter;

    /**
     * Can be called before or after onCreateView, because the listeners look up this field at
     * event time rather than capturing it.
     */
    public final void setBrushPresenter(final AdjustmentTarget presenter) {

        this.brushPresenter = presenter;
    }

    public final AdjustmentTarget getBrushPresenter() {

        return brushPresenter;
    }

    /**
     * Only the checked state is passed on; the button argument is ignored.
     */
    public static void onStateToggled(final BrushSettingsFragment fragment, final CompoundButton button, final boolean isChecked) {
        final AdjustmentTarget target = fragment.brushPresenter;
        target.setToggled(isChecked);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_brush, container, false);

        sizeSeekBar = view.findViewById(R.id.seekBar_brush_size);
        opacitySeekBar = view.findViewById(R.id.seekBar_brush_opacity);
        stateToggle = view.findViewById(R.id.btn_brush_state);
        colorRecycler = view.findViewById(R.id.recycler_color);
        final RecyclerView recycler = colorRecycler;
        if (recycler != null) {
            recycler.setHasFixedSize(true);
        }

        final RecyclerView recycler2 = colorRecycler;
        if (recycler2 != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the color swatches scroll
            // sideways, and false keeps the normal start-to-end order.
            recycler2.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        }

        Context context = requireContext();
        // Passing this fragment as the PositionCallback is what routes a swatch selection to
        // onPositionSelected below; requireContext throws if the fragment is not attached.
        final ColorAdapter adapter = new ColorAdapter(context, this);
        final RecyclerView recycler4 = colorRecycler;
        if (recycler4 != null) {
            recycler4.setAdapter(adapter);
        }
        // 0: 크기, 1: 불투명도
        final SeekBar seekBar = opacitySeekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this, 1));
        }
        final SeekBar seekBar2 = sizeSeekBar;
        if (seekBar2 != null) {
            seekBar2.setOnSeekBarChangeListener(new ProgressSeekListener(this, 0));
        }
        final ToggleButton toggle = stateToggle;
        if (toggle != null) {
            toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onStateToggled(BrushSettingsFragment.this, buttonView, isChecked);
            });
        }
        return view;
    }

    /**
     * The int reported by the color adapter goes to setValue unchanged; no mapping to a color
     * value happens here.
     */
    @Override
    public void onPositionSelected(final int position) {
        final AdjustmentTarget target = brushPresenter;
        target.setValue(position);
    }
}
