/*
 * Shared base for favorites lists. It holds ModifyFavoriteModel rows, inflates one cell layout
 * into a holder that has every cell view, and leaves filling the cell to prepareCellView in
 * subclasses. It also implements SectionIndexer by the first letter of each object's name, and
 * setModel rebuilds that index so the fast-scroll labels match the current rows.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractFavoritesAdapter extends DomoveaAdapter implements ListAdapter,
        AdapterView.OnItemClickListener, SectionIndexer {

    protected final IconUtils iconUtils;

    // Data model.
    public final List<ModifyFavoriteModel> dataObjectList = new ArrayList<ModifyFavoriteModel>();

    // Used for alphanumeric headers.
    private HashMap<String, Integer> sectionIndexer;
    /**
     * sections holds each distinct first letter in the order it is first met, and sectionIndexer
     * maps each letter to the row where it first appears. Both stay null until the first setModel.
     */
    private Object[] sections;

    public AbstractFavoritesAdapter(Context context, IconUtils iconUtils) {
        super(context);
        this.iconUtils = iconUtils;
    }

    /**
     * Copies the rows into the adapter's own list. The index is rebuilt before
     * notifyDataSetChanged so that the ListView never asks for the sections of the old rows.
     */
    public void setModel(List<ModifyFavoriteModel> model) {
        dataObjectList.clear();
        dataObjectList.addAll(model);
        prepareAlphaIndex();
        notifyDataSetChanged();
    }

    /**
     * Example: if the first letters come out as A, B, A, B, sectionIndexer becomes {A:0, B:1} and
     * sections becomes [A, B]. A letter met again later keeps the row where it first appeared.
     */
    private void prepareAlphaIndex() {
        sectionIndexer = new HashMap<String, Integer>();
        List<String> sectionList = new ArrayList<String>();
        int size = dataObjectList.size();
        for (int x = 0; x < size; x++) {
            String firstLetter = getLetterForIndexer(dataObjectList.get(x).dataObject);
            if (!sectionIndexer.containsKey(firstLetter)) {
                sectionIndexer.put(firstLetter, x);
                sectionList.add(firstLetter);
            }
        }
        sections = sectionList.toArray();
    }

    /**
     * Row ids are just positions, so they change whenever setModel replaces the rows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder cellHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_favorites_modifyfavorites_cell, null);

            cellHolder = new CellHolder();
            cellHolder.addItem = (TextView) convertView.findViewById(R.id.add_item);
            cellHolder.deviceLayout = convertView.findViewById(R.id.device_layout);
            cellHolder.actionImage = (ImageView) convertView.findViewById(R.id.action_image);
            cellHolder.slideImage = (ImageView) convertView.findViewById(R.id.drag);

            cellHolder.deviceImage = (ImageView) convertView.findViewById(R.id.device_image);
            cellHolder.deviceName = (TextView) convertView.findViewById(R.id.device_name);
            cellHolder.deviceDescription = (TextView) convertView.findViewById(R.id.device_description);

            cellHolder.deleteButton = (Button) convertView.findViewById(R.id.button_delete);

            cellHolder.topDivider = convertView.findViewById(R.id.top_divider);
            cellHolder.bottomDivider = convertView.findViewById(R.id.bottom_divider);

            convertView.setTag(cellHolder);
        } else {
            cellHolder = (CellHolder) convertView.getTag();
        }

        // Recycled cells keep the previous row's state, so prepareCellView has to set every view
        // it relies on.
        prepareCellView(cellHolder, position);

        return convertView;
    }

    protected abstract void prepareCellView(CellHolder cellHolder, int position);

    /**
     * Out-of-range sections are clamped. With sections [A, B], section 5 becomes 1 and the method
     * returns B's first row.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0)
            section = 0;
        if (section >= sections.length)
            section = sections.length - 1;
        return sectionIndexer.get(sections[section]);
    }

    /**
     * Searches the sections in order for the row's letter, and a null letter matches a null
     * section. If nothing matches, the result equals sections.length.
     */
    @Override
    public int getSectionForPosition(int position) {
        String firstLetter = getLetterForIndexer(dataObjectList.get(position).dataObject);
        int i = 0;
        for (i = 0; i < sections.length; i++) {
            if (sections[i] == null ? firstLetter == null : sections[i].equals(firstLetter)) {
                break;
            }
        }
        return i;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /**
     * Takes the name's first character, normalizes it with TextHelper and upper-cases it. A null
     * name gives a null letter, which the HashMap accepts as a key. An empty name makes substring
     * throw.
     */
    private String getLetterForIndexer(DataObject dataObject) {
        return dataObject.objectName == null ? null : TextHelper.normalize(dataObject.objectName.substring(0, 1))
                .toUpperCase();
    }

    public static class CellHolder {
        TextView addItem;
        View deviceLayout;
        ImageView actionImage;
        ImageView slideImage;
        ImageView deviceImage;
        TextView deviceName;
        TextView deviceDescription;
        Button deleteButton;
        View topDivider;
        View bottomDivider;
    }
}
