/*
 * Shared base adapter that keeps the Context and looks up its LayoutInflater once, in the
 * constructor, for subclasses to inflate rows.
 */
package com.welvera.android.domovea.tablet.ui.common.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

public abstract class DomoveaAdapter extends BaseAdapter
{
	protected final Context ctx ;
	protected final LayoutInflater inflater ;
	
	public DomoveaAdapter(Context context)
	{
		ctx = context ;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
