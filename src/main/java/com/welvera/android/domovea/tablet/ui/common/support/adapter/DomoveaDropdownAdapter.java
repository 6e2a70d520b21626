/*
 * Drives a custom dropdown whose collapsed header and expanded rows use the same cell layout. The
 * source list stays in model, while uiModel is a copy with the selected item moved to the front,
 * and every count, item and view lookup reads uiModel. Setting either the model or the selection
 * rebuilds uiModel and notifies the list. Each row gets a top, middle or bottom background and its
 * own touch handling, and a release inside a row becomes an item click on the parent ListView.
 * Subclasses fill in each cell's content.
 */
package com.welvera.android.domovea.tablet.ui.common.support.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;

import java.util.ArrayList;
import java.util.List;

public abstract class DomoveaDropdownAdapter<ItemType> extends DomoveaAdapter
{
	protected ItemType selectedItem ;
	
	protected List<ItemType> model ;
	protected List<ItemType> uiModel ;
	
	protected DomoveaDropdownAdapter(Context context, List<ItemType> model)
	{
		super(context) ;
		// The model needs at least one element, because setModel selects model.get(0); an empty
		// list throws.
		setModel(model) ;
		setSelectedItem(model.get(0)) ;
	}

	
	public ItemType getSelectedItem()
	{
		return selectedItem ;
	}
	
	public void setSelectedItem(ItemType selectedItem)
	{
		this.selectedItem = selectedItem ;
		// The copy is rebuilt so that model itself is never reordered. remove drops the first
		// equal element and the item is put back at index 0: for model [A,B,C], selecting B gives
		// [B,A,C]. An item that is not in model is still added, so uiModel grows by one.
		uiModel = new ArrayList<ItemType>(model) ;
		uiModel.remove(selectedItem) ;
		uiModel.add(0, selectedItem) ;
		this.notifyDataSetChanged() ;
	}

	public void setModel(List<ItemType> model)
	{
		this.model = model ;
		// Replacing the model always resets the selection to its first element.
		setSelectedItem(model.get(0)) ;
	}
	
	@Override
	public int getCount()
	{
		return uiModel.size() ;
	}

	@Override
	public ItemType getItem(int position)
	{
		return uiModel.get(position) ;
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the item's index in model, not its row: with uiModel [B,A,C] built from
		// [A,B,C], row 0 gets id 1. A position past the end gives 0, and indexOf matches by
		// equals, so a duplicate maps to its first match.
		return position >= uiModel.size() ? 0 : model.indexOf(uiModel.get(position));
	}
	
