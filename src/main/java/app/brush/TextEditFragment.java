/*
 * Text-entry fragment that collects a typeface, a color and typed text, and onDoneClick hands all
 * three to a TextStyleApplier. The color and font lists call back into this fragment through
 * PositionCallback and TextCallback, which update textColor and typeface. These start as black and
 * the default typeface. A static field keeps one shared fragment through setInstance and
 * getInstance. setTextStyleApplier has to be called before onDoneClick, which checks that the
 * applier is set.
 */
package app.brush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.font.ui.ColorAdapter;
import app.font.ui.FilterAdapter;
import app.font.ui.PositionCallback;
import app.font.ui.TextCallback;
import app.util.ArgumentChecks;

import pice.dit.pro.R;

public final class TextEditFragment
    extends base.BaseFragment
    implements PositionCallback,
        TextCallback {
  /**
   * Stays black until a color pick calls onPositionSelected.
   */
  private int textColor =
      Color.parseColor("#000000");

  // Hands the chosen typeface, the typed text and the chosen color to the style applier.
  public static void onDoneClick(TextEditFragment fragment, View view) {
    ArgumentChecks.checkParameterIsNotNull(fragment, "this$0");
    app.text.TextStyleApplier styleApplier =
        fragment.textStyleApplier;
    ArgumentChecks.checkNotNull(styleApplier);
    Typeface typeface = fragment.typeface;
    EditText editText = fragment.editText;
    styleApplier.applyStyle(
        typeface, String.valueOf(editText == null ? null : editText.getText()), fragment.textColor);
  }

  private Typeface typeface =
      Typeface.DEFAULT;

  /**
   * Replaces the shared fragment; getInstance returns null until this is called.
   */
  public static final void setInstance(TextEditFragment fragment) {
    instance =
        fragment;
  }

  public static final TextEditFragment getInstance() {
    return instance;
  }

  private static TextEditFragment instance = null;

  @Override
  public void onFontChosen(String fontPath) {
    // The path is resolved under the assets fonts folder, so "a.ttf" loads fonts/a.ttf; this needs
    // the fragment attached, and a missing asset makes createFromAsset throw.
    this.typeface =
        Typeface.createFromAsset(requireContext().getAssets(), "fonts/" + fontPath);
  }

  private EditText editText;
  private RecyclerView fontRecycler;
  private Button doneButton;
  private RecyclerView colorRecycler;
  private app.text.TextStyleApplier textStyleApplier;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    ArgumentChecks.checkParameterIsNotNull(layoutInflater, "inflater");
    // With attachToRoot false, the container only supplies layout parameters, and the fragment
    // framework adds the returned view.
    View view =
        layoutInflater.inflate(R.layout.fragment_add_text, container, false);
    this.editText = view.findViewById(R.id.edit_text);
    this.doneButton = view.findViewById(R.id.btn_done);
    this.colorRecycler = view.findViewById(R.id.recycler_color);
    this.fontRecycler = view.findViewById(R.id.recycler_font);
    // Any findViewById result may be null, so each list or button use is guarded and a missing
    // view is left unconfigured.
    RecyclerView recycler = this.colorRecycler;
    if (recycler != null) {
      recycler.setHasFixedSize(true);
    }

    recycler = this.colorRecycler;
    if (recycler != null) {
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
      recycler.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
    }

    recycler = this.fontRecycler;
    if (recycler != null) {
      recycler.setHasFixedSize(true);
    }

    recycler = this.fontRecycler;
    if (recycler != null) {
      recycler.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
    }

    Context context = this.requireContext();
    ArgumentChecks.checkExpressionValueIsNotNull(context, "requireContext()");
    // Both adapters receive this fragment, which implements both callback interfaces.
    ColorAdapter colorAdapter =
        new ColorAdapter(context, this);
    recycler = this.colorRecycler;
    if (recycler != null) {
      recycler.setAdapter(colorAdapter);
    }

    Context fontContext = this.requireContext();
    ArgumentChecks.checkExpressionValueIsNotNull(fontContext, "requireContext()");
    FilterAdapter fontAdapter =
        new FilterAdapter(fontContext, this);
    recycler = this.fontRecycler;
    if (recycler != null) {
      recycler.setAdapter(fontAdapter);
    }

    Button button = this.doneButton;
    if (button != null) {
      // The dispatcher is bound to this fragment so a click can reach its state.
      button.setOnClickListener(new ClickDispatcher(this));
    }

    return view;
  }

  public final void setTextStyleApplier(app.text.TextStyleApplier styleApplier) {
    this.textStyleApplier =
        styleApplier;
  }

  @Override
  public void onPositionSelected(int i) {
    // The int is stored as the color value itself, with no lookup by position.
    this.textColor = i;
  }
}
