/*
 * Forwards each debounced click on a card view to the card holder's showDialog, passing along the
 * clicked view, so the holder decides what dialog to open.
 */
package net.galviza.raporpro.ui.report;

import android.view.View;

class CardClickListener extends butterknife.internal.DebouncingOnClickListener{

	final ReportAdapter$CardHolder_ViewBinding binding;
	final ReportAdapter.CardHolder holder;

	CardClickListener(ReportAdapter$CardHolder_ViewBinding binding, ReportAdapter.CardHolder holder) {
		this.binding = binding;
		this.holder= holder;
	}

	@Override
	public void doClick(View v) {
		holder.showDialog(v);
	}
}
