/*
 * Shows items as rows with text, an optional icon and a selection mark, highlighting the row whose
 * item equals selectedItem. Subclasses supply the text, the icon resource and the reaction to a
 * tap. Taps are handled on each row's clickable layout rather than through the list's item click.
 * setSelectedItem only records the choice, and the highlight updates on the next redraw.
 */
package com.welvera.android.domovea.tablet.ui.common.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.view.DomoTouchListener;

import java.util.List;

abstract public class RightListViewAdapter <Type> extends DomoveaAdapter implements AdapterView.OnItemClickListener
{
	protected Type selectedItem ;
	protected final List<Type> itemsList ;
	
	public RightListViewAdapter(Context context, List<Type> itemsList)
	{
		super(context) ;
		this.itemsList = itemsList ;
	}

	@Override
	public int getCount()
	{
		return itemsList.size() ;
	}

	@Override
	public Object getItem(int position)
	{
		return itemsList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position.
		return position ;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View v ;
		ViewHolder holder;
		
		// The holder is stored as the tag only when a row is inflated, so a convertView passed in
		// must come from this adapter's getView.
		if (convertView == null) 
		{
			v = inflater.inflate(getLayoutId(), null);
			holder = new ViewHolder() ;
			
			holder.text = (TextView) v.findViewById(R.id.text_view) ;
			holder.layout = v ;
			holder.imageView = (ImageView) v.findViewById(R.id.image_view) ;
			holder.selectedImage = (ImageView) v.findViewById(R.id.selected_icon) ;
			holder.selectionLayout = (LinearLayout) v.findViewById(R.id.clickable_layout) ;
            
			/* Associate the Holder with the View for later Usage */
			v.setTag( holder );
		} 
		else 
		{   
            /* Recover the Holder from the Layout */
			holder = (ViewHolder) convertView.getTag();
			v = convertView;
		}
		
		/* Retrieve the item related to this ListView row */
		final Type object = itemsList.get(position);
	
		/* put the text and image */
		holder.text.setText(format(object));
		
		// Both listeners are set again on every bind, so a recycled row reports the position it
		// now shows.
		holder.selectionLayout.setOnTouchListener(new DomoTouchListener(0.95f)) ;
		holder.selectionLayout.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View view)
			{
				onSelectedItem(itemsList.get(position));
			}
		});
		
		// Rows are matched by equals. In the next branch, a null entry is marked when selectedItem
		// is also null.
		if (selectedItem != null && selectedItem.equals(itemsList.get(position)))
		{
			holder.selectedImage.setVisibility(View.VISIBLE) ;
			holder.layout.setBackgroundResource(R.color.lightGrey) ;
		}
		else if (selectedItem == null && itemsList.get(position) == null)
		{
			holder.selectedImage.setVisibility(View.VISIBLE) ;
			holder.layout.setBackgroundResource(R.color.lightGrey) ;
		}
		else
		{
			// This branch resets a recycled row that was highlighted for an earlier item.
			holder.selectedImage.setVisibility(View.INVISIBLE) ;
			holder.layout.setBackgroundResource(R.drawable.transparent_drawable) ;
		}
		
		// A null resource hides the icon with GONE, so it takes no space.
		if (getImageRessource(object) != null)
		{
			holder.imageView.setImageResource(getImageRessource(object)) ;
			holder.imageView.setVisibility(View.VISIBLE) ;	
		}
		else
		{
			holder.imageView.setVisibility(View.GONE) ;
		}
				
		return v;
	}
	
	protected int getLayoutId()
	{
		return R.layout.common_support_view_right_panel_list_item ;
	}

	protected abstract String format(Type object) ;
	protected abstract void onSelectedItem(Type selectedItem);
	protected abstract Integer getImageRessource(Type type);
	
	public void setSelectedItem(Type item)
	{
		selectedItem = item ;
	}
	
	/* Helper Class used to Access the Views in the Layout file */
	public class ViewHolder 
	{
        /**
         * The views are found once per inflated row and reused on each rebind.
         */
        public TextView text;
        public ImageView imageView ;
        public View layout ;
        public ImageView selectedImage ;
        public LinearLayout selectionLayout ;
    }
}
