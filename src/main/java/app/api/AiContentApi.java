/*
 * Declares Retrofit GET endpoints that ask the server to generate or check text, passing every
 * input as a URL query value. Every method is marked Streaming, so Retrofit hands back the body
 * without reading it into memory first; callers read it as it arrives and must close it. Most
 * return Call<ResponseBody>. checkJobInfo and checkTabInfo return RxJava 3 Observables, which need
 * a matching call adapter on the Retrofit instance.
 */
package app.api;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * AI 内容生成与检测接口，响应以 Streaming 方式返回。
 */
public interface AiContentApi {

    @GET("aicontent/jobsalary")
    @Streaming
    Call<ResponseBody> getJobSalary(@Query("jobname") String jobTitle);

    @GET("tabsmanage/biaoqiancheck")
    @Streaming
    Call<ResponseBody> checkTag(@Query("content") String tag);

    /**
     * generateResume, generateJobDescription and generateResumeReview share one query shape:
     * content, content_input and a primitive int moban_id, which is always sent.
     */
    @GET("aicontent/gzjinli")
    @Streaming
    Call<ResponseBody> generateResume(
        @Query("content") String content,
        @Query("content_input") String style,
        @Query("moban_id") int templateId);

    @GET("aicontent/zwmiaoshu")
    @Streaming
    Call<ResponseBody> generateJobDescription(
        @Query("content") String content,
        @Query("content_input") String style,
        @Query("moban_id") int templateId);

    @GET("aicontent/automsg")
    @Streaming
    Call<ResponseBody> generateAutoMsg(
        @Query("content") String content,
        @Query("content_add") String textToExpand,
        @Query("jobname") String jobTitle,
        @Query("logintype") String profileType);

    @GET("aicontent/zhaohuyu")
    @Streaming
    Call<ResponseBody> generateGreeting(
        @Query("content") String content,
        @Query("moban_id") int templateId);

    @GET("aicontent/jlpingjia")
    @Streaming
    Call<ResponseBody> generateResumeReview(
        @Query("content") String content,
        @Query("content_input") String style,
        @Query("moban_id") int templateId);

    @GET("aicontent/dongtai")
    @Streaming
    Call<ResponseBody> fetchDynamic(
        @Query("content") String content,
        @Query("type") String type);

    @GET("aicontent/checkjobinfo")
    @Streaming
    Observable<ResponseBody> checkJobInfo(@Query("jobs_id") String jobId);

    @GET("aicontent/checktabinfo")
    @Streaming
    Observable<ResponseBody> checkTabInfo(@Query("tables_id") String tablesId);
}
