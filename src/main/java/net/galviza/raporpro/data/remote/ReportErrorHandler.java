/*
 * Recovers getReport from an expired session by calling getReport again with the same report type
 * and parameters; any other error is re-emitted as it is.
 */
package net.galviza.raporpro.data.remote;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.error.SessionExpiredException;

class ReportErrorHandler implements Func1<Throwable, Observable<? extends Response<Report>>> {

    final ApiManager client;
    final int reportType;
    final ArrayList<Param> params;

    ReportErrorHandler(ApiManager client, int reportType, ArrayList<Param> params) {
        this.client = client;
        this.reportType = reportType;
        this.params = params;
    }

    @Override
    public Observable<? extends Response<Report>> call(Throwable o) {
        return fallbackToReport(o);
    }

    /**
     * The token was cleared when status -3 arrived, so the repeated getReport logs in again before
     * it resends the request, and its own error handler applies to that attempt too.
     */
    public Observable<? extends Response<Report>> fallbackToReport(Throwable throwable) {
        return throwable instanceof SessionExpiredException ?
                client.getReport(reportType, params) :
                Observable.error(throwable);
    }
}
