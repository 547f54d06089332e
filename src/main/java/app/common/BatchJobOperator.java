/*
 * Runs batch job actions one at a time: delivering a resume (optionally followed by AI proxy
 * chat), greeting a job's contact, and starting AI chat with resume owners. The enqueue methods
 * check the session, wrap each matching list item in a BatchTask and call processNext, which polls
 * the queue and starts one RxJava chain per task. Each chain makes its blocking HTTP calls on the
 * io scheduler, switches to the main thread to send IM messages through RongImManager, then waits
 * the delay returned by its last step. In doFinally it clears currentDisposable and calls
 * processNext again. currentDisposable is the single busy flag shared by the enqueue methods,
 * processNext and the finish handlers, and a new batch is refused while it is live.
 */
package app.common;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bumptech.glide.request.target.CustomTarget;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.util.Pair;

import app.api.ApiClient;
import app.api.JobApiService;
import app.api.RongYunApi;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.syravio.base.MainApp;
import com.syravio.im.AIProxyManager;
import com.syravio.im.RongImManager;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.StartChatMessage;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.job.AIGroupJobItemTo;
import com.syravio.module.job.AISearchJobItemTo;
import com.syravio.module.job.JobActionResultTo;
import com.syravio.module.ronyun.AIProxyStartResultTo;
import com.syravio.module.ronyun.MessageItemPackage;
import com.syravio.module.ronyun.TextMessageExtraModel;
import com.syravio.module.search.PostDetailUserItemTo;
import com.syravio.module.search.ResumeSearchItemTo;
import com.syravio.module.search.ResumeUnlockMessageTo;
import com.syravio.module.search.ResumeUserIdTo;
import com.syravio.module.search.SendResumeSuccessTo;
import com.syravio.widget.dialog.LocalWordsDialog;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import onlinestatus.OnlineStatusHelper;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

import app.util.ToastUtil;

/**
 * 批量操作管理器
 * 处理打招呼、投递简历等批量操作
 */
public class BatchJobOperator {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed instance to other threads.
     */
    public static volatile BatchJobOperator instance;
    /**
     * Pending tasks in FIFO order, taken one at a time by processNext.
     */
    public final Queue<BatchTask> taskQueue = new ConcurrentLinkedQueue<>();
    /**
     * Holds each running chain's subscription so clearAll can dispose it; the finish handlers
     * delete the finished one, which removes it without disposing.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final JobApiService jobApi;
    public final RongYunApi chatApi;

    /**
     * Subscription of the task in flight, or null. While it is non-null and not disposed, the
     * enqueue methods refuse a new batch and processNext does nothing.
     */
    public Disposable currentDisposable;

    /**
     * Builds the job and chat Retrofit services once for all chains; sendStatusMessage creates its
     * own chat service on each call instead.
     */
    public BatchJobOperator() {
        jobApi = ApiClient.createService(JobApiService.class);
        chatApi = ApiClient.createService(RongYunApi.class);
    }

    /**
     * The unsynchronized check avoids locking on every call, and the second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static BatchJobOperator getInstance() {
        if (instance == null) {
            synchronized (BatchJobOperator.class) {
                if (instance == null) {
                    instance = new BatchJobOperator();
                }
            }
        }
        return instance;
    }

    /**
     * Queues a greeting for each AISearchJobItemTo in the list and silently skips other element
     * types. Returns false with a toast if a batch is already running or the user is not logged
     * in. A null or empty list still returns true, and processNext then reports the batch complete
     * straight away.
     */
    public boolean enqueueGreet(List<?> list) {
        // 1. 检查重叠任务
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            ToastUtil.show("当前有未处理完的批量操作任务，请稍后再试");
            return false;
        }

        // 2. 检查用户会话
        if (!UserSession.getInstance().isLoggedIn()) {
            ToastUtil.show("请先登录");
            return false;
        }

        // 3. 入队
        if (list != null && !list.isEmpty()) {
            for (Object item : list) {
                if (item instanceof AISearchJobItemTo) {
                    taskQueue.offer(new BatchTask(3, item));
                }
            }
        }

        // 4. 判空当前任务
        if (currentDisposable == null || currentDisposable.isDisposed()) {
            ToastUtil.show("开始打招呼");
            processNext();
        } else {
            ToastUtil.show("已加入批量操作队列，正在处理...");
        }

