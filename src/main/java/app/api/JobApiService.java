/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose implementation Retrofit
 * generates at runtime; no method here has a body or keeps state. Each method maps one path,
 * resolved against the client's base URL, to a request shape. Form posts carry @Field or @FieldMap
 * values, GETs carry @Query or @QueryMap values, and uploads carry a caller-built MultipartBody.
 * Replies are parsed into the declared response type. Calls come back either as a Retrofit Call,
 * which sends nothing until it is executed or enqueued and can run only once, or as an RxJava 3
 * Observable, which sends on subscribe.
 */
package app.api;

import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.broadcast.SearchNumberTo;
import com.syravio.module.common.CompanyDetailMoreJobsTo;
import com.syravio.module.common.CompanyHotWordTo;
import com.syravio.module.common.DynamicHotWordTo;
import com.syravio.module.common.HomeListTo;
import com.syravio.module.common.MessageDynamicListTo;
import com.syravio.module.common.MessagePage2To;
import com.syravio.module.common.MessagePagePerTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.PostDynamicCheckTo;
import com.syravio.module.common.PostDynamicTo;
import com.syravio.module.common.RenZhengTo;
import com.syravio.module.common.ServerTimeTo;
import com.syravio.module.common.SetTopKeyResultTo;
import com.syravio.module.common.TopImgTo;
import com.syravio.module.common.WebResStyle;
import com.syravio.module.job.AIGroupResultTo;
import com.syravio.module.job.AISearchJobResultTo;
import com.syravio.module.job.AISearchResumeTo;
import com.syravio.module.job.AliSpeechTokenTo;
import com.syravio.module.job.CompanyEditInitTo;
import com.syravio.module.job.CompanyRegInitTo;
import com.syravio.module.job.CompanyRegResultMessageTo;
import com.syravio.module.job.CompanyRegUpBusinessResultTo;
import com.syravio.module.job.CompanyUpBannerResultTo;
import com.syravio.module.job.CompanyUpLogoResultTo;
import com.syravio.module.job.CompanyVideoResultTo;
import com.syravio.module.job.DriftBottleHistoryMessageTo;
import com.syravio.module.job.DriftBottleMessageTo;
import com.syravio.module.job.HireDetailTo;
import com.syravio.module.job.InterviewDetailTo;
import com.syravio.module.job.JobActionResultTo;
import com.syravio.module.job.JobComNameResultTo;
import com.syravio.module.job.JobCommentResultTo;
import com.syravio.module.job.JobManagerTo;
import com.syravio.module.job.JobTypeTo;
import com.syravio.module.job.JobsRefreshResultTo;
import com.syravio.module.job.MyPointTo;
import com.syravio.module.job.MyResumeAddBanResultTo;
import com.syravio.module.job.MyResumeBanSearchItemTo;
import com.syravio.module.job.MyResumeBanTo;
import com.syravio.module.job.MyResumeDetailTo;
import com.syravio.module.job.MyResumeEditTo;
import com.syravio.module.job.MyResumeMobileStatusResultTo;
import com.syravio.module.job.MyResumePreviewTo;
import com.syravio.module.job.MyResumePrivacyItemTo;
import com.syravio.module.job.PostJobEditInitTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.module.job.PostJobInitTo;
import com.syravio.module.job.PostJobLastTo;
import com.syravio.module.job.PostJobResultMessageTo;
import com.syravio.module.job.PostJobWorkTimeTo;
import com.syravio.module.job.QueryBanItemTo;
import com.syravio.module.job.ResumeRegEduResultTo;
import com.syravio.module.job.ResumeRegEvaluationParamTo;
import com.syravio.module.job.ResumeRegInitTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.job.ResumeRegWorkResultTo;
import com.syravio.module.job.ResumeTagReadyMoreResultTo;
import com.syravio.module.job.SpecialZoneResultTo;
import com.syravio.module.job.UploadFaceResultTo;
import com.syravio.module.post.ApiAddFriendsTo;
import com.syravio.module.post.CheckareaTo;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicUnreadTo;
import com.syravio.module.post.FenSiTo;
import com.syravio.module.post.MyDynamicManagerItemTo;
import com.syravio.module.post.MyDynamicToHotResultTo;
import com.syravio.module.post.PersonalDetailsTo;
import com.syravio.module.post.PostDynamicTypeTo;
import com.syravio.module.post.PostPageTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.post.PrivacyVersionTo;
import com.syravio.module.post.TagDynamicCountTo;
import com.syravio.module.post.TiPowerTo;
import com.syravio.module.post.VersionUpdateTo;
import com.syravio.module.post.VideoErificationTo;
import com.syravio.module.post.WoTo;
import com.syravio.module.post.toUrlTo;
import com.syravio.module.ronyun.ConversationAIInfoTo;
import com.syravio.module.ronyun.NewJobListTo;
import com.syravio.module.ronyun.NewResumeListTo;
import com.syravio.module.search.ApiResumeHireResultTo;
import com.syravio.module.search.BigDataTo;
import com.syravio.module.search.CompanyDetailTo;
import com.syravio.module.search.NearbyAreaTo;
import com.syravio.module.search.PostDetailLookTo;
import com.syravio.module.search.PostDetailTo;
import com.syravio.module.search.PostDetailUserItemTo;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.module.search.PostSearchTo;
import com.syravio.module.search.ResumeDetailTo;
import com.syravio.module.search.ResumeHireOptTo;
import com.syravio.module.search.ResumeInviteOptTo;
import com.syravio.module.search.ResumeInviteResultTo;
import com.syravio.module.search.ResumeKVTo;
import com.syravio.module.search.ResumeSearchFilterTo;
import com.syravio.module.search.ResumeSearchTo;
import com.syravio.module.search.ResumeUnlockMessageTo;
import com.syravio.module.search.ResumeUserIdTo;
import com.syravio.module.search.SendResumeSuccessTo;
import com.syravio.module.user.ShowTabTo;
import com.syravio.module.user.WoInfoTo;
import com.syravio.module.user.WoMsgTo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Retrofit.create builds the implementation. Each method call returns a new request object, so
 * separate calls never share a Call, and retrying one means cloning it. Several paths are declared
 * more than once with different methods, parameter sets or response types, so a path string alone
 * does not identify a method.
 */
public interface JobApiService {
    // ===== 招聘/职位相关接口 =====

