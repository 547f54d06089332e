package app.api;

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

import he.c;
import he.e;
import he.o_2;
import he.t_2;

import java.util.List;

import retrofit2.Call;

/**
 * Endpoints of the job module. The key in each parameter annotation is what the server receives,
 * and it can differ from the Java name: logout sends mobile as user_id, and getOnlineResume sends
 * token as tables_id. Some calls return a bare type instead of a MessageTo envelope.
 */
public interface JobApi {
    
    /**
     * Get fans list
     */
    @e
    @o_2("addfriends/fensilist")
    Call<MessageInComePerTo<List<MyFansTo>>> getFansList(@c("user_id") String userId,
                                                                          @c("pages") int page);
    
    /**
     * Get all my comments list
     */
    @e
    @o_2("zanpl/myplall")
    Call<MessageInComePerTo<List<CommentsReceivedTo>>> getAllMyComments(@c("user_id") String userId,
                                                @c("pages") int page);
    
    /**
     * Get my comments list
     */
    @e
    @o_2("zanpl/mypl")
    Call<MessageInComePerTo<List<CommentsReceivedTo>>> getMyComments(@c("user_id") String userId,
                                                @c("pages") int page);
    
    /**
     * Get comments received list
     */
    @e
    @o_2("zanpl/plmy")
    Call<MessageInComePerTo<List<CommentsReceivedTo>>> getCommentsReceived(@c("user_id") String userId,
                                                @c("pages") int page);
    
    /**
     * Get sent zans list
     */
    @e
    @o_2("zanpl/sendzan")
    Call<MessagePagePerTo<List<MyDynamicZanItemTo>>> getSentZanList(@c("user_id") String userId,
                                                                    @c("types") int types,
                                                                    @c("pages") int page);
    
     /**
      * Whatever is passed as id reaches the server under the mobile key. The result is a single
      * FindFriendItemTo, not a list.
      */
     @he.f("addfriends/finduser")
    Call<MessageTo<FindFriendItemTo>> findUser(@t_2("mobile") String id);
    
    /**
     * friendId is sent as id and the argument named token is sent as user_id, so swapping them
     * sends the wrong pair. The data part is typed Object.
     */
    @e
    @o_2("addfriends/delfriend")
    Call<MessageTo<Object>> deleteFriend(@c("id") String friendId,
                                                                @c("user_id") String token);
    
    /**
     * Uses the same paged shape as the fan and comment lists, with an extra keyword field. The
     * result wraps a list of MyfriendTo in MessageInComePerTo.
     */
    @e
    @o_2("addfriends/friendlist")
    Call<MessageInComePerTo<List<MyfriendTo>>> getFriendList(@c("user_id") String userId,
                                                                           @c("keyword") String keyword,
                                                                           @c("pages") int page);

    /**
     * Get recruitment data
     * */
    @he.f("info/zhaopincount")
   Call<RecruitmentDataListTo> getRecruitmentData(@t_2("user_id") String userId,
                                                                     @t_2("job7733_id") String jobId
                                                                     ,@t_2("start_time") String start_time
                                                                     ,@t_2("end_time") String end_time
                                                              );

    //    Update user resume picture
    @e
    @o_2("info/updateface")
    Call<UploadFaceResultTo> updateFace(@c("type") String type, @c("user_id") String userId, @c("face") String faceUrl);

    //    Save user resume picture
    @e
    @o_2("info/saveface")
    Call<MessageTo<Object>> saveFace(@c("user_id") String userId, @c("face") String faceUrl);
    
    /**
     * Get online resume detail
     */
    @he.f("index/onlinetab2")
    Call<ResumeUserOnline> getOnlineResume(@t_2("tables_id") String token,@t_2("p_udate_time") String pUpdateTime);
    
    /**
     * Get online resume detail
     */
    @he.f("index/online")
    Call<UserOnline> getOnline(@t_2("user_id") String userId,@t_2("tables_id") String tablesId,
                               @t_2("htlist") int ht_list);

    /**
     * Get post detail
     */
    @e
    @o_2("index/detail2")
    Call<MessageTo<PostTo>> getPostDetail(@c("isall") int isAll,
                                          @c("user_id") String userId,
                                          @c("ht_id") String htId,
                                          @c("id") String id,
                                          @c("lastid_pl") int lastIdPl,
                                          @c("hf_id") String hfId);
    
