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
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.measure.popover.PopoverView;

import java.util.List;

/**
 * Composant permettant la sélection d'une valeur : cette valeur doit être l'un des éléments d'un
 * objet List<Type>.
 * 
 * 
 */

public class SelectListTextView<Type> extends FrameLayout {

    /**
     * Interface permettant au composant de notifier le parent de la présence d'une nouvelle valeur.
     * 
     */
    public interface Listener<Type> {
        /**
         * Appelé lorsque la valeur du composant change (= sélection d'une nouvelle valeur).
         * 
         * @param newValue
         *            La valeur sélectionnée.
         */
        public void onValueChanged(Type newValue);
    }

    // Le contexte
    private Context ctx;
    // L'adaptateur de la liste affichée dans le popover
    private SelectListAdapter<Type> adapter;
    // Le TextView où apparaît la valeur
    private TextView valueText;
    // L'écouteur
    private Listener<Type> listener;

    /**
     * The list and the label adapter come from setValue. The click listener is only attached
     * there, so both are set whenever the popover opens.
     */
    private List<Type> modelList;

    private SelectListLabelAdapter<Type> labelAdapter;

    /**
     * Set only by a pick in the popover. setValue never clears it.
     */
    private boolean modified;

    private Type selectedItem;

    /**
     * Arrow orientation passed to PopoverView. It stays 4 when no XML attribute says otherwise.
     */
    private int popoverOrientation = 4;

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte.
     */
    public SelectListTextView(Context context) {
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
    public SelectListTextView(Context context, AttributeSet attrs) {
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
    public SelectListTextView(Context context, AttributeSet attrs, int defStyle) {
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

        // Without attributes the default direction 1 applies. The mapping is 0→1, 2→8, 3→2, and
        // anything else, including 1, gives 4.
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
                LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View globalView = inflater.inflate(R.layout.tablet_measure_popover, null);
                final ListView listView = (ListView) globalView.findViewById(R.id.measurePopoverListView);
                // A new adapter is built at each opening so it reflects the current list and
                // selection.
                adapter = new SelectListAdapter<Type>(ctx, modelList) {
                    @Override
                    public String getName(Type type) {
                        return labelAdapter.getName(type);
                    }
                };
                adapter.setSelectedItem(selectedItem);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(adapter);
                // Measured with an unspecified size, a ListView reports one row's height plus
                // padding, so that height is multiplied by the item count below.
                listView.measure(0, 0);

                final PopoverView popover = new PopoverView(ctx, globalView);
                int elementSize = listView.getMeasuredHeight();
                int decorationSize = 0;

                // Orientations 1 and 2 add the margin on both sides. Example: 4 items measured at
                // 50 px with a 12 px margin give 4 × 50 + 24 = 224 px.
                if (popoverOrientation == 1 || popoverOrientation == 2) {
                    decorationSize = 2 * getResources().getDimensionPixelSize(R.dimen.measure_popover_margin);
                }

                popover.setContentSizeForViewInPopover(new Point(getResources().getDimensionPixelSize(R.dimen.energy_zoom_popover_width),
                        (modelList.size() * elementSize) + decorationSize));

                Rect rect = PopoverView.getFrameForView(SelectListTextView.this);
                // La vue surlaquelle "s'attacher"
                ViewGroup parentView = (ViewGroup) getRootView();
                popover.showPopoverFromRectInViewGroup(parentView, rect, popoverOrientation, true);
                // The listener is set right after showing, on the UI thread, before any row can be
                // clicked. A pick updates the field first, then closes the popover.
                adapter.setListener(new SelectListAdapter.Listener<Type>() {
                    @Override
                    public void onSelectionChanged(Type type) {
                        updateValue(type);

                        popover.dissmissPopover(true);
                    }
                });
            }
        };
    }

    /**
     * Permet de mettre à jour l'affichage de la valeur, sélection d'une valeur.
     * 
     * @param value
     */
    private void updateValue(Type value) {
        // The listener is notified after the text and the modified flag are updated.
        selectedItem = value;
        valueText.setTextColor(ctx.getResources().getColor(R.color.transparentBlack));
        valueText.setText(labelAdapter.getName(selectedItem));

        // on notifie l'écouteur si besoin
        modified = true;
        if (listener != null) {
            listener.onValueChanged(selectedItem);
        }
    }

    /**
     * Permet de définir la valeur affichée dans le composant.<br/>
     * <br/>
     * <b>Si la valeur est null</b>, le composant génère alors automatiquement un "hint" et
     * change la couleur du texte.
     * 
     * @param value
     *            La valeur à afficher.
     */
    public void setValue(Type value, SelectListLabelAdapter<Type> adapter, List<Type> modelList, boolean isClickable) {
        // Does not notify the listener and does not reset modified. A null value shows the hint,
        // and isClickable false removes the click listener.
        labelAdapter = adapter;
        this.modelList = modelList;
        selectedItem = value;

        if (value != null) {
            valueText.setTextColor(ctx.getResources().getColor(R.color.transparentBlack));
            valueText.setText(adapter.getName(value));
        }
        else {
            // Sinon, on affiche le hint
            valueText.setTextColor(ctx.getResources().getColor(R.color.hintGrey));
            valueText.setText(ctx.getResources().getString(R.string.measure_comparison_select));
        }
        valueText.setOnClickListener(isClickable ? getOnClickListener() : null);
    }

    /**
     * Permet de définir l'écouteur.
     * 
     * @param l
     *            L'écouteur.
     */
    public void setListener(Listener<Type> l) {
        listener = l;
    }

    public Type getSelectedItem() {
        return selectedItem;
    }

    public boolean isModified() {
        return modified;
    }

}
