/*
 * Builds a five-column grid of emoji strings converted from a string-array resource and forwards a
 * chosen emoji to a registered picker. The adapter gets the converted list and this fragment as
 * its NameCallback, whose onNameSelected hands the emoji to the listener given in
 * setEmojiListener. That listener must be set before any selection. A static slot holds one shared
 * fragment through setInstance and getInstance.
 */
package app.brush;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import app.font.ui.ColorAdapter;
import app.font.ui.NameCallback;
import base.BaseFragment;
import listener.EmojiPicker;

import pice.dit.pro.R;

public final class EmojiFragment extends BaseFragment implements NameCallback
{
    private RecyclerView recyclerView;

    private EmojiPicker listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_emoji, container, false);
        recyclerView = view.findViewById(R.id.recycler_emoji);
        // A missing view id leaves recyclerView null, so each setup step is guarded and the
        // inflated view is still returned.
        if (recyclerView != null) { recyclerView.setHasFixedSize(true); }
        if (recyclerView != null) { recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5)); }
        Context context = requireContext();
        // Each entry holds a hex code point after a two-character prefix
        ArrayList<String> emojis = new ArrayList<>();
        String[] codes = getContext().getResources().getStringArray(R.array.photo_editor_emoji);
        for (String code : codes)
        {
            String emoji = "";
            try
            {
                // An entry with "1F600" after its prefix parses base 16 to 128512; since that is
                // above 0xFFFF, toChars yields a surrogate pair and the string has length two.
                emoji = new String(Character.toChars(Integer.parseInt(code.substring(2), 16)));
            }
            catch (NumberFormatException e)
            {
                // Unparsable entries are added as empty strings
            }
            // One item is added per array entry, parsed or not, so list positions match array
            // positions.
            emojis.add(emoji);
        }
        ColorAdapter mAdapter = new ColorAdapter(context, emojis, this);
        if (recyclerView != null) { recyclerView.setAdapter(mAdapter); }
        return view;
    }

    /**
     * This class never assigns the slot itself; it holds whichever fragment setInstance last
     * received.
     */
    private static EmojiFragment instance;

    public static final EmojiFragment getInstance() { return instance; }

    public static final void setInstance(EmojiFragment fragmentEmoji) { instance = fragmentEmoji; }

    @Override
    public void onNameSelected(String emoji)
    {
        // Throws NullPointerException when no listener has been set.
        Objects.requireNonNull(listener);
        listener.onEmojiPicked(emoji);
    }

    public final void setEmojiListener(EmojiPicker emojiListener)
    {
        this.listener = emojiListener;
    }
}