    /**
     * Add resume attachment
     */
    @e
    @o_2("tabinfo/addfujian")
    Call<MessageTo<ResumeAttachTo>> addAttachment(@c("user_id") String userId,
                                                  @c("tables_id") String tablesId,
                                                  @c("title") String title,
                                                  @c("url") String url,
                                                  @c("filetype") String filetype,
                                                  @c("filesize") long fileSize);
    
    /**
     * Delete resume attachment
     */
    @e
    @o_2("tabinfo/delfujian")
    Call<MessageTo<Object>> deleteAttachment(@c("user_id") String userId,
                                                     @c("id") String id,
                                                     @c("tables_id") String tablesId);
    
    /**
     * Edit resume attachment
     */
    @e
    @o_2("tabinfo/editfujian")
    Call<MessageTo<Object>> editAttachment(@c("user_id") String userId,
                                                   @c("id") String id,
                                                   @c("tables_id") String tablesId,
                                                   @c("title") String title);
    
    /**
     * Get resume attachment list
     */
    @he.f("tabinfo/managefujian")
    Call<MessageTo<ResumeAttachManagerTo>> getAttachments(@t_2("user_id") String userId, @t_2("tables_id") String tableId);
    
    /**
     * Update resume tab info
     */
    @e
    @o_2("info/settabinfo")
    Call<MessageTo<Object>> setTabInfo(@c("user_id") String userId,
                                               @c("tables_id") String tablesId,
                                               @c("tabname") String tabName);
    
    
    /**
     * Get colleague message
     */
    @he.f("info/tongshi")
    rc.l_2<MyColleagueMessageTo> getColleagueMessage(@t_2("user_id") String userId, @t_2("job7733_id") String job7733Id);
    
    /**
     * This and getColleagueMessage return rc.l_2 rather than Call, so their callers handle that
     * type instead. The mobile, tables_id, name, idcard and code values all go in one request.
     */
    @e
    @o_2("info/shimingact")
    rc.l_2<MessageTo<Object>> submitRealNameAuth(@c("user_id") String userId,
                                                       @c("mobile") String mobile,
                                                       @c("tables_id") String tablesId,
                                                       @c("name") String name,
                                                       @c("idcard") String idcard,
                                                       @c("code") String code);

    /**
     * Get certification company
     */
    @e
    @o_2("info/torenzheng")
    Call<CertificationCompanyTo> applyCertification(@c("mobile") String mobile,
                                                            @c("job7733_id") String job7733Id,
                                                            @c("nicname") String nicname);
    
    /**
     * Log out
     */
    @e
    @o_2("index/loginout")
    Call<MessageTo<Void>> logout(@c("user_id") String mobile,
                                             @c("islock") String islock);
    
    /**
     * 简历锁屏解屏
     */
    @e
    @o_2("info/unlock")
    Call<MessageTo<Object>> unlockInfo(@c("user_id") String mobile);
    
    /**
     * jybi is sent as a String, so the caller does the formatting. The verification value goes
     * under auth_code here but under code in withdrawToWeixin.
     */
    @e
    @o_2("tixianapi/index")
    Call<MessageTo<Object>> withdraw(@c("user_id") String userId,
                             @c("auth_code") String authCode,
                             @c("jybi") String jybi);

    /**
     * authCode is sent under the code key, unlike the auth_code key in withdraw. The data is Void,
     * so only the envelope carries a result.
     */
    @e
    @o_2("tixianapi/txweixin")
    Call<MessageTo<Void>> withdrawToWeixin(@c("user_id") String userId,
                                     @c("code") String authCode,
                                     @c("jybi") String jybi);

    /**
     * lastidPl, toEnd and toendPage are boxed Integer, so callers can pass null, unlike the int
     * lastid_pl of getPostDetail. The result is wrapped in DynamicCommentTo rather than MessageTo.
     */
    @e
    @o_2("index/lymore")
    Call<DynamicCommentTo<List<CommentTo>>> loadMoreComments(@c("ht_id") String htid,
                                                             @c("hf_num") String hfNum,
                                                             @c("lastid_pl") Integer lastidPl,
                                                             @c("toend") Integer toEnd,
                                                             @c("toend_page") Integer toendPage);

}
