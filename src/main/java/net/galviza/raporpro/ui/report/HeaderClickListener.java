/*
 * On a header tap, opens the column picker filled from the adapter's visible header names and
 * visible-column array, with the adapter's own click listener receiving each choice.
 */
package net.galviza.raporpro.ui.report;

import android.view.View;

class HeaderClickListener  implements View.OnClickListener{

	final ReportAdapter.HeaderHolder holder;
	final ReportAdapter adapter;


	HeaderClickListener(ReportAdapter.HeaderHolder holder, ReportAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ReportDialogs.showColumnPicker(
				v.getContext(),
				adapter.visibleHeaderNames,
				adapter.visibleColumns,
				adapter.clickListener
		);
	}
}
