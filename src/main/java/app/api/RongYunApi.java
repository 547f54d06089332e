/*
 * Declares the Retrofit endpoints for chat, groups, per-job answers, AI proxy sessions and
 * punch-in, mapping Java parameters onto the server's own query or form field names. Retrofit
 * builds the implementation from these annotations, and nothing here holds state or needs a call
 * order. FormUrlEncoded POST methods send their Field values as a form body, while GET methods put
 * their Query values in the URL. Results go through the converter registered on the Retrofit
 * instance, except ResponseBody results, which arrive unparsed.
 */
package app.api;

import com.syravio.module.common.ConversationTipTo;
import com.syravio.module.common.GroupCountTo;
import com.syravio.module.common.GroupTipTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.JobContactResultTo;
import com.syravio.module.post.TiPowerTo;
import com.syravio.module.ronyun.AIProxyInfoTo;
import com.syravio.module.ronyun.AIProxyStartResultTo;
import com.syravio.module.ronyun.AIRongJobItemTo;
import com.syravio.module.ronyun.AddMapTo;
import com.syravio.module.ronyun.AddPunchIn;
import com.syravio.module.ronyun.BlockTipTo;
import com.syravio.module.ronyun.ChatJob;
import com.syravio.module.ronyun.ConversationAIInfoTo;
import com.syravio.module.ronyun.CreategroupTo;
import com.syravio.module.ronyun.GreetTo;
import com.syravio.module.ronyun.GroupAnnouncementTo;
import com.syravio.module.ronyun.GroupMember;
import com.syravio.module.ronyun.ImageCheckResultTo;
import com.syravio.module.ronyun.IsblackTo;
import com.syravio.module.ronyun.JoinTheGroup;
import com.syravio.module.ronyun.MessageTopTo;
import com.syravio.module.ronyun.MsgNewJobTo;
import com.syravio.module.ronyun.MyJoinGroupTo;
import com.syravio.module.ronyun.OnlyAnswerTo;
import com.syravio.module.ronyun.PunchInNotifyTo;
import com.syravio.module.ronyun.PunchInTo;
import com.syravio.module.ronyun.QuestionAnswerListTo;
import com.syravio.module.ronyun.QuickQuestionTo;
import com.syravio.module.ronyun.RongUserInfo;
import com.syravio.module.ronyun.ToWantJobResultTo;
import com.syravio.module.ronyun.TxtDangerTo;
import com.syravio.module.user.ResumeSendTo;
import com.syravio.module.user.RongYunUserTokenTo;

