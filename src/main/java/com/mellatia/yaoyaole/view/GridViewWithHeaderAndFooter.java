/*
 * Wraps the caller's adapter in HeaderAdapter, which reserves columns() cells per header ahead of
 * the wrapped items, so wrapped position p appears at p + headers x columns. Each header sits in a
 * FrameLayout whose measured width is forced to the grid's inner width, and the other cells of its
 * row are blank views matched to the header's height. Observers registered on the wrapper are also
 * registered on the wrapped adapter, so changes there refresh the grid.
 */
package com.mellatia.yaoyaole.view;

import java.util.ArrayList;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A GridView that shows header views above its items, each as one row across all columns: the
 * header takes the row's first cell, drawn the grid's full width, and empty cells fill the rest.
 */
public class GridViewWithHeaderAndFooter extends GridView {
	private final ArrayList<View> mHeaderRows = new ArrayList<View>();
	private HeaderAdapter mHeaderAdapter;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void addHeaderView(View v) {
		FrameLayout row = new FrameLayout(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// Inner width is the grid's width minus its horizontal padding; before the grid is
				// measured w is 0 or less and the given spec is kept.
				int w = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft()
						- GridViewWithHeaderAndFooter.this.getPaddingRight();
				super.onMeasure(w > 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : widthMeasureSpec, heightMeasureSpec);
			}
		};
		row.addView(v);
		mHeaderRows.add(row);
		// A header added after setAdapter changes the count, so the grid is told to query it
		// again.
		if (mHeaderAdapter != null) {
			mHeaderAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Headers added before this call stay in mHeaderRows and are picked up by the new wrapper;
		// a null adapter leaves the grid empty.
		mHeaderAdapter = adapter == null ? null : new HeaderAdapter(adapter);
		super.setAdapter(mHeaderAdapter);
	}

	private int columns() {
		// A column count below 1 would zero the header cells and break the division and modulo in
		// getView.
		return Math.max(getNumColumns(), 1);
	}

	private class HeaderAdapter extends BaseAdapter {
		private final ListAdapter mAdapter;

		HeaderAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		private int headerCells() {
			// Example: 2 headers in a 3-column grid reserve 6 cells, so wrapped item 0 shows at
			// position 6.
			return mHeaderRows.size() * columns();
		}

		@Override
		public int getCount() {
			return headerCells() + mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
		}

		@Override
		public long getItemId(int position) {
			return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Header cells and their filler cells can't be clicked or selected.
			return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// The header-or-footer type keeps the grid's recycler from handing these cells back as
			// convertView for items.
			return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
					: mAdapter.getItemViewType(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells()) {
				return mAdapter.getView(position - headerCells(), convertView, parent);
			}
			// Example with 3 columns: positions 3, 4 and 5 all belong to header 1; 3 returns the
			// header, 4 and 5 become fillers.
			final View header = mHeaderRows.get(position / columns());
			if (position % columns() == 0) {
				return header;
			}
			// the rest of a header's row: empty cells as tall as the header
			return new View(getContext()) {
				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
					// Filler height follows the header's last measured height so the row's cells
					// line up.
					setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
				}
			};
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			super.registerDataSetObserver(observer);
			// Registering on both lets a change in the wrapped adapter notify the grid directly.
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			super.unregisterDataSetObserver(observer);
			mAdapter.unregisterDataSetObserver(observer);
		}
	}
}