    @FormUrlEncoded
    @POST("jobinfo/upjobcc")
    Call<MessageTo<Object>> upJobCc(@Field("jobs_id") String jobsId,
                                     @Field("job7733_id") String job7733Id,
                                     @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("info/savezhiwu")
    Call<MessageTo<Object>> saveZhiwu(@Field("user_id") String userId,
                                       @Field("zhiwu") String zhiwu);

    /**
     * Sends the same three fields as deleteWorkTime; the path alone (setdefs versus delworktimes)
     * separates the two, so copying one declaration to make the other changes only the path
     * string.
     */
    @FormUrlEncoded
    @POST("jobsmanage/setdefs")
    Call<MessageTo<Object>> setDefaultWorkTime(@Field("job7733_id") String job7733Id,
                                                @Field("user_id") String userId,
                                                @Field("time_id") String timeId);

    @FormUrlEncoded
    @POST("index/acttopkw")
    Call<MessageTo<Object>> activateTopKeyword(@Field("logintype") String logintype,
                                                @Field("user_id") String userId,
                                                @Field("kw") String kw);

    /**
     * The leading slash makes this path absolute. Retrofit keeps only the host of the base URL and
     * drops any path it has. With a base of host/p/, index/topimg3 resolves to
     * host/p/index/topimg3, but this call goes to host/apis/index/hotword3. Changing the base
     * URL's path does not move this call.
     */
    @FormUrlEncoded
    @POST("/apis/index/hotword3")
    Call<DynamicHotWordTo<List<String>>> getHotWords(@Field("user_id") String userId,
                                                      @Field("zbx") String zbx,
                                                      @Field("zby") String zby);

    /**
     * Query parameters are appended in declaration order. A null value is dropped from the URL
     * rather than sent as an empty parameter.
     */
    @GET("jobsmanage/getpoint2")
    Call<MessageTo<MyPointTo>> getMyPoint(@Query("job7733_id") String job7733Id,
                                           @Query("jobs_id") String jobsId);

    /**
     * wantjobvalue is a primitive int, so it is always sent as its decimal text (for example 0
     * becomes "0"). Only the two String fields can be omitted, by passing null.
     */
    @FormUrlEncoded
    @POST("tabinfo/wantjobact")
    Call<MessageTo<Object>> setWantJobValue(@Field("job7733_id") String job7733Id,
                                             @Field("wantjobid") String wantJobId,
                                             @Field("wantjobvalue") int wantJobValue);

    /**
     * type is a primitive int and is always present in the body. Only vod_id can be left out, by
     * passing null.
     */
    @FormUrlEncoded
    @POST("jobinfo/vodlooknum")
    Call<MessageTo<Object>> countVodLook(@Field("vod_id") String vodId,
                                          @Field("type") int type);

    /**
     * All four values are Strings, so any of them can be omitted by passing null. The reply's data
     * is parsed as WoTo inside the MessageTo wrapper.
     */
    @FormUrlEncoded
    @POST("info/getwo")
    Call<MessageTo<WoTo>> getWo(@Field("user_id") String userId,
                                 @Field("types") String types,
                                 @Field("zbx") String zbx,
                                 @Field("zby") String zby);

    /**
     * Sends a bare GET with no parameters. The response type alone decides how the reply is read.
     */
    @GET("index/topimg3")
    Call<MessageTo<TopImgTo>> getTopImages();

    /**
     * Seven String fields are posted in parameter order. Any null argument is silently skipped, so
     * the server cannot tell a null from a field that was never sent.
     */
    @FormUrlEncoded
    @POST("jobinfo/wantjobtx")
    Call<MessageTo<Object>> sendWantJobTx(@Field("tables_id") String tablesId,
                                           @Field("job7733_id") String job7733Id,
                                           @Field("jobs_id") String jobsId,
                                           @Field("wantjob_id") String wantJobId,
                                           @Field("apply_post") String applyPost,
                                           @Field("user_id") String userId,
                                           @Field("touser_id") String touserId);

    /**
     * Despite the get prefix this is a form POST. Its single user_id field makes up the whole
     * body.
     */
    @FormUrlEncoded
    @POST("info/gethfrs")
    Call<MessageTo<DynamicUnreadTo>> getReplyFriends(@Field("user_id") String userId);

    @POST("person/upfaceapp")
    @Headers("BaseUrlName:resume")
    Call<UploadFaceResultTo> uploadFaceApp(@Body okhttp3.MultipartBody body);

    /**
     * looktab_time travels as a String. If it is null, it is dropped from the URL and only the two
     * ids remain.
     */
    @GET("jobinfo/getappuser2")
    Call<MessageTo<List<PostDetailUserItemTo>>> getAppliedUsers(@Query("job7733_id") String job7733Id,
                                                                  @Query("jobs_id") String jobsId,
                                                                  @Query("looktab_time") String looktabTime);

    /**
     * soarea is a boxed Integer, so passing null removes it from the body, while isnew and isxg
     * are primitives and are always sent. getJobsApi posts the same fields to another path and
     * adds pages, dis and is_area.
     */
    @FormUrlEncoded
    @POST("index/tabsapi3")
    Call<HomeListTo<List<PostTo>>> getTabsList(@Field("user_id") String userId,
                                                 @Field("soarea") Integer soarea,
                                                 @Field("wd") String wd,
                                                 @Field("zbx") String zbx,
                                                 @Field("zby") String zby,
                                                 @Field("types_s") String typesS,
                                                 @Field("isnew") int isnew,
                                                 @Field("isxg") int isxg,
                                                 @Field("job_lastdate") String jobLastdate,
                                                 @Field("page_id") String pageId);

    /**
     * Shares the user_id, person_id and tables_id query triple with previewResume, getBaseResume
     * and getModifyResume. Only the path and the response type differ.
     */
    @GET("tabsmanage/yinsiset5")
    Call<MessageTo<List<MyResumePrivacyItemTo>>> getPrivacySettings(@Query("user_id") String userId,
                                                                       @Query("person_id") String personId,
                                                                       @Query("tables_id") String tablesId);

    /**
     * zoom, width and height are primitive ints and are always in the query. markerStyles is
     * URL-encoded by Retrofit, so reserved characters in it reach the server escaped.
     */
    @GET("jobinfo/mapimg")
    Call<MessageTo<String>> getMapImage(@Query("zbx") String zbx,
                                         @Query("zby") String zby,
                                         @Query("zoom") int zoom,
                                         @Query("width") int width,
                                         @Query("height") int height,
                                         @Query("markerStyles") String markerStyles);

    /**
     * Five String fields are posted. The reply's data is parsed as SendResumeSuccessTo rather than
     * left as Object.
     */
    @FormUrlEncoded
    @POST("jobinfo/wantjob")
    Call<MessageTo<SendResumeSuccessTo>> applyJob(@Field("tables_id") String tablesId,
                                                     @Field("person_id") String personId,
                                                     @Field("job7733_id") String job7733Id,
                                                     @Field("jobs_id") String jobsId,
                                                     @Field("tellword") String tellword);

    /**
     * Any of the four fields may be null and is then omitted from the form body.
     */
    @FormUrlEncoded
    @POST("jobinfo/sendjoblypush")
    Call<MessageTo<Object>> sendJobLyPush(@Field("tables_id") String tablesId,
                                           @Field("job7733_id") String job7733Id,
                                           @Field("plcontent") String plcontent,
                                           @Field("apply_post") String applyPost);

    @FormUrlEncoded
    @POST("jobsmanage/addworktimes")
    Call<MessageTo<Object>> addWorkTimes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("tabsmanage/uptopwork")
    Call<ResumeRegWorkResultTo> upTopWork(@FieldMap Map<String, String> params);

    /**
     * A form POST of three ids. The reply data is left untyped as Object, so the caller reads only
     * the wrapper.
     */
    @FormUrlEncoded
    @POST("tabinfo/arlook")
    Call<MessageTo<Object>> markResumeLook(@Field("user_id") String userId,
                                            @Field("job7733_id") String job7733Id,
                                            @Field("tables_id") String tablesId);

    /**
     * Returning Observable needs an RxJava 3 call adapter factory registered on the Retrofit
     * instance; without one, Retrofit fails when this method is first used. The Observable is
     * cold: nothing is sent until subscription, and each new subscription sends the request again.
     */
    @GET("addfriends/mydtlist")
    Observable<MessagePagePerTo<List<MyDynamicManagerItemTo>>> getMyDynamicList(@Query("user_id") String userId,
                                                                                   @Query("act") int act,
                                                                                   @Query("pages") int pages);

    /**
     * Posts the caller's map as form fields; null keys or values throw. The reply shares
     * ResumeRegPerResultTo with saveJobIntention and savePerInfo. getBaseResume reads from the
     * sibling path tabsmanage/baseresume by GET.
     */
    @FormUrlEncoded
    @POST("tabsmanage/baseresumesave")
    Call<MessageTo<ResumeRegPerResultTo>> saveBaseResume(@FieldMap Map<String, String> params);

    /**
     * Six String fields are posted in parameter order, and any null one is omitted.
     */
    @FormUrlEncoded
    @POST("tabinfo/beizhu")
    Call<MessageTo<Object>> saveRemark(@Field("job7733_id") String job7733Id,
                                        @Field("person_id") String personId,
                                        @Field("tables_id") String tablesId,
                                        @Field("hfcontent") String hfcontent,
                                        @Field("apply_post") String applyPost,
                                        @Field("shuming") String shuming);

    @FormUrlEncoded
    @POST("index/deltopkw")
    Call<MessageTo<Object>> deleteTopKeyword(@Field("logintype") String logintype,
                                              @Field("user_id") String userId,
                                              @Field("kw") String kw);

    /**
     * fsize is a primitive long and is sent as its decimal text, so a file size beyond the int
     * range, such as 3000000000, passes through intact.
     */
    @FormUrlEncoded
    @POST("jobsmanage/comvodsave")
    Call<CompanyVideoResultTo> saveCompanyVod(@Field("job7733_id") String job7733Id,
                                               @Field("user_id") String userId,
                                               @Field("vid") String vid,
                                               @Field("fsize") long fsize);

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("info/rezhiwu")
    Call<MessageTo<List<String>>> getRezhiwu();

    /**
     * Like the other person/ uploads, this sends a caller-built multipart body with header
     * BaseUrlName set to resume. deleteCompanyPhoto, by contrast, is form-encoded and sets that
     * header to resumeToken.
     */
    @POST("person/comphoto")
    @Headers("BaseUrlName:resume")
    Call<CompanyUpBannerResultTo> uploadCompanyPhoto(@Body okhttp3.MultipartBody body);

    /**
     * per_login_date is sent as a String, unchanged. The reply data is parsed as WoMsgTo.
     */
    @FormUrlEncoded
    @POST("info/getwomsg3")
    Call<MessageTo<WoMsgTo>> getWoMessages(@Field("user_id") String userId,
                                            @Field("types") String types,
                                            @Field("per_login_date") String perLoginDate);

    /**
     * Reads by GET with two query ids. Null ids are dropped from the URL rather than sent empty.
     */
    @GET("jobsmanage/getworktimes")
    Call<MessageTo<List<PostJobWorkTimeTo>>> getWorkTimes(@Query("job7733_id") String job7733Id,
                                                            @Query("user_id") String userId);

    /**
     * Sends the user_id, job7733_id and jobs_id query triple to modify2. The reply data is parsed
     * as PostJobEditInitTo.
     */
    @GET("jobsmanage/modify2")
    Call<MessageTo<PostJobEditInitTo>> getEditJobInit(@Query("user_id") String userId,
                                                        @Query("job7733_id") String job7733Id,
                                                        @Query("jobs_id") String jobsId);

    /**
     * A parameterless GET whose data is read as a list of JobTypeTo.
     */
    @GET("jobinfo/jobsfenlei")
    Call<MessageTo<List<JobTypeTo>>> getJobTypes();

    /**
     * Posts to the same path as saveTabTags, which uses fixed fields, and getTabTagsParam reads
     * that same path by GET. The server can only tell these three apart by HTTP method and by
     * which fields arrive.
     */
    @FormUrlEncoded
    @POST("tabsmanage/tabtagssave")
    Call<MessageTo<Object>> saveTabTagsMap(@FieldMap Map<String, String> params);

    /**
     * A multipart upload with header BaseUrlName set to resume. It differs from
     * uploadCompanyBusiness in path (comyyzzreg versus comyyzz) and in parsing the reply as
     * CompanyRegUpBusinessResultTo instead of MessageTo<Object>.
     */
    @POST("person/comyyzzreg")
    @Headers("BaseUrlName:resume")
    Call<CompanyRegUpBusinessResultTo> uploadBusinessLicenseReg(@Body okhttp3.MultipartBody body);

    /**
     * hf_id is a primitive int and always sent. The reply's type argument is Void, not the Object
     * most calls here use.
     */
    @FormUrlEncoded
    @POST("zanpl/delreply")
    Call<MessageTo<Void>> deleteReply(@Field("user_id") String userId,
                                       @Field("hf_id") int hfId);

    /**
     * A parameterless GET whose reply is parsed directly into ResumeTagReadyMoreResultTo, with no
     * MessageTo wrapper.
     */
    @GET("tabsmanage/biaoqianchecktxt")
    Call<ResumeTagReadyMoreResultTo> getTagCheckTips();

    /**
     * Same GET path and query pair as hideTableCheck, but this parses the data as QueryBanItemTo,
     * while hideTableCheck leaves it as Object.
     */
    @GET("tabinfo/noseetable")
    Call<MessageTo<QueryBanItemTo>> getNoSeeTable(@Query("job7733_id") String job7733Id,
                                                    @Query("tables_id") String tablesId);

    /**
     * Posts the same five fields as modifyMobile; only the path differs. scode is passed through
     * as the caller gives it, and sendVerifyCode takes the same mobile value as a query parameter.
     */
    @FormUrlEncoded
    @POST("tabsmanage/mobileyanzheng")
    Call<MessageTo<Object>> verifyMobile(@Field("user_id") String userId,
                                          @Field("person_id") String personId,
                                          @Field("tables_id") String tablesId,
                                          @Field("mobile") String mobile,
                                          @Field("scode") String scode);

    /**
     * job_num is a primitive int and always present in the query.
     */
    @GET("aicontent/sojobinfo")
    Call<MessageTo<ConversationAIInfoTo>> getAiJobInfo(@Query("user_id") String userId,
                                                         @Query("job_num") int jobNum);

    /**
     * The keyword is URL-encoded into the query. A null keyword sends the request with no
     * parameters at all.
     */
    @GET("jobinfo/searchext2")
    Call<MessageTo<PostSearchFilterTo>> getJobSearchFilter(@Query("keyword") String keyword);

    /**
     * Shares its field set with setDefaultWorkTime; see that declaration for the path-only
     * difference.
     */
    @FormUrlEncoded
    @POST("jobsmanage/delworktimes")
    Call<MessageTo<Object>> deleteWorkTime(@Field("job7733_id") String job7733Id,
                                            @Field("user_id") String userId,
                                            @Field("time_id") String timeId);

    /**
     * Posts the caller's map as form fields; null keys or values throw. The reply is parsed
     * directly into CompanyRegResultMessageTo.
     */
    @FormUrlEncoded
    @POST("jobsmanage/companysave")
    Call<CompanyRegResultMessageTo> saveCompany(@FieldMap Map<String, String> params);

    /**
     * ids is one String, so several ids must already be joined into a single value by the caller.
     * No format for that join is imposed here. queryFlushJob, flushMinus and setJobEndDate use the
     * same single ids field.
     */
    @FormUrlEncoded
    @POST("jobsmanage/stopdel2")
    Call<MessageTo<Object>> stopDeleteJobs(@Field("user_id") String userId,
                                            @Field("job7733_id") String job7733Id,
                                            @Field("act") String act,
                                            @Field("ids") String ids);

    /**
     * A form POST of two ids whose reply data stays untyped.
     */
    @FormUrlEncoded
    @POST("info/flushtab")
    Call<MessageTo<Object>> flushTab(@Field("user_id") String userId,
                                      @Field("tables_id") String tablesId);

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("index/hotwordht")
    Call<MessageTo<List<String>>> getHotWordHt();

    /**
     * Sends zbx and zby as query values. The reply is parsed straight into SpecialZoneResultTo.
     */
    @GET("jobsmanage/comgrouparea")
    Call<SpecialZoneResultTo> getCompanyGroupArea(@Query("zbx") String zbx,
                                                    @Query("zby") String zby);

    /**
     * Same GET path as getHireOpt, which sends only the first three parameters. Because null query
     * values are dropped, passing null for act, tellword, jobs_id and send_user_id gives exactly
     * the URL getHireOpt sends, yet this parses the reply as ApiResumeHireResultTo.
     */
    @GET("tabinfo/sendluyong")
    Call<ApiResumeHireResultTo> sendHireOffer(@Query("job7733_id") String job7733Id,
                                                @Query("tables_id") String tablesId,
                                                @Query("person_id") String personId,
                                                @Query("act") String act,
                                                @Query("tellword") String tellword,
                                                @Query("jobs_id") String jobsId,
                                                @Query("send_user_id") String sendUserId);

    /**
     * page is a primitive int and always sent. act and wd are Strings and disappear from the URL
     * when null.
     */
    @GET("jobsmanage/jobslist")
    Call<MessageTo<JobManagerTo>> getJobsList(@Query("page") int page,
                                               @Query("user_id") String userId,
                                               @Query("job7733_id") String job7733Id,
                                               @Query("act") String act,
                                               @Query("wd") String wd);

    /**
     * p_udate_time is a String sent as given. The reply data is parsed as ResumeUserIdTo.
     */
    @GET("tabinfo/getuserid")
    Call<MessageTo<ResumeUserIdTo>> getResumeUserId(@Query("tables_id") String tablesId,
                                                      @Query("self_user_id") String selfUserId,
                                                      @Query("p_udate_time") String pUdateTime);

    /**
     * Posts the map as form fields; null keys or values throw. The data comes back as
     * PostJobGroupTo, while deleteCompanyGroup uses fixed fields on another path.
     */
    @FormUrlEncoded
    @POST("jobsmanage/comgroupact")
    Call<MessageTo<PostJobGroupTo>> actCompanyGroup(@FieldMap Map<String, String> params);

    /**
     * Five String query values; each is dropped from the URL when null. The reply data is parsed
     * as PostDetailTo.
     */
    @GET("jobinfo/jobview3")
    Call<MessageTo<PostDetailTo>> getJobDetail(@Query("user_id") String userId,
                                                 @Query("person_id") String personId,
                                                 @Query("tables_id") String tablesId,
                                                 @Query("jobs_id") String jobsId,
                                                 @Query("job7733_id") String job7733Id);

    /**
     * The map goes out as form fields. The reply shares ResumeRegEduResultTo with savePerEdu and
     * upTopEdu.
     */
    @FormUrlEncoded
    @POST("tabsmanage/edudel")
    Call<ResumeRegEduResultTo> deleteEdu(@FieldMap Map<String, String> params);

    /**
     * An absolute path like getHotWords, so it also ignores any path in the base URL. The reply is
     * parsed as CompanyHotWordTo instead of DynamicHotWordTo.
     */
    @FormUrlEncoded
    @POST("/apis/index/hotwordtab3")
    Call<CompanyHotWordTo<List<String>>> getTabHotWords(@Field("user_id") String userId,
                                                          @Field("zbx") String zbx,
                                                          @Field("zby") String zby);

    /**
     * job_lastdate and is_all are boxed Integers, so null leaves them out of the query. The reply
     * parses directly into DriftBottleMessageTo.
     */
    @GET("index/piaoliuping")
    Call<DriftBottleMessageTo> getDriftBottleMessage(@Query("user_id") String userId,
                                                       @Query("tables_id") String tablesId,
                                                       @Query("job_lastdate") Integer jobLastdate,
                                                       @Query("is_all") Integer isAll);

    /**
     * A GET with only job7733_id; setBigData posts to tabinfo/bigdatakt with a val field.
     */
    @GET("tabinfo/isbigdata")
    Call<MessageTo<BigDataTo>> getBigDataInfo(@Query("job7733_id") String job7733Id);

    /**
     * Returns a cold Observable, so the GET fires on subscription and again on each new
     * subscription.
     */
    @GET("tabinfo/qiandao")
    Observable<MessageTo<Object>> signIn(@Query("interview_id") String interviewId,
                                           @Query("tables_id") String tablesId,
                                           @Query("send_user_id") String sendUserId);

    /**
     * Shares logintype and user_id with the keyword calls, but the value field here is named txt,
     * not kw.
     */
    @FormUrlEncoded
    @POST("index/delsolist")
    Call<MessageTo<Object>> deleteSoList(@Field("logintype") String logintype,
                                          @Field("user_id") String userId,
                                          @Field("txt") String txt);

    /**
     * A parameterless GET whose data is read as a list of NearbyAreaTo.
     */
    @GET("jobinfo/addressarr2")
    Call<MessageTo<List<NearbyAreaTo>>> getNearbyAreas();

    /**
     * gettab is a primitive int and always in the query. The other five values are Strings and are
     * dropped when null.
     */
    @GET("tabinfo/tabsview4")
    Call<MessageTo<ResumeDetailTo>> getResumeDetail(@Query("job7733_id") String job7733Id,
                                                      @Query("person_id") String personId,
                                                      @Query("tables_id") String tablesId,
                                                      @Query("jobs_id") String jobsId,
                                                      @Query("user_id") String userId,
                                                      @Query("gettab") int gettab);

    /**
     * Shares job7733_id and user_id with saveCompanyVod, but identifies the item by vod_id instead
     * of vid.
     */
    @FormUrlEncoded
    @POST("jobsmanage/comvoddel")
    Call<MessageTo<Object>> deleteCompanyVod(@Field("job7733_id") String job7733Id,
                                              @Field("user_id") String userId,
                                              @Field("vod_id") String vodId);

    /**
     * Because this is a GET, the mobile value travels in the URL query string, not in a request
     * body.
     */
    @GET("tabsmanage/sendcode")
    Call<MessageTo<Object>> sendVerifyCode(@Query("mobile") String mobile);

    /**
     * Four String fields are posted; nulls are omitted.
     */
    @FormUrlEncoded
    @POST("jobinfo/resendmsg")
    Call<MessageTo<Object>> resendMessage(@Field("user_id") String userId,
                                           @Field("touser_id") String touserId,
                                           @Field("job7733_id") String job7733Id,
                                           @Field("jobs_id") String jobsId);

    /**
     * hfuser_id, rank, n and hf_hf_id are primitive ints and always present in the body. Only
     * user_id, ht_id and hfcontent can be left out by passing null. The reply data is parsed as
     * CommentTo.
     */
    @FormUrlEncoded
    @POST("zanpl/addreply")
    Call<MessageTo<CommentTo>> addReply(@Field("user_id") String userId,
                                         @Field("ht_id") String htId,
                                         @Field("hfuser_id") int hfuserId,
                                         @Field("hfcontent") String hfcontent,
                                         @Field("rank") int rank,
                                         @Field("n") int n,
                                         @Field("hf_hf_id") int hfHfId);

    /**
     * Same fields as getTabsList plus pages, dis and is_area, which are primitive ints and always
     * sent. soarea stays a nullable Integer, so it can still be omitted.
     */
    @FormUrlEncoded
    @POST("index/jobsapi4")
    Call<HomeListTo<List<PostTo>>> getJobsApi(@Field("pages") int pages,
                                               @Field("user_id") String userId,
                                               @Field("soarea") Integer soarea,
                                               @Field("wd") String wd,
                                               @Field("zbx") String zbx,
                                               @Field("zby") String zby,
                                               @Field("types_s") String typesS,
                                               @Field("isnew") int isnew,
                                               @Field("isxg") int isxg,
                                               @Field("dis") int dis,
                                               @Field("is_area") int isArea,
                                               @Field("job_lastdate") String jobLastdate,
                                               @Field("page_id") String pageId);

    /**
     * Parses into SetTopKeyResultTo<Object>, like setTopKeyword and updateKwList, and unlike the
     * two MessageTo keyword calls.
     */
    @FormUrlEncoded
    @POST("index/updatetopkw")
    Call<SetTopKeyResultTo<Object>> updateTopKeyword(@Field("logintype") String logintype,
                                                      @Field("user_id") String userId,
                                                      @Field("kw") String kw);

    /**
     * Despite the get prefix this is a form POST. The data is parsed as
     * MyResumeMobileStatusResultTo.
     */
    @FormUrlEncoded
    @POST("tabsmanage/pshowmobile")
    Call<MessageTo<MyResumeMobileStatusResultTo>> getMobileStatus(@Field("user_id") String userId,
                                                                    @Field("person_id") String personId,
                                                                    @Field("tables_id") String tablesId);

    /**
     * ids is one pre-joined String. The reply parses directly into JobsRefreshResultTo, with no
     * MessageTo wrapper.
     */
    @FormUrlEncoded
    @POST("jobsmanage/queryflushjob")
    Call<JobsRefreshResultTo> queryFlushJob(@Field("user_id") String userId,
                                             @Field("job7733_id") String job7733Id,
                                             @Field("ids") String ids);

    /**
     * A cold Observable of the raw MyDynamicToHotResultTo; each subscription repeats the GET.
     */
    @GET("addfriends/tohot")
    Observable<MyDynamicToHotResultTo> setDynamicHot(@Query("user_id") String userId,
                                                       @Query("ht_id") String htId);

    /**
     * A multipart upload with header BaseUrlName set to resume. The reply is parsed as
     * CompanyUpLogoResultTo.
     */
    @POST("person/comuploadlogo")
    @Headers("BaseUrlName:resume")
    Call<CompanyUpLogoResultTo> uploadCompanyLogo(@Body okhttp3.MultipartBody body);

    /**
     * addzan is a primitive int and always sent. The three ids are Strings and are skipped when
     * null.
     */
    @FormUrlEncoded
    @POST("index/addzan")
    Call<MessageTo<Object>> addZan(@Field("user_id") String userId,
                                    @Field("htuser_id") String htuserId,
                                    @Field("ht_id") String htId,
                                    @Field("addzan") int addzan);

    /**
     * Identical fields to verifyMobile; only the path modifymobile differs.
     */
    @FormUrlEncoded
    @POST("tabsmanage/modifymobile")
    Call<MessageTo<Object>> modifyMobile(@Field("user_id") String userId,
                                          @Field("person_id") String personId,
                                          @Field("tables_id") String tablesId,
                                          @Field("mobile") String mobile,
                                          @Field("scode") String scode);

    /**
     * Posts to the same path as saveTabTagsMap but with four fixed fields. tabtags is a single
     * String, so any multi-value content must be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("tabsmanage/tabtagssave")
    Call<MessageTo<Object>> saveTabTags(@Field("user_id") String userId,
                                         @Field("tables_id") String tablesId,
                                         @Field("person_id") String personId,
                                         @Field("tabtags") String tabtags);

    /**
     * A parameterless GET whose data is parsed as AliSpeechTokenTo.
     */
    @GET("aicontent/getyuyintoken")
    Call<MessageTo<AliSpeechTokenTo>> getSpeechToken();

    /**
     * Shares the user_id, person_id and tables_id triple with the other tabsmanage resume reads.
     * The data is parsed as MyResumePreviewTo.
     */
    @GET("tabsmanage/yulan")
    Call<MessageTo<MyResumePreviewTo>> previewResume(@Query("user_id") String userId,
                                                       @Query("person_id") String personId,
                                                       @Query("tables_id") String tablesId);

    /**
     * logintype is the only query value. The data is read as a list of strings.
     */
    @GET("compose/htmoban")
    Call<MessageTo<List<String>>> getHtTemplates(@Query("logintype") String logintype);

    /**
     * Posts exactly the same nine fields, in the same order, as reloadJobs; only the path
     * reloadtabs differs. Both read the data as a list of PostTo.
     */
    @FormUrlEncoded
    @POST("index/reloadtabs")
    Call<MessageTo<List<PostTo>>> reloadTabs(@Field("user_id") String userId,
                                              @Field("wd") String wd,
                                              @Field("zbx") String zbx,
                                              @Field("zby") String zby,
                                              @Field("types_s") String typesS,
                                              @Field("add") String add,
                                              @Field("district") String district,
                                              @Field("city") String city,
                                              @Field("job_lastdate") String jobLastdate);

    /**
     * A cold Observable. address is URL-encoded into the query, so spaces and non-ASCII text reach
     * the server escaped.
     */
    @GET("tabinfo/intervinfo")
    Observable<MessageTo<InterviewDetailTo>> getInterviewInfo(@Query("interview_id") String interviewId,
                                                                @Query("tables_id") String tablesId,
                                                                @Query("send_user_id") String sendUserId,
                                                                @Query("address") String address);

    /**
     * A cold Observable over a GET with three String query values.
     */
    @GET("tabinfo/luyongact")
    Observable<MessageTo<Object>> actHireLuyong(@Query("luyong_id") String luyongId,
                                                  @Query("tables_id") String tablesId,
                                                  @Query("act") String act);

    /**
     * The map goes out as form fields; null keys or values throw. The reply is
     * ResumeRegEduResultTo.
     */
    @FormUrlEncoded
    @POST("tabsmanage/peredu")
    Call<ResumeRegEduResultTo> savePerEdu(@FieldMap Map<String, String> params);

    /**
     * Reads the same TiPowerTo as getThemePower, but wrapped in MessageTo rather than
     * PostDynamicCheckTo.
     */
    @FormUrlEncoded
    @POST("rongyun/liuyan")
    Call<MessageTo<TiPowerTo>> getLiuyanPower(@Field("user_id") String userId,
                                               @Field("ht_id") String htId);

    /**
     * The data is a list of the nested type CompanyDetailTo.CompanyDetailJob inside
     * MessagePage2To. This call pages by a lastdate String, while getMoreJobs pages by an int
     * pages value on morejobs1.
     */
    @GET("jobinfo/morejobs")
    Call<MessagePage2To<List<CompanyDetailTo.CompanyDetailJob>>> getMoreCompanyJobs(@Query("job7733_id") String job7733Id,
                                                                                        @Query("job_group") String jobGroup,
                                                                                        @Query("lastdate") String lastdate);

    /**
     * A GET with two ids whose reply data stays untyped.
     */
    @GET("jobinfo/noseejob")
    Call<MessageTo<Object>> hideJob(@Query("job7733_id") String job7733Id,
                                     @Query("tables_id") String tablesId);

    /**
     * Returns a cold Observable. f is the only query value.
     */
    @GET("index/htlisttypecount")
    Observable<MessageTo<TagDynamicCountTo>> getDynamicTypeCount(@Query("f") String f);

    /**
     * Runs by GET, not POST, and returns a cold Observable, so each subscription repeats the
     * request.
     */
    @GET("addfriends/deldt")
    Observable<MessageTo<Object>> deleteDynamic(@Query("user_id") String userId,
                                                  @Query("ht_id") String htId);

    /**
     * Posts user_id, friend_id and logintype. The reply parses directly into ApiAddFriendsTo.
     */
    @FormUrlEncoded
    @POST("addfriends/index")
    Call<ApiAddFriendsTo> getAddFriends(@Field("user_id") String userId,
                                         @Field("friend_id") String friendId,
                                         @Field("logintype") String logintype);

    /**
     * Same POST path as getInviteOpt, which sends only job7733_id and person_id. Which call the
     * server is answering can only be told from the extra fields this one adds. Null fields are
     * skipped.
     */
    @FormUrlEncoded
    @POST("tabinfo/sendinter2")
    Call<MessageTo<ResumeInviteResultTo>> sendInterviewInvite(@Field("job7733_id") String job7733Id,
                                                                @Field("jobs_id") String jobsId,
                                                                @Field("person_id") String personId,
                                                                @Field("tables_id") String tablesId,
                                                                @Field("want91") String want91,
                                                                @Field("act") String act,
                                                                @Field("tellword") String tellword,
                                                                @Field("interview_date") String interviewDate,
                                                                @Field("wantjob_id") String wantJobId,
                                                                @Field("apply_post") String applyPost,
                                                                @Field("send_user_id") String sendUserId);

    /**
     * A form POST with one field; the data is read as a list of PostDynamicTypeTo.
     */
    @FormUrlEncoded
    @POST("compose/chkfl2")
    Call<MessageTo<List<PostDynamicTypeTo>>> checkDynamicTypes(@Field("user_id") String userId);

    /**
     * Adds wd to the user_id, person_id and tables_id triple. A null wd leaves only the triple in
     * the URL.
     */
    @GET("tabsmanage/searchpingbi")
    Call<MessageTo<List<MyResumeBanSearchItemTo>>> searchBanList(@Query("user_id") String userId,
                                                                   @Query("person_id") String personId,
                                                                   @Query("tables_id") String tablesId,
                                                                   @Query("wd") String wd);

    /**
     * types is a primitive int and always sent, unlike the String jobs_id.
     */
    @FormUrlEncoded
    @POST("jobinfo/callcount")
    Call<MessageTo<Object>> countCall(@Field("jobs_id") String jobsId,
                                       @Field("types") int types);

    /**
     * Six String query values, each dropped when null. The reply is parsed directly into
     * NewJobListTo.
     */
    @GET("index/newjoblist1")
    Call<NewJobListTo> getNewJobList(@Query("wd") String wd,
                                      @Query("types_s") String typesS,
                                      @Query("user_id") String userId,
                                      @Query("lastdate") String lastdate,
                                      @Query("zbx") String zbx,
                                      @Query("zby") String zby);

    /**
     * Sends three of the seven query values sendHireOffer uses on the same path, but parses the
     * data as ResumeHireOptTo.
     */
    @GET("tabinfo/sendluyong")
    Call<MessageTo<ResumeHireOptTo>> getHireOpt(@Query("job7733_id") String job7733Id,
                                                  @Query("tables_id") String tablesId,
                                                  @Query("person_id") String personId);

    /**
     * The map goes out as form fields under the non-null rule. The reply is ResumeRegEduResultTo.
     */
    @FormUrlEncoded
    @POST("tabsmanage/uptopedu")
    Call<ResumeRegEduResultTo> upTopEdu(@FieldMap Map<String, String> params);

    /**
     * v is a primitive int and always present in the body.
     */
    @FormUrlEncoded
    @POST("tabinfo/tuosu")
    Call<MessageTo<Object>> complainResume(@Field("job7733_id") String job7733Id,
                                            @Field("person_id") String personId,
                                            @Field("v") int v);

    @FormUrlEncoded
    @POST("jobinfo/tousu2")
    Call<MessageTo<Object>> complainJob(@Field("user_id") String userId,
                                         @Field("tables_id") String tablesId,
                                         @Field("person_id") String personId,
                                         @Field("jobs_id") String jobsId,
                                         @Field("job7733_id") String job7733Id,
                                         @Field("tstypes") String tstypes,
                                         @Field("tscontent") String tscontent,
                                         @Field("imageNameArr[]") List<String> imageNameArr);

    /**
     * Form-encoded, unlike the multipart person/ uploads. Its header sets BaseUrlName to
     * resumeToken rather than resume.
     */
    @FormUrlEncoded
    @POST("person/delcomphoto")
    @Headers("BaseUrlName:resumeToken")
    Call<MessageTo<Object>> deleteCompanyPhoto(@Field("job7733_id") String job7733Id,
                                                 @Field("user_id") String userId,
                                                 @Field("photo_id") String photoId);

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("tabsmanage/xuexiaotips")
    Call<MessageTo<List<String>>> getSchoolTips();

    /**
     * Despite the get prefix this is a form POST of zbx and zby. The reply parses directly into
     * SearchNumberTo.
     */
    @FormUrlEncoded
    @POST("index/area")
    Call<SearchNumberTo> getAreaSearch(@Field("zbx") String zbx,
                                        @Field("zby") String zby);

    /**
     * The map goes out as form fields; null keys or values throw.
     */
    @FormUrlEncoded
    @POST("jobsmanage/queryjobname")
    Call<MessageTo<Object>> queryJobName(@FieldMap Map<String, String> params);

    /**
     * A form POST of two ids; the reply data stays untyped.
     */
    @FormUrlEncoded
    @POST("zanpl/blackname")
    Call<MessageTo<Object>> blacklistUser(@Field("user_id") String userId,
                                           @Field("user_bid") String userBid);

    /**
     * Sends the same four fields as getMenu but in a different order. Form fields follow parameter
     * order, so the two bodies differ in order as well as path. Both read NumberTo.
     */
    @FormUrlEncoded
    @POST("info/indexmenu9")
    Call<MessageTo<NumberTo>> getIndexMenu(@Field("user_id") String userId,
                                            @Field("logintype") String logintype,
                                            @Field("zbx") String zbx,
                                            @Field("zby") String zby);

    /**
     * A GET on the path that saveTabTags and saveTabTagsMap post to. The data is parsed as
     * ResumeRegEvaluationParamTo.
     */
    @GET("tabsmanage/tabtagssave")
    Call<MessageTo<ResumeRegEvaluationParamTo>> getTabTagsParam(@Query("user_id") String userId,
                                                                   @Query("tables_id") String tablesId,
                                                                   @Query("person_id") String personId);

    /**
     * ids is one pre-joined String, as in queryFlushJob.
     */
    @FormUrlEncoded
    @POST("jobsmanage/flushminus")
    Call<MessageTo<Object>> flushMinus(@Field("user_id") String userId,
                                        @Field("job7733_id") String job7733Id,
                                        @Field("ids") String ids);

    /**
     * Reads by GET with one query id. saveStow posts to the same path with different fields.
     */
    @GET("tabinfo/stowtable")
    Call<MessageTo<List<ResumeKVTo>>> getStowTable(@Query("job7733_id") String job7733Id);

    /**
     * Posts the map as form fields; getEditCompany reads the matching editcompany path by GET.
     */
    @FormUrlEncoded
    @POST("jobsmanage/editcompanysave")
    Call<MessageTo<Object>> saveEditCompany(@FieldMap Map<String, String> params);

    /**
     * The field here is spelled login_type, whereas most calls use logintype; renaming either
     * would change what the server receives.
     */
    @FormUrlEncoded
    @POST("index/userlist2")
    Call<MessageTo<PersonalDetailsTo>> getUserList(@Field("last_id") String lastId,
                                                   @Field("user_id") String userId,
                                                   @Field("myid") String myid,
                                                   @Field("login_type") String loginType);

    /**
     * tgid is a primitive int and always sent. showTgJobs posts the same single field to another
     * path.
     */
    @FormUrlEncoded
    @POST("tabinfo/toptablecc")
    Call<MessageTo<Object>> topTable(@Field("tgid") int tgid);

    /**
     * Uses the same logintype, user_id and kw fields as the topkw calls. The reply parses into
     * SetTopKeyResultTo<Object>.
     */
    @FormUrlEncoded
    @POST("index/updatekwlist")
    Call<SetTopKeyResultTo<Object>> updateKwList(@Field("logintype") String logintype,
                                                 @Field("user_id") String userId,
                                                 @Field("kw") String kw);

    /**
     * A parameterless GET with header BaseUrlName set to serverTeat, which differs from the values
     * used by the upload calls.
     */
    @GET("test/tst")
    @Headers("BaseUrlName:serverTeat")
    Call<MessageTo<Object>> testServer();

    /**
     * rank is a String here, while addReply and publishDynamic send rank as an int. The reply is
     * parsed directly into ResumeUnlockMessageTo.
     */
    @GET("tabinfo/kdpoint")
    Call<ResumeUnlockMessageTo> getUnlockPoint(@Query("job7733_id") String job7733Id,
                                                 @Query("person_id") String personId,
                                                 @Query("tables_id") String tablesId,
                                                 @Query("jobs_id") String jobsId,
                                                 @Query("user_id") String userId,
                                                 @Query("rank") String rank);

    /**
     * A form POST with three String fields; the data is parsed as PostDetailLookTo.
     */
    @FormUrlEncoded
    @POST("jobinfo/tabcount2")
    Call<MessageTo<PostDetailLookTo>> getJobTabCount(@Field("jobs_id") String jobsId,
                                                             @Field("jobs_user_id") String jobsUserId,
                                                             @Field("job7733_id") String job7733Id);

    /**
     * Four String fields are posted; any null one is omitted.
     */
    @FormUrlEncoded
    @POST("info/gjrcsave")
    Call<MessageTo<Object>> saveGjrc(@Field("person_id") String personId,
                                     @Field("tables_id") String tablesId,
                                     @Field("p_name") String pName,
                                     @Field("msg") String msg);

    /**
     * A GET with one query id; the data is parsed as JobComNameResultTo.
     */
    @GET("aicontent/getcomname")
    Call<MessageTo<JobComNameResultTo>> getComName(@Query("job7733_id") String job7733Id);

    /**
     * tab_num is a primitive int and always sent. The reply is AIGroupResultTo with no MessageTo
     * wrapper.
     */
    @GET("aicontent/sotabinfo")
    Call<AIGroupResultTo> getAiGroupTab(@Query("user_id") String userId,
                                                                     @Query("job7733_id") String job7733Id,
                                                                     @Query("tab_num") int tabNum);

    /**
     * tellword_wx is URL-encoded into the query string, since this runs by GET. The reply shares
     * ApiResumeHireResultTo with sendHireOffer.
     */
    @GET("tabinfo/sendwxluyong")
    Call<ApiResumeHireResultTo> sendWxHire(@Query("job7733_id") String job7733Id,
                                             @Query("person_id") String personId,
                                             @Query("tellword_wx") String tellwordWx,
                                             @Query("jobs_id") String jobsId,
                                             @Query("user_id") String userId,
                                             @Query("touser_id") String touserId);

    /**
     * A cold Observable; each subscription repeats the GET.
     */
    @GET("tabinfo/luyonginfo")
    Observable<MessageTo<HireDetailTo>> getHireInfo(@Query("luyong_id") String luyongId,
                                                          @Query("tables_id") String tablesId,
                                                          @Query("login_tables_id") String loginTablesId);

    /**
     * The GET counterpart of saveBaseResume, which posts to baseresumesave. The data is parsed as
     * MyResumeEditTo.
     */
    @GET("tabsmanage/baseresume")
    Call<MessageTo<MyResumeEditTo>> getBaseResume(@Query("user_id") String userId,
                                                    @Query("person_id") String personId,
                                                    @Query("tables_id") String tablesId);

    /**
     * The field is named userId in camel case, like saveKeywordsApp, not user_id.
     */
    @FormUrlEncoded
    @POST("tabinfo/kewordscountvip")
    Call<MessageTo<Object>> countKeywordVip(@Field("userId") String userId,
                                              @Field("keyword") String keyword);

    /**
     * Seven String fields are posted, with url sent as a form value and encoded by Retrofit. The
     * data is parsed as toUrlTo.
     */
    @FormUrlEncoded
    @POST("info/gettourl2")
    Call<MessageTo<toUrlTo>> getToUrl(@Field("zbx") String zbx,
                                        @Field("zby") String zby,
                                        @Field("mobile") String mobile,
                                        @Field("logt") String logt,
                                        @Field("url") String url,
                                        @Field("user_id") String userId,
                                        @Field("types") String types);

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("tabsmanage/biaoqiantips")
    Call<MessageTo<List<String>>> getTagTips();

    /**
     * Sends only job7733_id and person_id to the path sendInterviewInvite uses, and parses the
     * data as ResumeInviteOptTo.
     */
    @FormUrlEncoded
    @POST("tabinfo/sendinter2")
    Call<MessageTo<ResumeInviteOptTo>> getInviteOpt(@Field("job7733_id") String job7733Id,
                                                      @Field("person_id") String personId);

    /**
     * flid is a primitive int and always sent. getStowTable reads this path by GET.
     */
    @FormUrlEncoded
    @POST("tabinfo/stowtable")
    Call<MessageTo<Object>> saveStow(@Field("job7733_id") String job7733Id,
                                     @Field("tables_id") String tablesId,
                                     @Field("person_id") String personId,
                                     @Field("act") String act,
                                     @Field("flid") int flid);

    /**
     * Eight String fields are posted; null ones are skipped.
     */
    @FormUrlEncoded
    @POST("tabinfo/sendwxinterv")
    Call<MessageTo<Object>> sendWxInterview(@Field("job7733_id") String job7733Id,
                                             @Field("jobs_id") String jobsId,
                                             @Field("person_id") String personId,
                                             @Field("interview_date") String interviewDate,
                                             @Field("tellword_wx") String tellwordWx,
                                             @Field("mobile") String mobile,
                                             @Field("user_id") String userId,
                                             @Field("touser_id") String touserId);

    /**
     * A form POST of user_id and types; the data is parsed as WoInfoTo.
     */
    @FormUrlEncoded
    @POST("info/getwoinfo")
    Call<MessageTo<WoInfoTo>> getWoInfo(@Field("user_id") String userId,
                                         @Field("types") String types);

    /**
     * The map goes out as form fields. The reply is ResumeRegWorkResultTo.
     */
    @FormUrlEncoded
    @POST("tabsmanage/workdel")
    Call<ResumeRegWorkResultTo> deleteWork(@FieldMap Map<String, String> params);

    /**
     * The map goes out as form fields. The data is ResumeRegPerResultTo.
     */
    @FormUrlEncoded
    @POST("tabsmanage/jobsyixiangsave")
    Call<MessageTo<ResumeRegPerResultTo>> saveJobIntention(@FieldMap Map<String, String> params);

    /**
     * job_enddate is a primitive int and always present. ids is one pre-joined String.
     */
    @FormUrlEncoded
    @POST("jobsmanage/jobenddate3")
    Call<MessageTo<Object>> setJobEndDate(@Field("user_id") String userId,
                                           @Field("job7733_id") String job7733Id,
                                           @Field("job_enddate") int jobEnddate,
                                           @Field("ids") String ids);

    /**
     * The reply wraps TiPowerTo in PostDynamicCheckTo, not MessageTo as getLiuyanPower does.
     */
    @FormUrlEncoded
    @POST("compose/zhutipower1")
    Call<PostDynamicCheckTo<TiPowerTo>> getThemePower(@Field("user_id") String userId,
                                                      @Field("edit") String edit,
                                                      @Field("logintype") String logintype);

    /**
     * A parameterless GET; the reply parses directly into PrivacyVersionTo.
     */
    @GET("upapp/yinsi")
    Call<PrivacyVersionTo> getPrivacyVersion();

    /**
     * ids is one pre-joined String. The reply parses directly into MyResumeAddBanResultTo, while
     * deleteBan reads MessageTo<Object>.
     */
    @FormUrlEncoded
    @POST("tabsmanage/addpingbi")
    Call<MyResumeAddBanResultTo> addBan(@Field("user_id") String userId,
                                                            @Field("person_id") String personId,
                                                            @Field("tables_id") String tablesId,
                                                            @Field("ids") String ids);

    /**
     * Same four fields as getIndexMenu but ordered user_id, zbx, zby, logintype, and sent to
     * info/showmenu6.
     */
    @FormUrlEncoded
    @POST("info/showmenu6")
    Call<MessageTo<NumberTo>> getMenu(@Field("user_id") String userId,
                                      @Field("zbx") String zbx,
                                      @Field("zby") String zby,
                                      @Field("logintype") String logintype);

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("index/showtishi")
    Call<MessageTo<List<String>>> getTips();

    /**
     * A single-field form POST; the data is parsed as RenZhengTo.
     */
    @FormUrlEncoded
    @POST("info/getrenzheng")
    Call<MessageTo<RenZhengTo>> getRenZheng(@Field("user_id") String userId);

    /**
     * Uses the same field set as the other topkw calls. The reply parses into
     * SetTopKeyResultTo<Object>.
     */
    @FormUrlEncoded
    @POST("index/settopkw")
    Call<SetTopKeyResultTo<Object>> setTopKeyword(@Field("logintype") String logintype,
                                                      @Field("user_id") String userId,
                                                      @Field("kw") String kw);

    /**
     * Same GET path and query pair as getNoSeeTable, but the data stays untyped as Object.
     */
    @GET("tabinfo/noseetable")
    Call<MessageTo<Object>> hideTableCheck(@Query("job7733_id") String job7733Id,
                                             @Query("tables_id") String tablesId);

    /**
     * A GET with one query id; the data is parsed as PostJobLastTo.
     */
    @GET("jobsmanage/getjobs")
    Call<MessageTo<PostJobLastTo>> getJobLast(@Query("job7733_id") String job7733Id);

    @FormUrlEncoded
    @POST("jobsmanage/delcomgroup")
    Call<MessageTo<Object>> deleteCompanyGroup(@Field("job7733_id") String job7733Id,
                                                 @Field("group_id") String groupId);

    /**
     * Pages by an int pages value, always sent, whereas getMoreCompanyJobs pages by a lastdate
     * String. The data is parsed as CompanyDetailMoreJobsTo.
     */
    @GET("jobinfo/morejobs1")
    Call<MessagePage2To<CompanyDetailMoreJobsTo>> getMoreJobs(@Query("job7733_id") String job7733Id,
                                                                  @Query("user_id") String userId,
                                                                  @Query("pages") int pages);

    /**
     * val is a String, so the caller chooses its exact text. getBigDataInfo reads by GET from
     * tabinfo/isbigdata.
     */
    @FormUrlEncoded
    @POST("tabinfo/bigdatakt")
    Call<MessageTo<Object>> setBigData(@Field("job7733_id") String job7733Id,
                                         @Field("val") String val);

    /**
     * The map goes out as form fields; null keys or values throw. The reply parses directly into
     * PostJobResultMessageTo.
     */
    @FormUrlEncoded
    @POST("jobsmanage/add3")
    Call<PostJobResultMessageTo> addJob(@FieldMap Map<String, String> params);

    /**
     * pages is a primitive int and always sent. dis is a String here, while getJobsApi sends dis
     * as an int.
     */
    @FormUrlEncoded
    @POST("index/htlist9")
    Call<MessageDynamicListTo<PostPageTo>> getHtList(@Field("last_id") String lastId,
                                                     @Field("pages") int pages,
                                                     @Field("user_id") String userId,
                                                     @Field("wd") String wd,
                                                     @Field("zbx") String zbx,
                                                     @Field("zby") String zby,
                                                     @Field("types") String types,
                                                     @Field("dis") String dis,
                                                     @Field("area") String area,
                                                     @Field("ht_id") String htId,
                                                     @Field("todongtai") String todongtai,
                                                     @Field("logintype") String logintype);

    /**
     * Mirrors getWoMessages in its user_id, types and per_login_date fields, but posts to
     * getfensi4 and reads FenSiTo.
     */
    @FormUrlEncoded
    @POST("info/getfensi4")
    Call<MessageTo<FenSiTo>> getFensi(@Field("user_id") String userId,
                                      @Field("types") String types,
                                      @Field("per_login_date") String perLoginDate);

    /**
     * The data is typed as a String rather than an object.
     */
    @FormUrlEncoded
    @POST("jobinfo/addjobliuyan")
    Call<MessageTo<String>> addJobLiuyan(@Field("tables_id") String tablesId,
                                          @Field("person_id") String personId,
                                          @Field("job7733_id") String job7733Id,
                                          @Field("jobs_id") String jobsId,
                                          @Field("plcontent") String plcontent);

    /**
     * pages is a primitive int and always present. The reply uses the same
     * MessageDynamicListTo<PostPageTo> as getHtList.
     */
    @FormUrlEncoded
    @POST("index/htlisttype2")
    Call<MessageDynamicListTo<PostPageTo>> getHtListByType(@Field("last_id") String lastId,
                                                           @Field("user_id") String userId,
                                                           @Field("f") String f,
                                                           @Field("ht_id") String htId,
                                                           @Field("pages") int pages,
                                                           @Field("zbx") String zbx,
                                                           @Field("zby") String zby);

    @GET("jobinfo/jobsearch5")
    Call<HomeListTo<PostSearchTo>> searchJobs(@QueryMap Map<String, String> params);

    @GET("tabinfo/tabsearch")
    Call<MessageTo<ResumeSearchTo>> searchResume(@QueryMap Map<String, String> params);

    /**
     * A GET with three String ids; the data is parsed as JobActionResultTo.
     */
    @GET("aicontent/isaction")
    Call<MessageTo<JobActionResultTo>> getJobAction(@Query("user_id") String userId,
                                                       @Query("jobs_id") String jobsId,
                                                       @Query("tables_id") String tablesId);

    /**
     * rank is a String query value here. The data is parsed as PostJobInitTo.
     */
    @GET("jobsmanage/index3")
    Call<MessageTo<PostJobInitTo>> getJobInit(@Query("user_id") String userId,
                                               @Query("job7733_id") String job7733Id,
                                               @Query("rank") String rank);

    /**
     * lastdate is dropped from the query when null. The reply parses directly into
     * DriftBottleHistoryMessageTo.
     */
    @GET("index/piaoliulist")
    Call<DriftBottleHistoryMessageTo> getDriftBottleHistory(@Query("user_id") String userId,
                                                              @Query("lastdate") String lastdate);

    /**
     * A form POST of three ids; the reply data stays untyped.
     */
    @FormUrlEncoded
    @POST("jobinfo/shoucang")
    Call<MessageTo<Object>> collectJob(@Field("job7733_id") String job7733Id,
                                        @Field("person_id") String personId,
                                        @Field("jobs_id") String jobsId);

    /**
     * ids is one pre-joined String, the same shape addBan sends.
     */
    @FormUrlEncoded
    @POST("tabsmanage/delpingbi")
    Call<MessageTo<Object>> deleteBan(@Field("user_id") String userId,
                                           @Field("person_id") String personId,
                                           @Field("tables_id") String tablesId,
                                           @Field("ids") String ids);

    /**
     * userId fills the {userId} segment and is URL-encoded. A null value makes Retrofit throw
     * rather than build the URL.
     */
    @GET("upapp/android/{userId}")
    Call<VersionUpdateTo> getVersionUpdate(@Path("userId") String userId);

    /**
     * A cold Observable. token is sent in the form body, not as a header.
     */
    @FormUrlEncoded
    @POST("compose/getvodauth")
    Observable<MessageTo<VideoErificationTo>> getVodAuth(@Field("token") String token);

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("jobsmanage/zhengshutips")
    Call<MessageTo<List<String>>> getCertTips();

    /**
     * comname is a form value, so Retrofit encodes spaces and non-ASCII text in it.
     */
    @FormUrlEncoded
    @POST("jobsmanage/companyisok")
    Call<MessageTo<Object>> checkCompanyOk(@Field("job7733_id") String job7733Id,
                                            @Field("comname") String comname);

    /**
     * keyword is URL-encoded into the query. The data is read as a list of strings.
     */
    @GET("jobsmanage/querycomname")
    Call<MessageTo<List<String>>> queryComName(@Query("keyword") String keyword);

    /**
     * The map goes out as form fields. The data is ResumeRegPerResultTo.
     */
    @FormUrlEncoded
    @POST("tabsmanage/perinfosave")
    Call<MessageTo<ResumeRegPerResultTo>> savePerInfo(@FieldMap Map<String, String> params);

    /**
     * A parameterless GET, unlike getJobSearchFilter, which takes a keyword. The data is parsed as
     * ResumeSearchFilterTo.
     */
    @GET("tabinfo/searchext")
    Call<MessageTo<ResumeSearchFilterTo>> getResumeSearchFilter();

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("index/showtishitab")
    Call<MessageTo<List<String>>> getTipsTab();

    /**
     * A form POST of user_id and tables_id; the data is parsed as ShowTabTo.
     */
    @FormUrlEncoded
    @POST("info/showtab")
    Call<MessageTo<ShowTabTo>> getShowTab(@Field("user_id") String userId,
                                           @Field("tables_id") String tablesId);

    /**
     * pages and is_login are primitive ints and always in the query. The reply parses directly
     * into AISearchJobResultTo.
     */
    @GET("aicontent/sojobs2")
    Call<AISearchJobResultTo> searchAiJobs(@Query("keyword") String keyword,
                                         @Query("pages") int pages,
                                         @Query("job_lastdate") String jobLastdate,
                                         @Query("user_id") String userId,
                                         @Query("is_login") int isLogin);

    /**
     * A parameterless GET; the data is parsed as WebResStyle.
     */
    @GET("info/restyle")
    Call<MessageTo<WebResStyle>> getWebStyle();

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("info/jubao")
    Call<MessageTo<List<String>>> getReportReasons();

    /**
     * Uses the same repeated imageNameArr[] list field as complainJob, one pair per element. Here
     * both userid_ts and userid are spelled without an inner underscore before id.
     */
    @FormUrlEncoded
    @POST("feedback/apptousu")
    Call<MessageTo<Object>> sendFeedback(@Field("types") String types,
                                          @Field("userid_ts") String useridTs,
                                          @Field("userid") String userid,
                                          @Field("hfcontent") String hfcontent,
                                          @Field("imageNameArr[]") List<String> imageNameArr);

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("tabsmanage/zhuanyetips")
    Call<MessageTo<List<String>>> getMajorTips();

    /**
     * A form POST of three ids; the reply data stays untyped.
     */
    @FormUrlEncoded
    @POST("tabinfo/tabsendmsg")
    Call<MessageTo<Object>> sendTabMsg(@Field("user_id") String userId,
                                        @Field("touser_id") String touserId,
                                        @Field("job7733_id") String job7733Id);

    /**
     * The map goes out as form fields. The reply is ResumeRegWorkResultTo.
     */
    @FormUrlEncoded
    @POST("tabsmanage/perwork")
    Call<ResumeRegWorkResultTo> savePerWork(@FieldMap Map<String, String> params);

    /**
     * Posts the multipart body to comyyzz with header BaseUrlName set to resume, and reads
     * MessageTo<Object> rather than the registration upload's own result type.
     */
    @POST("person/comyyzz")
    @Headers("BaseUrlName:resume")
    Call<MessageTo<Object>> uploadCompanyBusiness(@Body okhttp3.MultipartBody body);

    /**
     * Four String query values; the data is parsed as CompanyDetailTo.
     */
    @GET("jobinfo/comview2")
    Call<MessageTo<CompanyDetailTo>> getCompanyDetail(@Query("job7733_id") String job7733Id,
                                                        @Query("job_group") String jobGroup,
                                                        @Query("person_id") String personId,
                                                        @Query("tables_id") String tablesId);

    /**
     * Field-for-field the same as reloadTabs; only the path reloadjobs differs.
     */
    @FormUrlEncoded
    @POST("index/reloadjobs")
    Call<MessageTo<List<PostTo>>> reloadJobs(@Field("user_id") String userId,
                                              @Field("wd") String wd,
                                              @Field("zbx") String zbx,
                                              @Field("zby") String zby,
                                              @Field("types_s") String typesS,
                                              @Field("add") String add,
                                              @Field("district") String district,
                                              @Field("city") String city,
                                              @Field("job_lastdate") String jobLastdate);

    /**
     * A parameterless GET; the data is parsed as CompanyRegInitTo.
     */
    @GET("jobsmanage/companyreg")
    Call<MessageTo<CompanyRegInitTo>> getCompanyRegInit();

    /**
     * A parameterless GET whose data is read as a list of strings.
     */
    @GET("jobsmanage/jobstips")
    Call<MessageTo<List<String>>> getJobTips();

    /**
     * Sends the same query values as searchBanList but reads MyResumeBanTo from tabsmanage/screen.
     */
    @GET("tabsmanage/screen")
    Call<MessageTo<MyResumeBanTo>> getBanScreen(@Query("user_id") String userId,
                                                  @Query("person_id") String personId,
                                                  @Query("tables_id") String tablesId,
                                                  @Query("wd") String wd);

    /**
     * rank and n are primitive ints and always sent. imageNameArr[] repeats once per list element.
     * editDynamic, by contrast, sends imageNameArr as one plain String without brackets.
     */
    @FormUrlEncoded
    @POST("compose/index3")
    Call<PostDynamicTo<Object>> publishDynamic(@Field("user_id") String userId,
                                               @Field("tempid") String tempid,
                                               @Field("htcontent") String htcontent,
                                               @Field("zbx") String zbx,
                                               @Field("zby") String zby,
                                               @Field("address") String address,
                                               @Field("imageUrl") String imageUrl,
                                               @Field("videoId") String videoId,
                                               @Field("imageNameArr[]") List<String> imageNameArr,
                                               @Field("isdizhi") String isdizhi,
                                               @Field("shtxt") String shtxt,
                                               @Field("shurl") String shurl,
                                               @Field("f") String f,
                                               @Field("rank") int rank,
                                               @Field("n") int n,
                                               @Field("logintype") String logintype);

    /**
     * A parameterless GET; the data is parsed as ResumeRegInitTo.
     */
    @GET("tabsmanage/perinfo")
    Call<MessageTo<ResumeRegInitTo>> getPerInfoInit();

    /**
     * look_time is a boxed Long, so null drops it from the query instead of sending 0.
     */
    @GET("jobinfo/jobliuyan2")
    Call<JobCommentResultTo> getJobComment(@Query("job7733_id") String job7733Id,
                                             @Query("jobs_id") String jobsId,
                                             @Query("id") String id,
                                             @Query("look_time") Long lookTime);

    /**
     * A form POST of two ids; the reply data stays untyped.
     */
    @FormUrlEncoded
    @POST("tabsmanage/setuptable")
    Call<MessageTo<Object>> setupTable(@Field("user_id") String userId,
                                         @Field("tables_id") String tablesId);

    /**
     * Shares the user_id, person_id and tables_id triple with the other resume reads. The data is
     * parsed as MyResumeDetailTo.
     */
    @GET("tabsmanage/modifyresume2")
    Call<MessageTo<MyResumeDetailTo>> getModifyResume(@Query("user_id") String userId,
                                                        @Query("person_id") String personId,
                                                        @Query("tables_id") String tablesId);

    /**
     * The GET counterpart of saveEditCompany, taking job7733_id and user_id.
     */
    @GET("jobsmanage/editcompany")
    Call<MessageTo<CompanyEditInitTo>> getEditCompany(@Query("job7733_id") String job7733Id,
                                                        @Query("user_id") String userId);

    /**
     * first_id is dropped from the query when null. The reply parses directly into
     * NewResumeListTo.
     */
    @GET("index/newtablist2")
    Call<NewResumeListTo> getNewResumeList(@Query("wd") String wd,
                                             @Query("user_id") String userId,
                                             @Query("types_s") String typesS,
                                             @Query("job_lastdate") String jobLastdate,
                                             @Query("first_id") String firstId);

    /**
     * A single-field form POST; the data is read as a list of CheckareaTo.
     */
    @FormUrlEncoded
    @POST("compose/checkarea")
    Call<MessageTo<List<CheckareaTo>>> checkArea(@Field("user_id") String userId);

    /**
     * iscom is a primitive int and always sent. The user field is named userId, as in
     * countKeywordVip.
     */
    @FormUrlEncoded
    @POST("jobinfo/kewordsapp")
    Call<MessageTo<Object>> saveKeywordsApp(@Field("userId") String userId,
                                              @Field("keyword") String keyword,
                                              @Field("iscom") int iscom);

    /**
     * A cold Observable; reword is URL-encoded into the query.
     */
    @GET("tabinfo/rewordact")
    Observable<MessageTo<Object>> actReword(@Query("interview_id") String interviewId,
                                              @Query("tables_id") String tablesId,
                                              @Query("reword") String reword);

    /**
     * A GET with three ids; the reply data stays untyped.
     */
    @GET("index/piaoliuview")
    Call<MessageTo<Object>> viewDriftBottle(@Query("user_id") String userId,
                                              @Query("jobs_id") String jobsId,
                                              @Query("job7733_id") String job7733Id);

    /**
     * A parameterless GET whose reply data stays untyped.
     */
    @GET("index/piaoliucount")
    Call<MessageTo<Object>> countDriftBottle();

    /**
     * imageNameArr is a single String field here, while idsdel[] is a list sent as one pair per
     * element. An empty idsdel list therefore sends no idsdel[] field at all.
     */
    @FormUrlEncoded
    @POST("compose/edit")
    Call<MessageTo<Object>> editDynamic(@Field("user_id") String userId,
                                          @Field("ht_id") String htId,
                                          @Field("htcontent") String htcontent,
                                          @Field("zbx") String zbx,
                                          @Field("zby") String zby,
                                          @Field("address") String address,
                                          @Field("isdizhi") String isdizhi,
                                          @Field("imageUrl") String imageUrl,
                                          @Field("videoId") String videoId,
                                          @Field("imageNameArr") String imageNameArr,
                                          @Field("idsdel[]") List<String> idsdel);

    /**
     * A parameterless GET; the data is parsed as ServerTimeTo.
     */
    @GET("dylink/tstamp")
    Call<MessageTo<ServerTimeTo>> getServerTime();

    /**
     * pages is a primitive int and always sent. p_udate_last is dropped when null. The reply
     * parses directly into AISearchResumeTo.
     */
    @GET("aicontent/sotabs2")
    Call<AISearchResumeTo> searchAiResume(@Query("keyword") String keyword,
                                         @Query("user_id") String userId,
                                         @Query("job7733_id") String job7733Id,
                                         @Query("pages") int pages,
                                         @Query("p_udate_last") String pUdateLast);

    /**
     * Shares the single int tgid field with topTable but posts to jobinfo/showtgjobs.
     */
    @FormUrlEncoded
    @POST("jobinfo/showtgjobs")
    Call<MessageTo<Object>> showTgJobs(@Field("tgid") int tgid);
}
