/*
 * Takes any List as items; entries that are not text appear through their toString, as
 * ArrayAdapter does for each row, and the raw List type is why the unchecked warning is
 * suppressed.
 */
package com.veldaren.android.baseapp;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter that shows each item's text in R.layout.txtspinner, for the list and the
 * drop-down alike. The layout's root must be a TextView.
 */
public class BasicNMSpinnerAdpter extends ArrayAdapter<Object>
{
	@SuppressWarnings("unchecked")
	public BasicNMSpinnerAdpter(Context ctx, List items)
	{
		super(ctx, R.layout.txtspinner, items);
		setDropDownViewResource(R.layout.txtspinner);
	}
}
