/*
 * On an item tap, asks the adapter for the text at the holder's current adapter position and shows
 * that text in a message dialog.
 */
package net.galviza.raporpro.ui.report;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final ReportAdapter.ItemHolder holder;
	final ReportAdapter adapter;

	ItemClickListener(ReportAdapter.ItemHolder holder, ReportAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String message = adapter.getItemText(holder.getAdapterPosition());
		ReportDialogs.showMessage(v.getContext(), message);
	}
}
