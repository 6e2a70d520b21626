/*
 * Compound view that shows a marker plus either a single name or up to two value lines. The
 * constructors inflate a layout, cache the child views and register two LineView holders under the
 * keys "line_0" and "line_1". setLineValues fills those holders by position, and setName switches
 * back to single-name mode. XML attributes choose at most one marker: a drawable first, then a
 * line colour, then a square colour.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Chart Button for SMApp
 * Possible customizations:
 * - color square drawable/backgroundcolor
 * - color line drawable/background color
 * - icon drawable
 * - title, line1, line2
 * on set:
 * - set only title or 2 first lines
 */
public class MeasureChartButton
extends
FrameLayout {

    /**
     * Key prefix; appending a zero-based index gives the key of a LineView.
     */
    public static final String PREFIX_ID_LINE_VIEW = "line_";

    /**
     * Number of registered lines. It is also the value count below which the second line is
     * hidden.
     */
    public static final int NB_MAX_LINE_IN_LAYOUT = 2;

    /**
     * Holds the label and value text of one display line; this class only ever writes the value.
     */
    public class LineView {

        public TextView label;

        public TextView value;
    }

    private View colorLine;
    private View colorSquare;
    private ImageView image;
    private TextView name;

    /**
     * Filled once in initView, so only keys built from indexes 0 and 1 resolve.
     */
    private Map<String, LineView> lines;
    /**
     * Container of the second line, hidden when fewer than two values are passed.
     */
    private View line2Layout;

    /**
     * Its visibility is swapped with that of name by setName and setLineValues.
     */
    private View multiLineLayout;

    public MeasureChartButton(Context context) {
        super(context);
        // The map must exist before initView runs, because initView fills it.
        this.lines = new HashMap<String, LineView>(NB_MAX_LINE_IN_LAYOUT);
        initView(null);
    }

    public MeasureChartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lines = new HashMap<String, LineView>(NB_MAX_LINE_IN_LAYOUT);
        initView(attrs);
    }

    public MeasureChartButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.lines = new HashMap<String, LineView>(NB_MAX_LINE_IN_LAYOUT);
        initView(attrs);
    }

    /**
     * Runs once from each constructor. It inflates the layout into this view, then caches the
     * children the setters rely on.
     */
    private void initView(AttributeSet attributeSet) {

        // Inflate it!
        LayoutInflater.from(getContext()).inflate(R.layout.mobile_tablet_measure_measurebutton, this);

        // Reference to views
        colorLine = findViewById(R.id.color_line);
        colorSquare = findViewById(R.id.color_square);
        image = (ImageView) findViewById(R.id.image);

        multiLineLayout = findViewById(R.id.multi_line_layout);
        line2Layout = findViewById(R.id.line_2);
        LineView lineView = new LineView();
        lineView.label = (TextView) findViewById(R.id.label_line_1);
        lineView.value = (TextView) findViewById(R.id.value_line_1);
        // The index appended here must match the position used in setLineValues.
        lines.put(PREFIX_ID_LINE_VIEW + 0, lineView);

        lineView = new LineView();
        lineView.label = (TextView) findViewById(R.id.label_line_2);
        lineView.value = (TextView) findViewById(R.id.value_line_2);
        lines.put(PREFIX_ID_LINE_VIEW + 1, lineView);

        name = (TextView) findViewById(R.id.name);

        // Compute styleable values
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.MeasureChartButton);
        // A colour of 0 counts as unset, so a fully transparent colour is ignored.
        Drawable imageDrawable = a.getDrawable(R.styleable.MeasureChartButton_drawable);
        // getColor returns 0 when the attribute is absent.
        int colorLineInt = a.getColor(R.styleable.MeasureChartButton_color_line, 0);
        int colorSquareInt = a.getColor(R.styleable.MeasureChartButton_color_square, 0);
        // The TypedArray must be recycled, and every value is read into a local before that.
        a.recycle();

        // Setting default values for display
        colorLine.setVisibility(GONE);
        // All markers start hidden, so the chain below shows at most one.
        colorSquare.setVisibility(GONE);
        image.setVisibility(GONE);

        // Drawable has priority over color
        if (imageDrawable != null) {
            image.setVisibility(VISIBLE);
            image.setImageDrawable(imageDrawable);
        } else if (colorLineInt != 0) {
            colorLine.setVisibility(VISIBLE);
            colorLine.setBackgroundColor(colorLineInt);
        } else if (colorSquareInt != 0) {
            colorSquare.setVisibility(VISIBLE);
            colorSquare.setBackgroundColor(colorSquareInt);
        }
    }

    /**
     * Set les valeurs des 2 lignes d'affichage
     * 
     * @param values
     *            array de 2 valeurs
     */
    public void setLineValues(String... values) {
        // Switches to two-line mode. Whichever of this and setName is called last decides what is
        // shown.
        name.setVisibility(View.GONE);
        multiLineLayout.setVisibility(View.VISIBLE);

        // boucle sur le nombre de valeurs passés en param
        int i = 0;
        for (String value : values) {
            // Values after the second find no holder and are skipped. Labels are not touched and
            // keep their layout text.
            LineView lineView = lines.get(PREFIX_ID_LINE_VIEW + i);
            if (lineView != null) {
                lineView.value.setText(value);
            }
            i++;
        }

        // si seulement 1 ligne de values, on cache la deuxieme ligne d'affichage
        line2Layout.setVisibility(values.length < NB_MAX_LINE_IN_LAYOUT ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes a resource id, not a colour value. Visibility is unchanged, so the square stays hidden
     * unless initView showed it.
     */
    public void setColorSquare(int colorSquareResource) {
        colorSquare.setBackgroundResource(colorSquareResource);
    }

    /**
     * Reverses setLineValues by hiding both lines and showing only the name text.
     */
    public void setName(String text) {
        multiLineLayout.setVisibility(View.GONE);
        name.setVisibility(View.VISIBLE);
        name.setText(text);
    }
}
