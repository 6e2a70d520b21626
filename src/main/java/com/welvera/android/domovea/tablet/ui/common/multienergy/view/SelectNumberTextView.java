package com.welvera.android.domovea.tablet.ui.common.multienergy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataFormatEnum;
import com.welvera.android.domovea.tablet.bo.RoundModeEnum;
import com.welvera.android.domovea.tablet.ui.common.measure.popover.PopoverView;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.other.NumberKeyboardView;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Composant permettant la sélection d'un nombre (position, valeur de consommation).<br/>
 * Le composant informe du changement de valeur via {@link Listener}.
 * 
 * 
 */

public class SelectNumberTextView extends FrameLayout {

    /**
     * Interface permettant au composant de notifier le parent de la présence d'une nouvelle valeur.
     * 
     */
    public interface Listener {
        /**
         * Appelé lorsque la valeur du composant change (= sélection d'une nouvelle valeur).
         * 
         * @param newValue
         *            La valeur sélectionnée.
         */
        public void onValueChanged(double newValue);
    }

    // Le contexte
    private Context ctx;
    // Le TextView où apparaît la valeur
    private TextView valueText;
    // L'écouteur
    private Listener listener;

    /**
     * Null only before the first setValue. setValue stores 0 for null or unparsable text.
     */
    private Double value;

    private  UnitEnum unit;

    /**
     * Set only by a keyboard entry. setValue never clears it.
     */
    private boolean modified;

    /**
     * Passed to RoundModeEnum.getByDigits when the keyboard opens.
     */
    private int maxDigits;

    private String unitLabel;

    private DataFormatEnum format = DataFormatEnum.POSITIVE;

    private int popoverOrientation = 4;

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte.
     */
    public SelectNumberTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte
     * @param attrs
     *            Les attributs définis dans le canvas XML.
     */
    public SelectNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte.
     * @param attrs
     *            Les attributs définis dans le canvas XML.
     * @param defStyle
     */
    public SelectNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Permet d'initialiser le composant.
     * 
     * @param context
     *            Le contexte.
     * @param attrs
     *            Les attributs définis dans le canvas XML.
     * @param defStyle
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View main = inflater.inflate(R.layout.common_multienergy_view_selectnumbertextview, this);
        valueText = (TextView) main.findViewById(R.id.value_text);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PopupButton, defStyle, 0);
        // Premier attribut du styleable : la direction d'ouverture du popover
        int direction = a.getInt(R.styleable.PopupButton_arrowOrientation, 1);
        a.recycle();

        // Conversion de la direction en orientation de la flèche du popover
        if (direction == 0) {
            popoverOrientation = 1;
        }
        else if (direction == 2) {
            popoverOrientation = 8;
        }
        else if (direction == 3) {
            popoverOrientation = 2;
        }
        else {
            popoverOrientation = 4;
        }
    }

    private OnClickListener getOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context ctx = getContext();

                // Whole values are shown without decimals: 12.0 gives "12", while 12.5 stays
                // "12.5".
                String valueLabel = "0";

                if (value != null) {
                    valueLabel = value.toString();

                    if (value == value.intValue()) {
                        valueLabel = new Integer(value.intValue()).toString();
                    }
                }

                final NumberKeyboardView numKeyboard = new NumberKeyboardView(getContext());

                // When no unit label is stored, unit must be non-null, since its unit field then
                // gives the label.
                numKeyboard.init(valueLabel, unitLabel != null ? unitLabel : unit.unit,
                        format, RoundModeEnum.getByDigits(maxDigits));
                final PopoverView popover = new PopoverView(ctx, numKeyboard);

                // Taille
                popover.setContentSizeForViewInPopover(new Point(getResources().getDimensionPixelSize(R.dimen.energy_settings_number_keyboard_width),
                        getResources().getDimensionPixelSize(R.dimen.energy_settings_number_keyboard_height)));
                // Le rectangle
                Rect rect = PopoverView.getFrameForView(SelectNumberTextView.this);
                // La vue surlaquelle "s'attacher"
                ViewGroup parentView = (ViewGroup) getRootView();
                popover.showPopoverFromRectInViewGroup(parentView, rect, popoverOrientation, true);

                // définition du callback sur l'appui du bouton
                numKeyboard.getSendButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateValue(numKeyboard.getValueTextView().getText().toString());
                        popover.dissmissPopover(true);
                    }
                });
            }
        };
    }

    private void updateValue(String valueStr) {
        // The keyboard text must parse as a double. Otherwise parseDouble throws before the
        // display and the listener are touched.
        value = Double.parseDouble(valueStr);

        // With a stored label, the number is formatted alone and the label appended. Otherwise
        // UnitUtils formats it with the unit.
        valueText.setText(unitLabel != null ? UnitUtils.formatValue(value, unit) + unitLabel : UnitUtils.formatUnit(value, unit));

        // on notifie l'écouteur si besoin
        modified = true;

        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    /**
     * Applies from the next keyboard opening. The default is POSITIVE.
     */
    public void forceFormat(DataFormatEnum format) {
        this.format = format;
    }
    
    public void setValue(String value, UnitEnum unit, String unitLabel,  int maxDigits, boolean isClickable) {
        try {
            // Null or unparsable text gives 0, so "abc" becomes 0.0.
            this.value = Double.parseDouble((value == null) ? "0.0" : value);
        }
        catch (NumberFormatException e) {
            this.value = 0d;
        }

        this.unit = unit;

        // A null label keeps the previously stored one, which the keyboard and later entries keep
        // using. The text below uses only the label passed in.
        if (unitLabel!=null)
            this.unitLabel = unitLabel;

        if (this.value != null) {
            valueText.setTextColor(ctx.getResources().getColor(R.color.transparentBlack));
            valueText.setText((unitLabel != null) ? UnitUtils.formatValue(this.value, unit) + unitLabel : UnitUtils.formatUnit(this.value, unit));
        }
        else {
            // Sinon, on affiche le hint
            valueText.setTextColor(ctx.getResources().getColor(R.color.hintGrey));
            valueText.setText(ctx.getResources().getString(R.string.measure_comparison_select));
        }
        valueText.setOnClickListener(isClickable ? getOnClickListener() : null);

        // Stored last, and read only when the keyboard opens.
        this.maxDigits = maxDigits;
    }

    /**
     * Call only after setValue. Before that the field is null and unboxing throws.
     */
    public double getValue() {
        return value;
    }

    /**
     * Permet de définir l'écouteur.
     * 
     * @param l
     *            L'écouteur.
     */
    public void setListener(Listener l) {
        listener = l;
    }

    public boolean isModified() {
        return modified;
    }

}
