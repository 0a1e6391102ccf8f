package net.galviza.raporpro.ui.report;

/**
 * Work unit that rebuilds the report items. It pairs with ReportCallback, which redraws once this
 * emits.
 */
class ReportTask implements java.util.concurrent.Callable<Object> {

	final ReportActivity activity;

	ReportTask(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() throws Exception {
		activity.buildItems();
		// The value only signals completion; ReportCallback.onSuccess ignores it.
		return true;
	}

}
