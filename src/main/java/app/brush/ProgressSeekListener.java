/*
 * Applies seek bar moves to the brush handler taken from BrushSettingsFragment, with mode choosing
 * the property: 0 sets size and every other value sets opacity. The handler is fetched on each
 * change, so it must be non-null whenever the bar moves.
 */
package app.brush;

import android.widget.SeekBar;

import java.util.Objects;

import listener.DefaultBrushHandler;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final BrushSettingsFragment owner;

    public final int mode;

    public ProgressSeekListener(BrushSettingsFragment fragment, int i)
    {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // progress is passed without scaling and fromUser is ignored, so programmatic setProgress
        // calls also change the brush.
        switch (mode)
        {
            case 0:
            {
                DefaultBrushHandler brushAdjusts = owner.getBrushPresenter();
                Objects.requireNonNull(brushAdjusts);
                brushAdjusts.setSize(progress);
                break;
            }
            default:
            {
                DefaultBrushHandler brushOpacity = owner.getBrushPresenter();
                Objects.requireNonNull(brushOpacity);
                brushOpacity.setOpacity(progress);
                break;
            }
        }
    }

    /**
     * No work at touch start or stop, since each change is applied as it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
