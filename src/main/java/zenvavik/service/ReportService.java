package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.post.Report;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 举报
 */
public interface ReportService {
    /**
     * Reports the item of the given type (Report.TYPE_*) and id, with the reason in the body.
     */
    @POST("reports/{type}/{id}")
    AutoLoginCall<Response<String>> report(@Path("type") int type, @Path("id") long id, @Body Report report);
}