        return true;
    }

    /**
     * Queues an AI chat task for each ResumeSearchItemTo, and every task shares the same jobInfo
     * and coverText; the user must be logged in with a company role. Every step of runAiChatTask
     * reads jobInfo, so it must be non-null whenever an item matches.
     */
    public boolean enqueueAiChat(List<?> list,
                                 AIGroupJobItemTo jobInfo, String coverText) {
        // 1. 检查重叠任务
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            ToastUtil.show("当前有未处理完的批量操作任务，请稍后再试");
            return false;
        }

        // 2. 检查用户会话
        if (!UserSession.getInstance().isLoggedIn()) {
            ToastUtil.show("请先登录");
            return false;
        }
        if (!UserSession.getInstance().isCompany()) {
            ToastUtil.show("请先认证企业");
            return false;
        }

        // 3. 入队
        if (list != null && !list.isEmpty()) {
            for (Object item : list) {
                if (item instanceof ResumeSearchItemTo) {
                    taskQueue.offer(new BatchTask(4, item, jobInfo, coverText));
                }
            }
        }

        // 4. 判空当前队列
        if (currentDisposable == null || currentDisposable.isDisposed()) {
            ToastUtil.show("开始AI帮你聊");
            processNext();
        } else {
            ToastUtil.show("已加入批量操作队列，正在处理...");
        }

        return true;
    }

    /**
     * 加入投递队列
     *
     * @param list        职位列表
     * @param coverText   开启AI代聊时携带的内容
     * @param useSecondType    是否在投递后开启AI代聊
     * @return true 加入队列成功
     */
    public boolean enqueueResumeDelivery(List<?> list, String coverText, boolean useSecondType) {
        // 1. 检查重叠任务
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            ToastUtil.show("当前有未处理完的批量操作任务，请稍后再试");
            return false;
        }

        // 2. 检查用户会话
        if (!canDeliverResume()) {
            return false;
        }

        // 3. 入队
        if (list != null && !list.isEmpty()) {
            for (Object item : list) {
                if (item instanceof AISearchJobItemTo) {
                    // Type 2 makes the delivery chain also start AI proxy chat with coverText,
                    // either after delivering or, via checkNotDelivered, when the job turns out to
                    // be already delivered; type 1 only delivers.
                    int t = useSecondType ? 2 : 1;
                    taskQueue.offer(new BatchTask(t, item, coverText));
                }
            }
        }

        // 4. 检查当前任务
        if (currentDisposable == null || currentDisposable.isDisposed()) {
            ToastUtil.show("开始投递简历");
            processNext();
        } else {
            ToastUtil.show("已加入批量操作队列，正在处理...");
        }

        return true;
    }

    /**
     * Delivery needs a logged-in user with a personal role; the first check that fails shows its
     * own toast and returns false.
     */
    public final boolean canDeliverResume() {
        // 1. 检查用户角色
        if (!UserSession.getInstance().isLoggedIn()) {
            ToastUtil.show("请先登录");
            return false;
        }
        if (!UserSession.getInstance().isPersonal()) {
            ToastUtil.show("请先注册简历");
            return false;
        }
        return true;
    }

    // 清空所有任务
    public void clearAll() {
        // The queue is emptied before the chains are disposed, so the doFinally of a disposed
        // chain calls processNext on an empty queue and no further task starts.
        taskQueue.clear();
        disposables.clear();
        currentDisposable = null;
    }

    public final void runGreetTask(AISearchJobItemTo resume) {
        // The chain's value changes type step by step: the job item, the job action result, the
        // contact user id, and finally the delay in milliseconds. A job whose isCompany() is true
        // is filtered out, so the chain completes empty and doFinally moves straight on to the
        // next task.
        Disposable d = currentDisposable = Observable
                .just(resume)  // Start with the job info

                .filter(r -> !r.isCompany())

                .subscribeOn(Schedulers.io())

                // Step 1: Check if already communicated
                .map(r -> ensureNotCommunicated(resume, r))

                // Step 2: Fetch contact user ID
                .map(r -> fetchJobContactUserId(resume, r))

                // Step 3: Send job message
                .map(r -> sendJobMessage(resume, r))

                // Step 4: 切换线程发送聊天消息
                .observeOn(AndroidSchedulers.mainThread())
                .map(jobId -> sendChatMessages(resume, jobId))

                // Step 5: 间隔发送下一个任务
                .delay(delay -> Observable.timer(delay, TimeUnit.MILLISECONDS))

                .observeOn(AndroidSchedulers.mainThread())

                .doFinally(this::onGreetFinished)

                .subscribe(
                        resp -> Timber.d("打招呼成功:%s", resume.getJobs_id()),
                        e -> {
                            // Any step that throws lands here. Logging instead of rethrowing keeps
                            // the batch running, because doFinally runs on error as well as on
                            // completion.
                            Timber.e("打招呼失败:%s", resume.getJobs_id());
                            Timber.e(e);
                        }
                );

        // Tracked so clearAll can dispose this chain; onGreetFinished deletes it again without
        // disposing.
        disposables.add(d);
    }

    /**
     * AI chat for one resume: unlock it, look up its owner's user id, start AI proxy chat as
     * company, send a job card on the main thread, then send the greeting request and wait 400 ms.
     * Only the unlock and the user lookup can abort the chain; proxy and greeting failures are
     * swallowed.
     */
    public final void runAiChatTask(BatchTask task) {
        Disposable d = currentDisposable = Observable.just(task)
                .subscribeOn(Schedulers.io())
                // Step 1: Unlock resume
                .map(r -> unlockResume(task, r))
                // Step 2: Fetch resume user
                .map(this::fetchResumeUser)
                // Step 3: Start AI chat
                .map(u -> startAiChat(task, u))
                // Step 4: 切换线程发送聊天消息
                .observeOn(AndroidSchedulers.mainThread())
                .map(u -> {
                    // The job card is built from the shared jobInfo rather than the resume
                    // payload. It is sent to the resume owner's user id returned by
                    // fetchResumeUser.
                    AIGroupJobItemTo j = task.getJobInfo();
                    // Send job message
                    String userId = u.getUser_id();
                    StartChatMessage message = new StartChatMessage();
                    message.setUrl(j.getJob_url());
                    message.setTitle(j.getApply_post());
                    message.setContent(j.getTxtmem_name());
                    message.setMoney(j.getJob_salery());
                    message.setDetail(j.getJob_groupname());
                    Message rcMessage = Message.obtain(userId, Conversation.ConversationType.PRIVATE, message);
                    RongImManager.sendMessage(rcMessage);
                    return u;
                })
                // Step 5: Send greeting request
                .map(u -> sendGreetingRequest(task, u))
                // Step 6: 间隔发送下一个任务
                .delay(delay -> Observable.timer(delay, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onAiChatFinished)
                .subscribe(
                        resp -> Timber.d("批量开启代聊成功"),
                        e -> {
                            // A failed unlock or lookup is logged and this resume is skipped;
                            // doFinally still advances to the next one.
                            Timber.e("批量开启代聊失败");
                            Timber.e(e);
                        }
                );

        disposables.add(d);
    }

    // 执行下一个任务
    public final void processNext() {
        // This guard keeps at most one chain in flight. The finish handlers null currentDisposable
        // before calling back in here, so the guard lets them through.
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            return;
        }

        // poll returns null on an empty queue, which ends the batch with the completion toast.
        BatchTask nextTask = taskQueue.poll();
        if (nextTask != null) {
            // 根据任务类型转发
            if (nextTask.getType() == 1 || nextTask.getType() == 2) {
                // 投递简历
                runDeliverTask(nextTask);
            } else if (nextTask.getType() == 3) {
                // Greet tasks hand only the job item to their chain, whereas delivery and AI chat
                // tasks receive the whole BatchTask.
                runGreetTask((AISearchJobItemTo) nextTask.getPayload());
            } else if (nextTask.getType() == 4) {
                runAiChatTask(nextTask);
            } else {
                // 未知类型，直接处理下一个
                processNext();
            }
        } else {
            // 所有任务完成
            ToastUtil.show("批量操作完成");
        }
    }

    /**
     * Removes the chain from disposables without disposing it, clears the busy flag, and only then
     * starts the next task, so processNext's guard passes.
     */
    public final void onGreetFinished() {
        if (currentDisposable != null) disposables.delete(currentDisposable);
        currentDisposable = null;
        processNext();
    }

    /**
     * Looks up the recipient's online status through a Glide target. Unless the status equals
     * "在线", it forwards the text to sendStatusMessage. A null recipient or text returns without
     * any lookup.
     */
    public final void checkOnlineAndNotify(String toUserId, String messageText) {
        if (toUserId == null || messageText == null) {
            return;
        }
        OnlineStatusHelper.getInstance().loadOnlineStatusInto(MainApp.getInstance(), toUserId,
                new CustomTarget<OnlineResultTo>() {
                    // Only onResourceReady calls this, so a failed or cleared status load sends no
                    // notification; a null result counts as not online.
                    public void handleStatus(OnlineResultTo m,
                            Transition<? super OnlineResultTo> transitionFactory) {
                        if (m != null && TextUtils.equals("在线", m.getStatus())) {
                            // 在线
                        } else {
                            // 不在线，发送通知
                            notifyStatus(BatchJobOperator.this, toUserId, messageText);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(OnlineResultTo resource,
                            Transition<? super OnlineResultTo> transition) {
                        handleStatus(resource, transition);
                    }
                });
    }

    /**
     * Fire-and-forget: a new chat service sends the text from the current user with their role
     * key, and both callbacks ignore the outcome.
     */
    public final void sendStatusMessage(String toUserId, String messageText) {
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        String userId = UserSession.getInstance().getUserId();
        api.sendWeixinMessage(userId, toUserId, UserSession.getInstance().getRoleKey(), messageText)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {

                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {

                    }
                });
    }

    /**
     * 开启AI代聊
     */
    public final void sendAiProxyChat(AISearchJobItemTo resume, String extra) throws IOException {
        // Called from checkNotDelivered for type 2 tasks. Starts AI proxy chat as a personal user
        // ("per") with the first applied user as the contact. An empty list, an empty or "0" id,
        // or a failed proxy response throws. On success, status 1 is saved for the contact.
        String job7733Id = resume.getJob7733_id();
        String jobsId = resume.getJobs_id();
        Response<MessageTo<List<PostDetailUserItemTo>>> usersResponse = jobApi.getAppliedUsers(job7733Id, jobsId, null).execute();
        if (!usersResponse.isSuccessful() || usersResponse.body() == null || !usersResponse.body().isSuccess()
                || usersResponse.body().getData() == null || usersResponse.body().getData().isEmpty()) {
            throw new RuntimeException("未获取到职位联系人");
        }
        PostDetailUserItemTo companyUser = usersResponse.body().getData().get(0);
        String targetUserId = companyUser.getUser_id();
        if (TextUtils.isEmpty(targetUserId) || TextUtils.equals("0", targetUserId)) {
            throw new RuntimeException("未获取到职位联系人");
        }
        final String myUserId = UserSession.getInstance().getUserId();
        // 开启AI代聊
        Response<AIProxyStartResultTo> proxyResp = chatApi
                .addAiProxy(myUserId, targetUserId, "per", 1, extra, jobsId, "", "", "", "")
                .execute();
        if (!proxyResp.isSuccessful() || proxyResp.body() == null || !proxyResp.body().isSuccess()) {
            throw new RuntimeException("仅开启AI代聊失败");
        }
        AIProxyManager.getInstance().saveStatus(targetUserId, 1);
    }

    /**
     * The response is not inspected, so only an IOException from execute stops the greeting chain
     * here. The target id is passed on to the message step.
     */
    public final String sendJobMessage(AISearchJobItemTo resumeSearchItemTo, String targetUserId) throws IOException {
        String myId = UserSession.getInstance().getUserId();
        String job_7733_id = resumeSearchItemTo.getJob7733_id();
        String jobs_id = resumeSearchItemTo.getJobs_id();
        jobApi.resendMessage(myId,
                targetUserId,
                job_7733_id,
                jobs_id
        ).execute();
        return targetUserId;
    }

    /**
     * Builds the greeting messages and returns the wait before the next task, 400 ms per message.
     * With the per-user greeting switch on (the default is true), it sends a job card plus
     * greeting text, 2 × 400 = 800 ms. With the switch off, it sends the job card only, 400 ms.
     */
    public final Long sendChatMessages(AISearchJobItemTo j, String toUserId) {
        // 1. 发送职位资料到个人
        List<MessageItemPackage> packages = new ArrayList<>();
        // The switch is stored per user by appending the user id to the preference key.
        boolean isAiEnable = KvStore.getBoolean(PrefKeys.personalGreetEnable + UserSession.getInstance().getUserId(), true);

        StartChatMessage sendResumeInfo = new StartChatMessage();
        sendResumeInfo.setUrl(j.getJob_url());
        sendResumeInfo.setTitle(j.getApply_post());
        sendResumeInfo.setContent(j.getTxtmem_name());
        sendResumeInfo.setMoney(j.getJob_salary());
        sendResumeInfo.setDetail(j.getJob_groupname());
        packages.add(new MessageItemPackage(sendResumeInfo, isAiEnable));

        // 2. 发送话术
        if (isAiEnable) {
            // A saved greeting takes precedence; an empty or unset value falls back to the first
            // built-in phrase.
            String prefixWords = KvStore.getString(PrefKeys.sendResumeComment);
            if (TextUtils.isEmpty(prefixWords)) {
                prefixWords = LocalWordsDialog.DEFAULT_GREEN_WORDS[0];
            }
            // 话术附加回复扩展信息
            TextMessage textMessage = TextMessage.obtain(prefixWords);
            // The reply extra goes on the greeting text only, not on the job card.
            textMessage.setExtra(TextMessageExtraModel.obtainReply());
            packages.add(new MessageItemPackage(textMessage, false));

            RongImManager.sendMessageListDelayed(toUserId, 0L, packages);
            // The offline notification carries the greeting text. With the switch off, a fixed
            // marker text is sent instead.
            checkOnlineAndNotify(toUserId, prefixWords);
        } else {
            checkOnlineAndNotify(toUserId, "[发起沟通]");
            RongImManager.sendMessageListDelayed(toUserId, 0L, packages);
        }
        return (long) (packages.size()) * 400L;
    }

    /**
     * Stops the greeting when the job action lookup fails or reports is_goutong above zero, so a
     * job already in conversation is not greeted again. Otherwise it returns the action result.
     */
    public final JobActionResultTo ensureNotCommunicated(AISearchJobItemTo resume, AISearchJobItemTo r) throws IOException {

        String myId = UserSession.getInstance().getUserId();
        String jobsId = resume.getJobs_id();
        String chatToken = UserSession.getInstance().getTablesId();

        Response<MessageTo<JobActionResultTo>> resp = jobApi.getJobAction(myId, jobsId, chatToken).execute();

        MessageTo<JobActionResultTo> resBody = resp.body();

        if (!resp.isSuccessful() || resBody == null || !resBody.isSuccess() || resBody.getData() == null || resBody.getData().getIs_goutong() > 0) {
            throw new RuntimeException("已沟通");
        } else {
            return resBody.getData();
        }
    }

    /**
     * The contact is the first user returned by getAppliedUsers. A failed call, an empty list, or
     * an empty or "0" id throws, which ends the chain before any message is sent.
     */
    public final String fetchJobContactUserId(AISearchJobItemTo resume, JobActionResultTo jarTo) throws IOException {
        String job7733Id = resume.getJob7733_id();
        String jobsId = resume.getJobs_id();

        Response<MessageTo<List<PostDetailUserItemTo>>> usersResp =
                jobApi.getAppliedUsers(job7733Id, jobsId, null)
                        .execute();

        if (!usersResp.isSuccessful() || usersResp.body() == null ||
                !usersResp.body().isSuccess() ||
                usersResp.body().getData() == null ||
                usersResp.body().getData().isEmpty()) {
            throw new RuntimeException("未获取到职位联系人");
        }

        PostDetailUserItemTo user = usersResp.body().getData().get(0);
        String targetUserId = user.getUser_id();

        if (TextUtils.isEmpty(targetUserId) || TextUtils.equals("0", targetUserId)) {
            throw new RuntimeException("未获取到职位联系人");
        }

        return targetUserId;
    }

    // 投递简历

    public final JobActionResultTo checkNotDelivered(AISearchJobItemTo resume, BatchTask task, AISearchJobItemTo r) throws IOException {

        // A failed lookup or is_toudi above zero skips this job. For type 2 tasks, AI proxy chat
        // is started first; if that call throws, its exception replaces the skip exception. Either
        // way the chain errors out and the queue moves on.
        String myId = UserSession.getInstance().getUserId();
        String jobsId = resume.getJobs_id();
        String chatToken = UserSession.getInstance().getTablesId();
        Response<MessageTo<JobActionResultTo>> resp =
                jobApi.getJobAction(myId, jobsId, chatToken)
                        .execute();

        MessageTo<JobActionResultTo> resBody = resp.body();

        if (!resp.isSuccessful() || resBody == null || !resBody.isSuccess() || resBody.getData() == null || resBody.getData().getIs_toudi() > 0) {
            if (task.getType() == 2) {
                // AI代聊
                sendAiProxyChat(r, task.getExtra());
            }
            throw new RuntimeException("已投递简历");
        } else {
            return resBody.getData();
        }
    }

    /**
     * Resolves the contact the same way fetchJobContactUserId does. It also records whether
     * is_goutong was above zero before delivery, and that flag later decides whether the job card
     * and greeting are sent.
     */
    public final ContactState fetchContactState(AISearchJobItemTo resumeSearchItemTo, JobActionResultTo jarTo) throws IOException {
        String job7733Id = resumeSearchItemTo.getJob7733_id();
        String jobsId = resumeSearchItemTo.getJobs_id();

        Response<MessageTo<List<PostDetailUserItemTo>>> usersResp =
                jobApi.getAppliedUsers(job7733Id, jobsId, null)
                        .execute();

        if (!usersResp.isSuccessful() || usersResp.body() == null ||
                !usersResp.body().isSuccess() ||
                usersResp.body().getData() == null ||
                usersResp.body().getData().isEmpty()) {
            throw new RuntimeException("未获取到职位联系人");
        }

        // Check if already contacted
        boolean alreadyContact = jarTo.getIs_goutong() > 0;

        PostDetailUserItemTo user = usersResp.body().getData().get(0);
        String targetUserId = user.getUser_id();

        if (TextUtils.isEmpty(targetUserId) || TextUtils.equals("0", targetUserId)) {
            throw new RuntimeException("未获取到职位联系人");
        }

        return new ContactState(alreadyContact, targetUserId);
    }

    /**
     * Submits the application with the saved greeting text as its comment. A non-success response
     * or missing data throws; otherwise the delivery result is paired with the contact state for
     * the later steps.
     */
    public final Pair<ContactState, SendResumeSuccessTo> submitResume(AISearchJobItemTo resumeSearchItemTo, ContactState contactState) throws IOException {
        String chatToken = UserSession.getInstance().getTablesId();
        String personId = UserSession.getInstance().getPersonId();
        String job7733Id = resumeSearchItemTo.getJob7733_id();
        String jobsId = resumeSearchItemTo.getJobs_id();
        String prefixWords = KvStore.getString(PrefKeys.sendResumeComment);
        Response<MessageTo<SendResumeSuccessTo>> deliverResp =
                jobApi.applyJob(chatToken, personId, job7733Id, jobsId, prefixWords)
                        .execute();

        if (!deliverResp.isSuccessful() || deliverResp.body() == null ||
                !deliverResp.body().isSuccess() ||
                deliverResp.body().getData() == null) {
            throw new RuntimeException("投递简历失败");
        }

        return new Pair<>(contactState, deliverResp.body().getData());
    }

    /**
     * Sends the job message and the want-job notice to the contact, using the want-job id from the
     * delivery result. Neither response is inspected, so only an IOException stops the chain.
     */
    public final Pair<ContactState, SendResumeSuccessTo> notifyResumeSent(AISearchJobItemTo resumeSearchItemTo, Pair<ContactState, SendResumeSuccessTo> pair) throws IOException {
        String myId = UserSession.getInstance().getUserId();
        String chatToken = UserSession.getInstance().getTablesId();
        String job7733Id = resumeSearchItemTo.getJob7733_id();
        String jobsId = resumeSearchItemTo.getJobs_id();
        String targetUserId = ContactState.getUserId(pair.first);
        String wantJobId = pair.second.getWantjob_id();
        String applyPost = resumeSearchItemTo.getApply_post();

        jobApi.resendMessage(myId,
                        targetUserId,
                        job7733Id,
                        jobsId
                ).execute();

        jobApi.sendWantJobTx(
                        chatToken,
                        job7733Id,
                        jobsId,
                        wantJobId,
                        applyPost,
                        targetUserId,
                        myId
                ).execute();

        return pair;
    }

    /**
     * Acts for type 2 tasks only and starts AI proxy chat as a personal user with the task's extra
     * text. Unlike sendAiProxyChat, failures are only logged or ignored, and the pair is passed on
     * so the next step still sends the chat messages.
     */
    public final Pair<ContactState, SendResumeSuccessTo> startAiProxy(BatchTask task, AISearchJobItemTo resumeSearchItemTo, Pair<ContactState, SendResumeSuccessTo> pair) {
        // AI代聊
        if (task.getType() == 2) {
            String targetUserId = ContactState.getUserId(pair.first);
            final String myUserId = UserSession.getInstance().getUserId();
            String extra = task.getExtra();
            String jobsId = resumeSearchItemTo.getJobs_id();
            try {
                Response<AIProxyStartResultTo> proxyResp = chatApi
                        .addAiProxy(myUserId, targetUserId, "per", 1, extra, jobsId, "", "", "", "")
                        .execute();
                if (proxyResp.isSuccessful() && proxyResp.body() != null && proxyResp.body().isSuccess()) {
                    AIProxyManager.getInstance().saveStatus(targetUserId, 1);
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        return pair;
    }

    /**
     * Same cleanup and hand-off as onGreetFinished, for delivery chains.
     */
    public final void onDeliverFinished() {
        if (currentDisposable != null) disposables.delete(currentDisposable);
        currentDisposable = null;
        processNext();
    }

    /**
     * One queued operation. The payload is an AISearchJobItemTo for types 1 to 3 and a
     * ResumeSearchItemTo for type 4. jobInfo is set only by the four-argument constructor, which
     * type 4 uses; extra holds the cover text.
     */
    public static class BatchTask {

        // 1 投递简历，2 投递简历并开启AI代聊，3 打招呼，4 AI帮你聊
        public int type;
        public Object payload;
        public AIGroupJobItemTo jobInfo;
        public String extra;

        public BatchTask(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }

        public BatchTask(int type, Object payload, String extra) {
            this.type = type;
            this.payload = payload;
            this.extra = extra;
        }

        public BatchTask(int type, Object payload, AIGroupJobItemTo jobInfo, String extra) {
            this.type = type;
            this.payload = payload;
            this.jobInfo = jobInfo;
            this.extra = extra;
        }


        public static String extraOf(BatchTask bt) {
            return bt.extra;
        }

        public String getExtra() {
            return extra;
        }

        public Object getPayload() {
            return payload;
        }

        public AIGroupJobItemTo getJobInfo() {
            return jobInfo;
        }

        public int getType() {
            return type;
        }


    }

    /**
     * Calls the unlock endpoint for the resume with the company job id and the stored rank. On
     * failure it saves the rank the server returned, if there was a body, and throws. On success
     * it passes the task through unchanged.
     */
    public final BatchTask unlockResume(BatchTask task, BatchTask r) throws IOException {
        String rank = KvStore.getString(PrefKeys.resumeRank);
        String myToken = UserSession.getInstance().getCompanyJobId();
        ResumeSearchItemTo payload = (ResumeSearchItemTo) r.getPayload();
        String personId = payload.getPerson_id();
        String tableId = payload.getTables_id();
        String jobsId = task.getJobInfo().getJobs_id();

        Response<ResumeUnlockMessageTo> unlockResp =
                jobApi.getUnlockPoint(myToken, personId, tableId, jobsId, UserSession.getInstance().getUserId(), rank)
                        .execute();
        ResumeUnlockMessageTo unlockBody = unlockResp.body();
        if (!unlockResp.isSuccessful() || unlockBody == null || !unlockBody.isSuccess()) {
            if (unlockBody != null) {
                KvStore.putString(PrefKeys.resumeRank, unlockBody.getRank());
            }
            throw new RuntimeException("解锁失败");
        }
        return r;
    }

    /**
     * Looks up the resume owner's user id from the resume's table id and update time. A failed
     * call, or an empty or "0" id, throws and this resume is skipped.
     */
    public final ResumeUserIdTo fetchResumeUser(BatchTask r) throws IOException {
        String myToken = UserSession.getInstance().getUserId();
        ResumeSearchItemTo payload = (ResumeSearchItemTo) r.getPayload();
        String tableId = payload.getTables_id();
        String pudateTime = payload.getP_udate_time();

        Response<MessageTo<ResumeUserIdTo>> userResp =
                jobApi.getResumeUserId(tableId, myToken, pudateTime)
                        .execute();

        MessageTo<ResumeUserIdTo> userBody = userResp.body();
        if (!userResp.isSuccessful() || userBody == null ||
                !userBody.isSuccess() ) {
            throw new RuntimeException("未获取到职位联系人");
        }
        String targetUserId = userBody.getData().getUser_id();
        if (TextUtils.isEmpty(targetUserId) || TextUtils.equals("0", targetUserId)) {
            throw new RuntimeException("未获取到联系人");
        }
        return userBody.getData();
    }

    /**
     * Starts AI proxy chat as company ("com"), passing address, zbx, zby and linktxt from jobInfo
     * along with the cover text. The user is returned even when the call fails, so a proxy failure
     * does not stop the job card and the greeting.
     */
    public final ResumeUserIdTo startAiChat(BatchTask task, ResumeUserIdTo u) {
        String targetUserId = u.getUser_id();
        final String myUserId = UserSession.getInstance().getUserId();
        // 启动AI代聊
        String aiStartExtra = BatchTask.extraOf(task);
        String jobs_id = task.getJobInfo().getJobs_id();
        String address = task.getJobInfo().getAddress();
        String zbx = task.getJobInfo().getZbx();
        String zby = task.getJobInfo().getZby();
        String linktxt = task.getJobInfo().getLinktxt();
        try {
            Response<AIProxyStartResultTo> proxyResp = chatApi
                    .addAiProxy(myUserId, targetUserId, "com", 1, aiStartExtra, jobs_id, address, zbx, zby, linktxt)
                    .execute();
            if (proxyResp.isSuccessful() && proxyResp.body() != null && proxyResp.body().isSuccess()) {
                AIProxyManager.getInstance().saveStatus(targetUserId, 1);
            } else {
                // 忽略失败
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return u;
    }

    /**
     * Queues the greeting request asynchronously with a SilentCallback, so its result never
     * reaches the chain. The fixed 400 ms return becomes the wait before the next resume.
     */
    public final Long sendGreetingRequest(BatchTask task, ResumeUserIdTo u) {
        // 发送招呼
        AIGroupJobItemTo itemTo = task.getJobInfo();
        String myUserId = UserSession.getInstance().getUserId();
        String targetUserId = u.getUser_id();
        String aiValue = itemTo.getApply_post();

        chatApi.sendSoTabMsg(myUserId, targetUserId, aiValue).enqueue(new SilentCallback(this));
        return 400L;
    }

    /**
     * Same cleanup and hand-off as onGreetFinished, for AI chat chains.
     */
    public final void onAiChatFinished() {
        if (currentDisposable != null) disposables.delete(currentDisposable);
        currentDisposable = null;
        processNext();
    }

    /**
     * Delivers a resume to one job. The blocking steps pass a Pair of ContactState and delivery
     * result along on the io scheduler. The chat messages are then sent on the main thread, and
     * their count sets the delay before the next task.
     */
    public final void runDeliverTask(BatchTask task) {
        // The cast holds because enqueueResumeDelivery only creates types 1 and 2, always with
        // AISearchJobItemTo payloads.
        final AISearchJobItemTo resume = (AISearchJobItemTo) task.getPayload();

        Disposable d = currentDisposable = Observable
                .just(resume)  // Start with the job info

                .filter(r -> !r.isCompany())
                .subscribeOn(Schedulers.io())
                // Step 1: Check if already delivered
                .map(r -> checkNotDelivered(resume, task, r))
                // Step 2: Fetch job contact state
                .map(r -> fetchContactState(resume, r))
                // Step 3: Submit resume
                .map(pair -> submitResume(resume, pair))
                // Step 4: Notify company resume sent
                .map(pair -> notifyResumeSent(resume, pair))
                // Step 5: Start AI proxy chat
                .map(pair -> startAiProxy(task, resume, pair))
                // Step 6: 切换线程执行
                .observeOn(AndroidSchedulers.mainThread())
                // Step 7: 发送简历到聊天
                .map(pair -> {
                    // On a first contact with a saved greeting and the switch on, this sends job
                    // card, greeting and resume card, 3 × 400 = 1200 ms. An already contacted job
                    // gets the resume card only, 400 ms.
                    List<MessageItemPackage> packages = new ArrayList<>();
                    if (!ContactState.isContactedOf(pair.first)) {
                        StartChatMessage sendResumeInfo = new StartChatMessage();
                        sendResumeInfo.setUrl(resume.getJob_url());
                        sendResumeInfo.setTitle(resume.getApply_post());
                        sendResumeInfo.setContent(resume.getTxtmem_name());
                        sendResumeInfo.setMoney(resume.getJob_salary());
                        sendResumeInfo.setDetail(resume.getJob_groupname());
                        packages.add(new MessageItemPackage(sendResumeInfo, true));
                    }
                    // 2. 发送话术
                    String prefixWords = KvStore.getString(PrefKeys.sendResumeComment);
                    boolean isAIGreetEnable = KvStore.getBoolean(PrefKeys.personalGreetEnable + UserSession.getInstance().getUserId(), true);
                    if (!TextUtils.isEmpty(prefixWords) && !ContactState.isContactedOf(pair.first) && isAIGreetEnable) {
                        packages.add(new MessageItemPackage(TextMessage.obtain(prefixWords), true));
                    }
                    // 3. 发送我的简历
                    {
                        // The resume card is always sent, built from the delivery result plus the
                        // job's title.
                        SendResumeSuccessTo messageItem = pair.second;
                        SingleResume sendResume = new SingleResume();
                        sendResume.setUrl(messageItem.getTab_url());
                        sendResume.setTitle(messageItem.getP_name());
                        sendResume.setTips(messageItem.getTips());
                        sendResume.setPhoto(messageItem.getPhoto());
                        sendResume.setJobName(resume.getApply_post());
                        packages.add(new MessageItemPackage(sendResume));
                    }

                    // Messages go to the contact id resolved in fetchContactState.
                    RongImManager.sendMessageListDelayed(ContactState.getUserId(pair.first), 0, packages);

                    return packages.size() * 400L;
                })
                // Step 8: 间隔发送下一个任务
                .delay(delay -> Observable.timer(delay, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onDeliverFinished)
                .subscribe(
                        resp -> Timber.d("投递简历成功:%s", resume.getJobs_id()),
                        e -> {
                            // As in the other chains, errors are only logged, and doFinally
                            // continues with the queue.
                            Timber.e("投递简历失败:%s", resume.getJobs_id());
                            Timber.e(e);
                        }
                );

        disposables.add(d);
    }

    /**
     * Static bridge that lets the online-status target reach sendStatusMessage on this operator.
     */
    public static void notifyStatus(BatchJobOperator batchJobOperator, String userId, String text) {
        batchJobOperator.sendStatusMessage(userId, text);
    }

    /**
     * Carries, from fetchContactState to the message step, whether the user had already talked
     * with the job contact and that contact's user id.
     */
    public static class ContactState {
        public boolean isContacted;
        public String userId;

        public ContactState(boolean isContacted, String userId) {
            this.isContacted = isContacted;
            this.userId = userId;
        }
        public static boolean isContactedOf(ContactState cs) {
            return cs.isContacted;
        }

        public static String getUserId(ContactState cs) {
            return cs.userId;
        }

    }
}
