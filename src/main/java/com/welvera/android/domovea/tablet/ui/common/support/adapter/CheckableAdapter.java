/*
 * Backs a list of checkable row models and also serves as the list's item click listener. A click
 * toggles the tapped model first, and then two rules run on the new state. When multiSelection is
 * false, checking an item clears all the others. When atLeastOneChecked is set, the list is kept
 * from ending up with nothing checked. After both rules, notifyDataSetChanged makes the bound list
 * redraw its rows from the changed models.
 */
package com.welvera.android.domovea.tablet.ui.common.support.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public abstract class CheckableAdapter<T extends CheckableAdapter.CheckableViewModel>
							  extends DomoveaAdapter
							  implements AdapterView.OnItemClickListener 
{
	// Models
	protected final List<T> checkableViewModelList ;
	private final boolean multiSelection ;
	
	private final boolean atLeastOneChecked ;
	
	public CheckableAdapter(Context context, 
							List<T> checkableViewModelList, 
							boolean multiSelection,
							boolean atLeastOneChecked) 
	{
		super(context);
		this.checkableViewModelList = checkableViewModelList ;
		this.multiSelection = multiSelection ;
		this.atLeastOneChecked = atLeastOneChecked ;
	}

	@Override
	public int getCount()
	{
		return checkableViewModelList.size() ;
	}

	@Override
	public Object getItem(int position)
	{
		return checkableViewModelList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is the model's own id, not its position, so ids stay stable if the list order
		// changes.
		return checkableViewModelList.get(position).getId();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		CheckableViewModel currentViewModel = checkableViewModelList.get(position) ;
		// Toggling happens before either rule, so both conditions below test the state after the
		// click.
		currentViewModel.toggle() ;

		// If it's checked and it's not a multiselection activity, uncheck the others
		if (currentViewModel.isChecked() && !multiSelection)
		{
			for (T viewModel : checkableViewModelList)
			{
				// The comparison is by reference, so another model that is equal but a distinct
				// instance is still unchecked.
				if (viewModel != currentViewModel)
				{
					viewModel.setChecked(false) ;
				}
			}
		}
		
		// If it's not checked and at least one needs to be checked
		if (!currentViewModel.isChecked() && atLeastOneChecked)
		{
			int checkedCount = 0 ;
			for (T viewModel : checkableViewModelList)
			{
				if (viewModel.isChecked())
				{
					checkedCount++ ;
				}
			}
			// Nothing is left checked. With exactly two items, the check moves to the other one: A
			// checked and B unchecked, click A, and B ends up checked. Otherwise the clicked item
			// is re-checked, which cancels the uncheck.
			if (checkedCount == 0) 
			{
				// Check all except this one if we have 2 items
				if (checkableViewModelList.size() == 2)
				{
					for (T viewModel : checkableViewModelList)
					{
						if (viewModel != currentViewModel) { viewModel.setChecked(true) ; }
					}
				}
				else
				{
					currentViewModel.setChecked(true) ;
				}
			}
		}
		
		notifyDataSetChanged() ;
	}

	// Models
	public interface CheckableViewModel
	{
		public int getId() ; 
		public boolean isChecked() ; 
		public void setChecked(boolean checked) ; 
		public void toggle() ;
	}
	
	/**
	 * Plain mutable holder of an id and a flag, where toggle simply inverts the flag.
	 */
	static public class AbstractCheckableViewModel implements CheckableViewModel
	{
		protected int id ;
		protected boolean isChecked ;
	
		public AbstractCheckableViewModel(int id, boolean isChecked)
		{
			this.id = id ;
			this.isChecked = isChecked ;
		}

		@Override
		public int getId()
		{
			return id ;
		}

		@Override
		public boolean isChecked()
		{
			return isChecked ;
		}

		@Override
		public void setChecked(boolean checked)
		{
			this.isChecked = checked ;
		}

		@Override
		public void toggle()
		{
			isChecked = !isChecked ;
		}
	}
}
