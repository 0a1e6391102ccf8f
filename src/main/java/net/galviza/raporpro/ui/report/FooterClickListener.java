/*
 * Forwards each debounced click on a footer view to the footer holder's showDialog, passing along
 * the clicked view, so the holder decides what dialog to open.
 */
package net.galviza.raporpro.ui.report;

import android.view.View;

class FooterClickListener extends butterknife.internal.DebouncingOnClickListener{

	final ReportAdapter$FooterHolder_ViewBinding binding;
	final ReportAdapter.FooterHolder holder;

	FooterClickListener(ReportAdapter$FooterHolder_ViewBinding binding, ReportAdapter.FooterHolder holder) {
		this.binding = binding;
		this.holder= holder;
	}

	@Override
	public void doClick(View v) {
		holder.showDialog(v);
	}
}
