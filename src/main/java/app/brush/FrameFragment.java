/*
 * Shows frames in a horizontal strip and reports the last chosen position when the add button is
 * pressed. FrameAdapter receives this fragment as its IndexCallback; onPositionChanged stores the
 * index, and the button's ClickDispatcher passes that stored value to the listener given in
 * setListener. setListener must be called before a click, or requireNonNull throws.
 */
package app.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import adapter.FrameAdapter;
import app.font.ui.IndexCallback;
import base.BaseFragment;
import listener.ItemSelectListener;

import pice.dit.pro.R;

public final class FrameFragment extends BaseFragment implements IndexCallback
{
    private RecyclerView recyclerView;

    private ItemSelectListener listener;

    /**
     * Stays -1 until a position is reported, and a click before then sends -1 to the listener
     * unchanged.
     */
    private int selectedIndex = -1;

    private Button addButton;

    private static FrameFragment instance;

    public static final void setInstance(FrameFragment fragmentFrame) { instance = fragmentFrame; }

    public static final FrameFragment getInstance() { return instance; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_frame, container, false);

        recyclerView = view.findViewById(R.id.recycler_frame);
        addButton = view.findViewById(R.id.btn_add_frame);

        // Set Layout manager
        if (recyclerView != null) { recyclerView.setHasFixedSize(true); }
        if (recyclerView != null) { recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)); }
        // Set Adapter
        if (recyclerView != null) { recyclerView.setAdapter(new FrameAdapter(requireContext(), this)); }

        // The dispatcher keeps a reference to this fragment so the static handler can read its
        // private listener and index.
        if (addButton != null) { addButton.setOnClickListener(new ClickDispatcher(this)); }

        return view;
    }

    @Override
    public void onPositionChanged(int index)
    {
        // Only records the index; nothing reaches the listener until the add button is clicked, so
        // repeated changes keep just the latest value.
        selectedIndex = index;
    }

    public final void setListener(ItemSelectListener listener)
    {
        this.listener = listener;
    }

    public final static class ClickDispatcher implements View.OnClickListener
    {
        private final FrameFragment savedFragment;

        public ClickDispatcher(FrameFragment fragment) { this.savedFragment = fragment; }

        @Override
        public void onClick(View view) { onAddButtonClick(savedFragment, view); }
    }

    public static void onAddButtonClick(FrameFragment fragment, View view)
    {
        Objects.requireNonNull(fragment.listener);
        // Sends the stored index, not a frame object, so the listener must map it back to an item
        // itself.
        fragment.listener.onItemSelected(fragment.selectedIndex);
    }
}
