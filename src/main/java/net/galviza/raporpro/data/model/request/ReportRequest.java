/*
 * Carries a report query made of a token, a query id and a parameter list; Gson serializes the
 * token under "key", the list under "paramList" and the id under its own field name.
 */
package net.galviza.raporpro.data.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Param;

public class ReportRequest {

    @SerializedName("key")
    private final String token;
    private final int queryId;
    @SerializedName("paramList")
    private ArrayList<Param> params;

    public ReportRequest(String token, int queryId, ArrayList<Param> params) {
        this.token = token;
        this.queryId = queryId;
        this.params = params;
    }
}
