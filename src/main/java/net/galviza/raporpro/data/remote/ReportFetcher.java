/*
 * Given a session key, wraps it with the report type and parameters in a ReportRequest and posts
 * it through the GetReport endpoint.
 */
package net.galviza.raporpro.data.remote;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.model.request.ReportRequest;

class ReportFetcher implements Func1<String, Observable<Response<Report>>> {

    final ApiManager client;
    final int reportType;
    final ArrayList<Param> params;

    ReportFetcher(ApiManager client, int reportType, ArrayList<Param> params) {
        this.client = client;
        this.reportType = reportType;
        this.params = params;
    }

    @Override
    public Observable<Response<Report>> call(String o) {
        return fetchReport(o);
    }

    /**
     * A new ReportRequest is built for each key, so a retry after a fresh login sends the new key
     * with the same parameters.
     */
    public Observable<Response<Report>> fetchReport(String key) {
        return client.service.getReport(new ReportRequest(key, reportType, params));
    }
}