import java.util.List;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 融云 IM、AI 代理、群组、会话等后端接口。
 * 除 {@link #addRemark} 外，所有方法返回 {@link Call}，需通过 {@code execute()}（同步）或 {@code enqueue()}（异步）调用。
 */
public interface RongYunApi {

    /**
     * Uses Observable instead of Call, so Retrofit needs a registered call adapter that produces Observable. As
     * a GET request, the remark content travels URL-encoded in the query string. Paths have no
     * leading slash, so Retrofit resolves them against the base URL's path.
     */
    @GET("rongyun/addbeizhu")
    Observable<MessageTo<Object>> addRemark(
        @Query("user_id") String userId,
        @Query("touser_id") String toUserId,
        @Query("content") String content);

    // ==================================== 群组接口 ====================================

    @FormUrlEncoded
    @POST("Rongyun/addgroup")
    Call<JoinTheGroup> joinGroup(
        @Field("userId") String userId,
        @Field("groupId") String groupId,
        @Field("groupName") String groupName);

    /**
     * The latitude and longitude arguments travel as form fields zbx and zby, as strings formatted
     * by the caller.
     */
    @FormUrlEncoded
    @POST("Rongyun/creategroup")
    Call<MessageTo<CreategroupTo>> createGroup(
        @Field("user_id") String userId,
        @Field("groupName") String groupName,
        @Field("zbx") String latitude,
        @Field("zby") String longitude);

    /**
     * dismissGroup, removeGroupUser, rollbackGroup, addGroupMute and quitGroup all take groupId
     * then userId as Strings, so swapped arguments still compile and only the server would notice.
     */
    @FormUrlEncoded
    @POST("Rongyun/dismissgroup")
    Call<MessageTo<Object>> dismissGroup(
        @Field("groupId") String groupId,
        @Field("userId") String userId);

    @FormUrlEncoded
    @POST("Rongyun/deluser")
    Call<MessageTo<Object>> removeGroupUser(
        @Field("groupId") String groupId,
        @Field("userId") String userId);

    /**
     * URL paths are sent exactly as written, so the capital R in Rongyun on these group endpoints
     * and the lowercase rongyun elsewhere must be kept per endpoint.
     */
    @FormUrlEncoded
    @POST("Rongyun/rollback")
    Call<MessageTo<Object>> rollbackGroup(
        @Field("groupId") String groupId,
        @Field("userId") String userId);

    /**
     * The announcement text goes in form field gonggao; as a form body it does not lengthen the
     * URL.
     */
    @FormUrlEncoded
    @POST("rongyun/editgonggao")
    Call<MessageTo<Object>> editGroupAnnouncement(
        @Field("groupId") String groupId,
        @Field("userId") String userId,
        @Field("gonggao") String content);

    /**
     * The Object type argument means these action endpoints give callers no typed data payload.
     */
    @FormUrlEncoded
    @POST("Rongyun/gagadd")
    Call<MessageTo<Object>> addGroupMute(
        @Field("groupId") String groupId,
        @Field("userId") String userId);

    @FormUrlEncoded
    @POST("Rongyun/quitgroup")
    Call<MessageTo<Object>> quitGroup(
        @Field("groupId") String groupId,
        @Field("userId") String userId);

    // 群组信息查询
    @FormUrlEncoded
    @POST("Rongyun/groupinfo")
    Call<MessageTo<CreategroupTo>> getGroupInfo(@Field("groupId") String groupId);

    /**
     * This endpoint's field is userId in camel case, unlike the user_id used by most others, so
     * copy each field name from its own declaration.
     */
    @FormUrlEncoded
    @POST("rongyun/userlistand")
    Call<MessageTo<List<MyJoinGroupTo>>> getMyJoinGroups(@Field("userId") String userId);

    /**
     * pageNum is a boxed Integer sent as field more; Retrofit skips a null Field value, so null
     * omits more entirely, whereas a primitive int would always be sent.
     */
    @FormUrlEncoded
    @POST("Rongyun/groupusers2")
    Call<GroupCountTo<List<GroupMember>>> getGroupUsers(
        @Field("user_id") String userId,
        @Field("groupId") String groupId,
        @Field("more") Integer pageNum);

    /**
     * Uses the same GroupCountTo wrapper as getGroupUsers but with an Object payload.
     */
    @FormUrlEncoded
    @POST("rongyun/usercount")
    Call<GroupCountTo<Object>> getGroupUserCount(@Field("groupId") String groupId);

    /**
     * profileType is sent as login_type here, while most other endpoints spell it logintype; each
     * endpoint needs its own spelling.
     */
    @FormUrlEncoded
    @POST("rongyun/grouptip")
    Call<GroupTipTo<AddMapTo>> getGroupTip(
        @Field("user_id") String userId,
        @Field("login_type") String profileType);

    @FormUrlEncoded
    @POST("rongyun/groupgonggao")
    Call<MessageTo<GroupAnnouncementTo>> getGroupAnnouncement(@Field("groupId") String groupId);

    // ==================================== 用户 / 消息接口 ====================================

    @FormUrlEncoded
    @POST("rongyun/getusertoken")
    Call<RongYunUserTokenTo> getUserToken(@Field("user_id") String userId);

    /**
     * Parses straight into IsblackTo rather than a MessageTo wrapper.
     */
    @FormUrlEncoded
    @POST("rongyun/isblack")
    Call<IsblackTo> checkBlack(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId);

    /**
     * jubao is a primitive int and is always sent, even as 0; the caller's id travels as
     * user_id_self and the other user's id as user_id.
     */
    @FormUrlEncoded
    @POST("rongyun/getdcinfo2")
    Call<MessageTo<RongUserInfo>> getUserInfoForReport(
        @Field("user_id") String userId,
        @Field("user_id_self") String currentUserId,
        @Field("jubao") int jubao,
        @Field("login_type") String profileType);

    /**
     * GET endpoints put their values in the query string and need no FormUrlEncoded annotation.
     */
    @GET("rongyun/msgalert")
    Call<MessageTo<TxtDangerTo>> getMsgAlert(@Query("user_id") String userId);

    @GET("rongyun/msgnewjob")
    Call<MessageTo<MsgNewJobTo>> getMsgNewJob(
        @Query("user_id") String userId,
        @Query("logintype") String profileType);

    @GET("rongyun/isjoblist")
    Call<MessageTo<List<AIRongJobItemTo>>> getJobList(
        @Query("user_id") String userId,
        @Query("job7733_id") String job7733Id);

    @GET("rongyun/getjobinfo")
    Call<MessageTo<ChatJob>> getChatJobInfo(
        @Query("user_id_self") String userIdSelf,
        @Query("user_id") String userId);

    /**
     * The image address is a query value, so Retrofit URL-encodes it and it lengthens the request
     * URL.
     */
    @GET("rongyun/imgalert")
    Call<ImageCheckResultTo> checkImageAlert(
        @Query("user_id") String userId,
        @Query("touser_id") String toUserId,
        @Query("image") String imageUrl);

    /**
     * The resume id is sent as tables_id, and ToWantJobResultTo replaces the usual MessageTo
     * wrapper.
     */
    @FormUrlEncoded
    @POST("rongyun/towantjob")
    Call<ToWantJobResultTo<Object>> toWantJob(
        @Field("person_id") String personId,
        @Field("tables_id") String resumeId,
        @Field("job7733_id") String job7733Id,
        @Field("touser_id") String toUserId);

    /**
     * Takes no parameters; the path alone selects the list.
     */
    @GET("rongyun/changyonglist")
    Call<MessageTo<List<GreetTo>>> getCommonGreets();

    @FormUrlEncoded
    @POST("rongyun/upjoblastdate")
    Call<MessageTo<Object>> updateJobLastDate(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId);

    @FormUrlEncoded
    @POST("rongyun/weixintx")
    Call<MessageTo<Object>> sendWeixinMessage(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("logintype") String profileType,
        @Field("content") String content);

    /**
     * jobs2Id is sent as field siliao and the int recordPath as field n; both names must stay as
     * written.
     */
    @FormUrlEncoded
    @POST("rongyun/siliaoact1")
    Call<MessageTo<Object>> sendSiliaoAct(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("siliao") String jobs2Id,
        @Field("n") int recordPath);

    /**
     * Parses into ConversationTipTo rather than MessageTo.
     */
    @FormUrlEncoded
    @POST("rongyun/siliaoper3")
    Call<ConversationTipTo<Object>> getSiliaoPermission(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("logintype") String profileType);

    /**
     * Posts the same siliao field as sendSiliaoAct, plus ht_id carrying the source argument.
     */
    @FormUrlEncoded
    @POST("rongyun/siliao2")
    Call<MessageTo<TiPowerTo>> getSiliaoPower(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("siliao") String jobs2Id,
        @Field("ht_id") String source);

    @GET("rongyun/wentilist")
    Call<MessageTo<List<QuickQuestionTo>>> getQuickQuestions();

    /**
     * Returns a QuestionAnswerListTo for the given job7733_id and jobs_id pair, even though it
     * uses POST.
     */
    @FormUrlEncoded
    @POST("rongyun/setanswerlist")
    Call<QuestionAnswerListTo> getAnswerList(
        @Field("job7733_id") String job7733Id,
        @Field("jobs_id") String jobsId);

    @FormUrlEncoded
    @POST("rongyun/setanswer")
    Call<MessageTo<Object>> setAnswer(
        @Field("id") String answerId,
        @Field("job7733_id") String job7733Id,
        @Field("jobs_id") String jobsId,
        @Field("content") String content);

    /**
     * deleteAnswer takes jobs_id before id, the reverse of setAnswer's id-first order.
     */
    @FormUrlEncoded
    @POST("rongyun/delanswer")
    Call<MessageTo<Object>> deleteAnswer(
        @Field("jobs_id") String jobsId,
        @Field("id") String answerId);

    /**
     * The whole answer set goes as one JSON string in json_str; Retrofit form-encodes it as plain
     * text, so the caller must build valid JSON first.
     */
    @FormUrlEncoded
    @POST("rongyun/setanswersave")
    Call<MessageTo<Object>> saveAnswers(
        @Field("job7733_id") String job7733Id,
        @Field("jobs_id") String jobsId,
        @Field("json_str") String jsonArray);

    @FormUrlEncoded
    @POST("rongyun/getanswer")
    Call<MessageTo<List<OnlyAnswerTo>>> getOnlyAnswers(@Field("job7733_id") String job7733Id);

    /**
     * saveMsgWord and getMsgWordList address the same user_id and job7733_id pair, one by form
     * POST and one by GET query.
     */
    @FormUrlEncoded
    @POST("rongyun/msgwordsave")
    Call<MessageTo<Object>> saveMsgWord(
        @Field("user_id") String userId,
        @Field("job7733_id") String job7733Id,
        @Field("content") String content);

    @GET("rongyun/msgwordlist")
    Call<MessageTo<List<String>>> getMsgWordList(
        @Query("user_id") String userId,
        @Query("job7733_id") String job7733Id);

    @GET("rongyun/isjinyan")
    Call<MessageTo<BlockTipTo>> getBlockTip(@Query("user_id") String userId);

    /**
     * mins is a primitive int, so a duration is always sent, and this action runs over GET with
     * query values.
     */
    @GET("rongyun/jinyanmsg")
    Call<MessageTo<Object>> muteUser(
        @Query("user_id") String userId,
        @Query("mins") int muteMins);

    @FormUrlEncoded
    @POST("rongyun/unsettabs")
    Call<MessageTo<Object>> unsetTables(
        @Field("tables_id") String tablesId,
        @Field("wantjob_id") String wantjobId);

    /**
     * Goes to apito rather than rongyun under the same base URL, and posts userid without an
     * underscore next to user_id_self.
     */
    @FormUrlEncoded
    @POST("apito/outpertables2")
    Call<ResumeSendTo> getOutResumes(
        @Field("mobile") String mobile,
        @Field("userid") String userId,
        @Field("user_id_self") String currentUserId);

    @FormUrlEncoded
    @POST("rongyun/aimsginfo")
    Call<MessageTo<ConversationAIInfoTo>> getAiMsgInfo(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("logintype") String profileType,
        @Field("jobs_id") String jobsId);

    @FormUrlEncoded
    @POST("rongyun/msgtop")
    Call<MessageTopTo> getMessageTopStatus(
        @Field("user_id") String userId,
        @Field("islogin") String isLogin);

    /**
     * Posts to the same rongyun/msgtop path as getMessageTopStatus but sends only id and parses a
     * different type, so changing one declaration leaves the other untouched.
     */
    @FormUrlEncoded
    @POST("rongyun/msgtop")
    Call<MessageTo<Object>> getMessageTopById(@Field("id") String id);

    // ==================================== AI 代理接口 ====================================

    @FormUrlEncoded
    @POST("aicontent/addaidaili")
    Call<AIProxyStartResultTo> addAiProxy(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("logintype") String profileType,
        @Field("is_auto") int autoMode,
        @Field("content") String terminalId,
        @Field("jobs_id") String jobsId,
        @Field("address") String address,
        @Field("zbx") String zbx,
        @Field("zby") String zby,
        @Field("linktxt") String linkTxt);

    /**
     * deleteProxy removes by the user_id and touser_id pair, while deleteAllProxies sends only
     * user_id.
     */
    @FormUrlEncoded
    @POST("aicontent/delaidaili")
    Call<MessageTo<Object>> deleteProxy(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId);

    /**
     * All five ids are query values; Retrofit skips a null Query value, so unused ids passed as
     * null drop out of the URL.
     */
    @GET("aicontent/baseinfo")
    Call<AIProxyInfoTo> getAiBaseInfo(
        @Query("user_id") String userId,
        @Query("touser_id") String toUserId,
        @Query("jobs_id") String jobsId,
        @Query("job7733_id") String job7733Id,
        @Query("tables_id") String tablesId);

    @FormUrlEncoded
    @POST("aicontent/delaidailiall")
    Call<MessageTo<Object>> deleteAllProxies(@Field("user_id") String userId);

    /**
     * sendAiMessage and sendSoTabMsg return a raw ResponseBody without Streaming, so Retrofit
     * reads the whole body into memory before returning and no converter parses it.
     */
    @FormUrlEncoded
    @POST("aicontent/aisendmsg")
    Call<ResponseBody> sendAiMessage(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("content") String content,
        @Field("baseinfo") String baseInfo,
        @Field("logintype") String profileType,
        @Field("jobs_id") String jobsId,
        @Field("jobname") String jobName);

    @FormUrlEncoded
    @POST("aicontent/sotabsendmsg")
    Call<ResponseBody> sendSoTabMsg(
        @Field("user_id") String userId,
        @Field("touser_id") String toUserId,
        @Field("content") String content);

    // ==================================== 打卡接口 ====================================

    @GET("jydaka/index")
    Call<MessageTo<PunchInTo>> getPunchInIndex(@Query("mobile") String mobile);

    @GET("jydaka/gettuisong")
    Call<MessageTo<PunchInNotifyTo>> getPunchInNotify(@Query("mobile") String mobile);

    /**
     * enabled is sent as field status, and the reply parses into the same PunchInNotifyTo as
     * getPunchInNotify.
     */
    @FormUrlEncoded
    @POST("jydaka/settuisong")
    Call<MessageTo<PunchInNotifyTo>> setPunchInNotify(
        @Field("mobile") String mobile,
        @Field("status") int enabled);

    /**
     * latitude goes out as x and longitude as y; auto, a primitive int, is always sent.
     */
    @FormUrlEncoded
    @POST("jydaka/dakaact")
    Call<AddPunchIn<Object>> punchIn(
        @Field("dkuser_id") String dkuserId,
        @Field("x") String latitude,
        @Field("y") String longitude,
        @Field("address") String address,
        @Field("auto") int auto);

    // ==================================== 其他 ====================================

    @GET("index/appuserinfo2")
    Call<MessageTo<JobContactResultTo>> getAppUserInfo(
        @Query("job7733_id") String job7733Id,
        @Query("jobs_id") String jobsId,
        @Query("looktab_time") String tabName);
}
