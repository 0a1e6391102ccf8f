package net.galviza.raporpro.data.remote;

import c.h_2;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Login;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.model.request.ReportRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("Login")
    h_2<Response<Login>> login(
            @Query("userName") String username,
            @Query("password") String password);

    @GET("GetMenu")
    h_2<Response<ArrayList<Menu>>> getMenu(
            @Query("key") String key);

    @POST("GetReport")
    h_2<Response<Report>> getReport(
            @Body ReportRequest request);
}