	protected abstract void fillCellView(int position, View cellView) ;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View cellView = null ;
		// A position past uiModel returns null instead of a view.
		if (position < uiModel.size())
		{
			if (convertView == null)
			{
				cellView = LayoutInflater.from(ctx).inflate(getMainViewResourceId(), null);
			} 
			else
			{
				cellView = convertView ;
			}
			// Pour la gestion du OnTouch
			// Init the background
			int backgroundId ;
			int backgroundPressedId ;
			((ImageView) cellView.findViewById(R.id.open_close_icon)).setVisibility(View.INVISIBLE) ;
			// A recycled view may still show the header arrow, so the icon is hidden first and
			// shown again only on row 0, the selected item.
			if (position == 0)
			{
				backgroundId = R.drawable.spinner_top ;
				backgroundPressedId = R.drawable.spinner_top_pressed ;
				ImageView openCloseIcon = (ImageView) cellView
						  				    .findViewById(R.id.open_close_icon) ;
				openCloseIcon.setImageResource(R.drawable.buttons_b_dropmenucollapse) ;
				openCloseIcon.setVisibility(View.VISIBLE) ;
			}
			else if (position == uiModel.size()-1)
			{
				// With a single row, the position-0 branch wins, so that row keeps the top
				// background.
				backgroundId = R.drawable.spinner_bottom ;
				backgroundPressedId = R.drawable.spinner_bottom_pressed ;
			}
			else 
			{
				backgroundId = R.drawable.spinner_middle ; 
				backgroundPressedId = R.drawable.spinner_middle_pressed ;
			}
			
			cellView.setBackgroundResource(backgroundId) ;
			// These copies are final so the anonymous listener can capture them.
			final int capturedPressedId = backgroundPressedId ;
			final int capturedBackgroundId = backgroundId ;
			final View capturedCellView = cellView ;
			
			cellView.setOnTouchListener(new View.OnTouchListener()
			{   
				@Override
			    
				public boolean onTouch(View v, MotionEvent event)
				{
					boolean ret = false ;
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						v.setBackgroundResource(capturedPressedId) ;
						ret = true ;
					} 
					else
					{
						// The cell's screen rectangle is compared with the raw event point,
						// because both are in screen coordinates.
						int [] location = new int [2] ;
						capturedCellView.getLocationOnScreen(location) ;
						Rect rect = new Rect() ; 	
						rect.set(location[0], location[1], 
								 location[0]+capturedCellView.getWidth(), 
								 location[1]+capturedCellView.getHeight()) ;
						
						boolean eventInCell = rect.contains((int)event.getRawX(), (int)event.getRawY()) ;
						// Dragging out of the cell only restores the normal background; the event
						// is not consumed.
						if (event.getAction() == MotionEvent.ACTION_MOVE && !eventInCell)
						{
							v.setBackgroundResource(capturedBackgroundId) ;
						}
						
						if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE)
						{
							v.setBackgroundResource(capturedBackgroundId) ;
						}
						
						// Only a release inside the cell counts as a selection. It is forwarded to
						// performItemClick with the row's model-index id, which requires the
						// cell's direct parent to be a ListView.
						if (event.getAction() == MotionEvent.ACTION_UP && eventInCell)
						{
							v.setBackgroundResource(capturedBackgroundId) ;
							((ListView) v.getParent()).performItemClick(v, position, getItemId(position)) ;
							ret = true ;
						}
					}
					
					return ret ;
				}
			});
			
			fillCellView(position, cellView) ;
		}
		
		return cellView;
	}
	
	/**
	 * Builds the collapsed header. It has its own pressed state and turns a release inside the
	 * view into performClick.
	 */
	public View getMainView(View convertView, ViewGroup parent)
	{
		// On override le fond du view avec le spécifique
		View spinView ;
		if (convertView == null)
		{
			spinView = LayoutInflater.from(ctx).inflate(getMainViewResourceId(), null);
		} 
		else
		{
			spinView = convertView ;
		}
		
		final View capturedSpinView = spinView ;
		
		spinView.setOnTouchListener(new View.OnTouchListener()
		{   
			@Override
		    
			public boolean onTouch(View v, MotionEvent event)
			{
				boolean ret = false ;
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundResource(R.drawable.spinner_top_full_pressed) ;
					ret = true ;
				} 
				else
				{
					Rect rect = new Rect() ; 	
					// The bounds are local, so they are tested against getX and getY, which are
					// relative to the view.
					rect.set(0, 0, capturedSpinView.getWidth(), capturedSpinView.getHeight()) ;
					if (event.getAction() == MotionEvent.ACTION_MOVE && 
						!rect.contains((int)event.getX(), (int)event.getY()))
					{
						v.setBackgroundResource(R.drawable.spinner_top_full) ;
						ret = true ;
					}
					else if (event.getAction() == MotionEvent.ACTION_UP && 
							 rect.contains((int)event.getX(), (int)event.getY()))
					{
						v.setBackgroundResource(R.drawable.spinner_top_full) ;
						v.performClick() ;
						ret = true ;
					}
				}
				return ret ;
			}
		});
		
		ImageView openCloseIcon = ((ImageView) spinView
				  				   .findViewById(R.id.open_close_icon)) ;
		openCloseIcon.setImageResource(R.drawable.buttons_b_dropmenuuncollapse)  ;
		
		// The expand arrow shows only when there is more than one item to choose from.
		if (getCount() > 1)
		{
			openCloseIcon.setVisibility(View.VISIBLE) ;
		}
		else
		{
			openCloseIcon.setVisibility(View.INVISIBLE) ;
		}
		
		spinView.setBackgroundResource(R.drawable.spinner_top_full) ;
		
		// The header always renders position 0, which is the selected item.
		fillCellView(0, spinView) ;
		
		return spinView ;
	}
	
	protected int getMainViewResourceId()
	{
		return R.layout.common_support_itemdropview;
	}
}
