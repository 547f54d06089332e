/*
 * Declares the HTTP endpoints the app calls for friends and fans, comments and likes, resumes and
 * their attachments, posts, verification, logout and withdrawal, for Retrofit to turn into request
 * objects. Most methods send form-encoded POST bodies and the rest send GET query parameters, and
 * most of them carry the user's id as a user_id field or query. The paged lists take a pages
 * integer and come back wrapped in MessageInComePerTo or MessagePagePerTo, while single results
 * come in MessageTo or in a response type of their own. The methods share no state: each one
 * builds an independent request, and nothing here requires them to be called in any order.
 */
package app.api;

import retrofit2.http.GET;
import io.reactivex.rxjava3.core.Observable;
import com.syravio.module.common.CertificationCompanyTo;
import com.syravio.module.common.DynamicCommentTo;
import com.syravio.module.common.MessageInComePerTo;
import com.syravio.module.common.MessagePagePerTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.UploadFaceResultTo;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.user.CommentsReceivedTo;
import com.syravio.module.user.FindFriendItemTo;
import com.syravio.module.user.MyColleagueMessageTo;
import com.syravio.module.user.MyDynamicZanItemTo;
import com.syravio.module.user.MyFansTo;
import com.syravio.module.user.MyfriendTo;
import com.syravio.module.user.RecruitmentDataListTo;
import com.syravio.module.user.ResumeAttachManagerTo;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.ResumeUserOnline;
import com.syravio.module.user.UserOnline;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import retrofit2.Call;

/**
 * Retrofit builds the implementation at runtime. A returned Call is sent only when execute or
 * enqueue runs, and it can be used only once, so a retry needs a clone. The two
 * Observable-returning methods rely on an RxJava 3 call adapter factory being registered on the
 * Retrofit instance that creates this service.
 */
public interface JobApi {
    
    /**
     * Get fans list
     */
    @FormUrlEncoded
    @POST("addfriends/fensilist")
    Call<MessageInComePerTo<List<MyFansTo>>> getFansList(@Field("user_id") String userId,
                                                                          @Field("pages") int page);
    
    /**
     * Get all my comments list
     */
    @FormUrlEncoded
    @POST("zanpl/myplall")
    Call<MessageInComePerTo<List<CommentsReceivedTo>>> getAllMyComments(@Field("user_id") String userId,
                                                @Field("pages") int page);
    
    /**
     * Get my comments list
     */
    @FormUrlEncoded
    @POST("zanpl/mypl")
    Call<MessageInComePerTo<List<CommentsReceivedTo>>> getMyComments(@Field("user_id") String userId,
                                                @Field("pages") int page);
    
    /**
     * Get comments received list
     */
    @FormUrlEncoded
    @POST("zanpl/plmy")
    Call<MessageInComePerTo<List<CommentsReceivedTo>>> getCommentsReceived(@Field("user_id") String userId,
                                                @Field("pages") int page);
    
    /**
     * Get sent zans list
     */
    @FormUrlEncoded
    @POST("zanpl/sendzan")
    Call<MessagePagePerTo<List<MyDynamicZanItemTo>>> getSentZanList(@Field("user_id") String userId,
                                                                    @Field("types") int types,
                                                                    @Field("pages") int page);
    
     /**
      * The argument named id goes out as the mobile query parameter, so the lookup is keyed on
      * that value. The answer is a single FindFriendItemTo inside MessageTo, not a list.
      */
     @GET("addfriends/finduser")
    Call<MessageTo<FindFriendItemTo>> findUser(@Query("mobile") String id);
    
    /**
     * friendId is sent as the id field, and the value passed as token is sent as the user_id
     * field. The data type of the reply is left open as Object, so only the envelope's status
     * fields are meaningful to callers.
     */
    @FormUrlEncoded
    @POST("addfriends/delfriend")
    Call<MessageTo<Object>> deleteFriend(@Field("id") String friendId,
                                                                @Field("user_id") String token);
    
    /**
     * Retrofit omits a form field whose value is null, so a null keyword is left out of the body
     * entirely, while an empty string is still sent. pages selects the page in the same way as the
     * fans and comment lists above.
     */
    @FormUrlEncoded
    @POST("addfriends/friendlist")
    Call<MessageInComePerTo<List<MyfriendTo>>> getFriendList(@Field("user_id") String userId,
                                                                           @Field("keyword") String keyword,
                                                                           @Field("pages") int page);

    /**
     * Get recruitment data
     * */
    @GET("info/zhaopincount")
   Call<RecruitmentDataListTo> getRecruitmentData(@Query("user_id") String userId,
                                                                     @Query("job7733_id") String jobId
                                                                     ,@Query("start_time") String start_time
                                                                     ,@Query("end_time") String end_time
                                                              );

    //    Update user resume picture
    @FormUrlEncoded
    @POST("info/updateface")
    Call<UploadFaceResultTo> updateFace(@Field("type") String type, @Field("user_id") String userId, @Field("face") String faceUrl);

    //    Save user resume picture
    @FormUrlEncoded
    @POST("info/saveface")
    Call<MessageTo<Object>> saveFace(@Field("user_id") String userId, @Field("face") String faceUrl);
    
    /**
     * Get online resume detail
     */
    @GET("index/onlinetab2")
    Call<ResumeUserOnline> getOnlineResume(@Query("tables_id") String token,@Query("p_udate_time") String pUpdateTime);
    
    /**
     * Get online resume detail
     */
    @GET("index/online")
    Call<UserOnline> getOnline(@Query("user_id") String userId,@Query("tables_id") String tablesId,
                               @Query("htlist") int ht_list);

    /**
     * Get post detail
     */
    @FormUrlEncoded
    @POST("index/detail2")
    Call<MessageTo<PostTo>> getPostDetail(@Field("isall") int isAll,
                                          @Field("user_id") String userId,
                                          @Field("ht_id") String htId,
                                          @Field("id") String id,
                                          @Field("lastid_pl") int lastIdPl,
                                          @Field("hf_id") String hfId);
    
    /**
     * Add resume attachment
     */
    @FormUrlEncoded
    @POST("tabinfo/addfujian")
    Call<MessageTo<ResumeAttachTo>> addAttachment(@Field("user_id") String userId,
                                                  @Field("tables_id") String tablesId,
                                                  @Field("title") String title,
                                                  @Field("url") String url,
                                                  @Field("filetype") String filetype,
                                                  @Field("filesize") long fileSize);
    
    /**
     * Delete resume attachment
     */
    @FormUrlEncoded
    @POST("tabinfo/delfujian")
    Call<MessageTo<Object>> deleteAttachment(@Field("user_id") String userId,
                                                     @Field("id") String id,
                                                     @Field("tables_id") String tablesId);
    
    /**
     * Edit resume attachment
     */
    @FormUrlEncoded
    @POST("tabinfo/editfujian")
    Call<MessageTo<Object>> editAttachment(@Field("user_id") String userId,
                                                   @Field("id") String id,
                                                   @Field("tables_id") String tablesId,
                                                   @Field("title") String title);
    
    /**
     * Get resume attachment list
     */
    @GET("tabinfo/managefujian")
    Call<MessageTo<ResumeAttachManagerTo>> getAttachments(@Query("user_id") String userId, @Query("tables_id") String tableId);
    
    /**
     * Update resume tab info
     */
    @FormUrlEncoded
    @POST("info/settabinfo")
    Call<MessageTo<Object>> setTabInfo(@Field("user_id") String userId,
                                               @Field("tables_id") String tablesId,
                                               @Field("tabname") String tabName);
    
    
    /**
     * Get colleague message
     */
    @GET("info/tongshi")
    Observable<MyColleagueMessageTo> getColleagueMessage(@Query("user_id") String userId, @Query("job7733_id") String job7733Id);
    
    /**
     * This and getColleagueMessage return Observable rather than Call, so their callers handle that
     * type instead. The mobile, tables_id, name, idcard and code values all go in one request.
     */
    @FormUrlEncoded
    @POST("info/shimingact")
    Observable<MessageTo<Object>> submitRealNameAuth(@Field("user_id") String userId,
                                                       @Field("mobile") String mobile,
                                                       @Field("tables_id") String tablesId,
                                                       @Field("name") String name,
                                                       @Field("idcard") String idcard,
                                                       @Field("code") String code);

    /**
     * Get certification company
     */
    @FormUrlEncoded
    @POST("info/torenzheng")
    Call<CertificationCompanyTo> applyCertification(@Field("mobile") String mobile,
                                                            @Field("job7733_id") String job7733Id,
                                                            @Field("nicname") String nicname);

    /**
     * 取消企业认证；与 ApiService.unsetRealName 是同一个接口（info/unsetrenzhen）。
     */
    @FormUrlEncoded
    @POST("info/unsetrenzhen")
    Call<MessageTo<Object>> cancelCertification(@Field("mobile") String mobile,
                                                @Field("user_id") String userId);
    
    /**
     * Log out
     */
    @FormUrlEncoded
    @POST("index/loginout")
    Call<MessageTo<Void>> logout(@Field("user_id") String mobile,
                                             @Field("islock") String islock);
    
    /**
     * 简历锁屏解屏
     */
    @FormUrlEncoded
    @POST("info/unlock")
    Call<MessageTo<Object>> unlockInfo(@Field("user_id") String mobile);
    
    /**
     * user_id, auth_code and jybi are all sent as strings, so the amount in jybi reaches the
     * server exactly as the caller formatted it. The reply carries untyped data in MessageTo.
     */
    @FormUrlEncoded
    @POST("tixianapi/index")
    Call<MessageTo<Object>> withdraw(@Field("user_id") String userId,
                             @Field("auth_code") String authCode,
                             @Field("jybi") String jybi);

    /**
     * Unlike withdraw, the authCode value goes out under the field name code rather than
     * auth_code. The reply is typed MessageTo<Void>, so its data part is not read.
     */
    @FormUrlEncoded
    @POST("tixianapi/txweixin")
    Call<MessageTo<Void>> withdrawToWeixin(@Field("user_id") String userId,
                                     @Field("code") String authCode,
                                     @Field("jybi") String jybi);

    /**
     * lastidPl, toEnd and toendPage are boxed Integers, and Retrofit drops any of them that is
     * null from the form body. Passing null therefore omits that field, which differs from sending
     * 0. Results come back as a list of CommentTo inside DynamicCommentTo.
     */
    @FormUrlEncoded
    @POST("index/lymore")
    Call<DynamicCommentTo<List<CommentTo>>> loadMoreComments(@Field("ht_id") String htid,
                                                             @Field("hf_num") String hfNum,
                                                             @Field("lastid_pl") Integer lastidPl,
                                                             @Field("toend") Integer toEnd,
                                                             @Field("toend_page") Integer toendPage);

}
