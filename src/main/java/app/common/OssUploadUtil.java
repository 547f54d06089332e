/*
 * Uploads images and videos to OSS using short-lived credentials fetched with getVodAuth. Image
 * sources (a Uri, one LocalMedia or a LocalMedia list) become PutObjectRequest objects. Their keys
 * combine a folder prefix, year and month, the user id, a timestamp and a random number. The
 * public image methods register their subscription with a DisposableManager, call onStart and hand
 * the requests to uploadRequests. That method fetches credentials, builds one OSS client and sends
 * the files one by one. Videos take a separate path that builds a VodSessionCreateInfo from the
 * same credential call and uploads the video and its thumbnail with the VOD SDK; results and
 * failures reach callers only through the listener interfaces.
 */
package app.common;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import java.util.Collections;
import android.net.Uri;
import android.text.TextUtils;


import app.punch.UserSession;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.syravio.base.MainApp;
import com.syravio.module.post.VideoErificationTo;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

public abstract class OssUploadUtil {

    /**
     * Callbacks for uploadVideoMedia: onStart at subscription, and onSuccess with the VOD video id
     * and cover image URL. onError covers bad input, credential failures, upload failures and an
     * expired STS token.
     */
    public interface VideoUploadListener {
        void onStart();

        void onSuccess(String videoId, String videoCoverImageUrl);

        void onError(Throwable ex);
    }

    /**
     * Callbacks for the image uploads: onSuccess receives the object keys of every file, in
     * request order, and only when all requests succeeded.
     */
    public interface ListUploadListener {
        void onStart();

        void onSuccess(List<String> response);

        void onError(Throwable ex);
    }

    /**
     * Key layout: fujian, then year and month, then userId, millis and a random number, with
     * extendName as the extension. File.separator serves as the key delimiter.
     */
    private static PutObjectRequest createImageRequest(Uri uri, String extendName) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. No padding is added, so month 3 appends "3"
        // and month 11 appends "11" after the four-digit year.
        String formatTime = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
        // Math.random() lies in [0,1), so (r*6+1)*100 lies in [100,700) and the int cast gives 100
        // to 699; for example, r=0.5 gives 400.
        String key = "fujian" + File.separator + formatTime + File.separator + UserSession.getInstance().getUserId() +
                System.currentTimeMillis() + (int) ((Math.random() * 6 + 1) * 100) + "." + extendName;

        return new PutObjectRequest("jiuyiimg", key, uri);
    }

    private static PutObjectRequest createFaceRequest(String path) {
        Calendar calendar = Calendar.getInstance();
        String formatTime = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
        // No timestamp here; the random term is scaled by 100000, giving 100000 to 699999, and the
        // extension is always .jpg.
        String key = "dcface" + File.separator + formatTime + File.separator + UserSession.getInstance().getUserId() +
                (int) ((Math.random() * 6 + 1) * 100000) + ".jpg";

        return new PutObjectRequest("jiuyiimg", key, path);
    }

    /**
     * Same layout as the image key under the tousuapp prefix, always .jpg, and built from a file
     * path rather than a Uri.
     */
    public static PutObjectRequest createTousuAppRequest(String path) {
        Calendar calendar = Calendar.getInstance();
        String formatTime = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
        String key = "tousuapp" + File.separator + formatTime + File.separator + UserSession.getInstance().getUserId() +
                System.currentTimeMillis() + (int) ((Math.random() * 6 + 1) * 100) + ".jpg";

        return new PutObjectRequest("jiuyiimg", key, path);
    }

    /**
     * Builds an OSS client from the STS credentials in the auth response. Any failure, including
     * missing credentials, is rethrown unchecked through sneakyThrow, so it surfaces as an error
     * inside the Rx map in uploadRequests.
     */
    private static OSS createOssClient(VideoErificationTo getVideoAuthResponseData) {
        OSS oss;
        try {
            // 初始化OSS参数
            if (getVideoAuthResponseData == null || getVideoAuthResponseData.getCredentials() == null)
                throw new Exception("OSS init param error");

            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    getVideoAuthResponseData.getCredentials().getAccessKeyId(),
                    getVideoAuthResponseData.getCredentials().getAccessKeySecret(),
                    getVideoAuthResponseData.getCredentials().getSecurityToken());
            // 设置OSS写入Region. The setting "syravio.storage.url" (a system property) points uploads at
            // another storage server, such as the local stand-in; by default it is the given endpoint.
            String endpoint = System.getProperty("syravio.storage.url", "https://oss-cn-shenzhen.aliyuncs.com");

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(9); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            // 初始化OSS
            oss = new OSSClient(MainApp.getInstance(), endpoint, credentialProvider, conf);

        } catch (Throwable t) {
            // The return value of sneakyThrow is never reached; writing throw only lets the
            // compiler treat this path as ending, so oss counts as assigned below.
            throw sneakyThrow(t);
        }

        return oss;
    }

    /**
     * Sets the cn-shenzhen region and calls init before returning, so uploadVideo receives a
     * client that is ready to use.
     */
    private static VODSVideoUploadClient createVodClient() throws IllegalAccessException {
        VODSVideoUploadClient vodUploadClient = new VODSVideoUploadClientImpl(MainApp.getInstance());
        vodUploadClient.setRegion("cn-shenzhen");
        // 初始化接口调用
        vodUploadClient.init();
        return vodUploadClient;
    }

    /**
     * Combines the credentials, request id and expiration from the auth response with the media's
     * video and thumbnail paths into one VOD session. Transcoding is on and parts are 3 MiB
     * (1024*1024*3 = 3,145,728 bytes). Missing credentials throw, and the exception is rethrown
     * unchecked.
     */
    private static VodSessionCreateInfo buildVideoUploadRequest(VideoErificationTo getVideoAuthResponseData, LocalMedia localMedia) {
        try {
            // 初始化OSS参数
            if (getVideoAuthResponseData == null || getVideoAuthResponseData.getCredentials() == null)
                throw new Exception("OSS init param error");

            SvideoInfo svideoInfo = new SvideoInfo();
            svideoInfo.setTitle(localMedia.getFileName());
            svideoInfo.setDesc("");
            svideoInfo.setCateId(1);

            VodHttpClientConfig vodsVideoConfig = new VodHttpClientConfig.Builder()
                    .setMaxRetryCount(2)
                    .setConnectionTimeout(15 * 1000)
                    .setSocketTimeout(15 * 1000)
                    .build();
            Timber.d("video upload oss path:" + localMedia.getAvailablePath() + " img path:" + localMedia.getVideoThumbnailPath());
            return new VodSessionCreateInfo.Builder()
                    .setImagePath(localMedia.getVideoThumbnailPath())
                    .setVideoPath(localMedia.getAvailablePath())
                    .setAccessKeyId(getVideoAuthResponseData.getCredentials().getAccessKeyId())
                    .setAccessKeySecret(getVideoAuthResponseData.getCredentials().getAccessKeySecret())
                    .setSecurityToken(getVideoAuthResponseData.getCredentials().getSecurityToken())
                    .setRequestID(getVideoAuthResponseData.getRequestId())
                    .setExpriedTime(getVideoAuthResponseData.getCredentials().getExpiration())
                    .setIsTranscode(true)
                    .setSvideoInfo(svideoInfo)
                    .setPartSize(1024 * 1024 * 3L)
                    .setVodHttpClientConfig(vodsVideoConfig)
                    .build();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 原样重新抛出异常（包括受检异常）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, even a checked one, is
        // thrown as is.
        throw (T) t;
    }

    /**
     * Wraps one Uri in a single-item list for uploadRequests. onStart fires at subscription,
     * before the key is built. Errors from building the request reach the listener through
     * doOnError.
     */
    public static void uploadImage(DisposableManager disposableManager, Uri uri, String extendName, ListUploadListener uploadListener) {
        Observable.just(uri)
                .map(uri1 -> createImageRequest(uri1, extendName))
                .doOnSubscribe(disposable -> {
                    disposableManager.subscribe(disposable);
                    if (uploadListener != null) {
                        uploadListener.onStart();
                    }
                })
                .doOnNext(requestUri -> uploadRequests(disposableManager, Collections.singletonList(requestUri), uploadListener))
                .doOnError(throwable -> {
                    if (uploadListener != null) {
                        uploadListener.onError(throwable);
                    }
                })
                .subscribe();
    }

    /**
     * Same flow as uploadImage, but the key comes from createFaceRequest using the media's
     * available path.
     */
    public static void uploadFace(DisposableManager disposableManager, LocalMedia localMedia, ListUploadListener uploadListener) {
        Observable.just(localMedia)
                .map(media -> createFaceRequest(media.getAvailablePath()))
                .doOnSubscribe(disposable -> {
                    disposableManager.subscribe(disposable);
                    if (uploadListener != null) {
                        uploadListener.onStart();
                    }
                })
                .doOnNext(requestUri -> uploadRequests(disposableManager, Collections.singletonList(requestUri), uploadListener))
                .doOnError(throwable -> {
                    if (uploadListener != null) {
                        uploadListener.onError(throwable);
                    }
                })
                .subscribe();
    }

    /**
     * Collects one request per media into a list first, so uploadRequests receives the whole batch
     * at once. A media with an empty available path falls back to getPath. An empty mediaList
     * yields an empty list, which uploadRequests reports through onError.
     */
    public static void uploadMediaListTousuApp(DisposableManager disposableManager, List<LocalMedia> mediaList, ListUploadListener uploadListener) {
        Observable.fromIterable(mediaList)
                .map(localMedia -> {
                    String path = localMedia.getAvailablePath();
                    if (TextUtils.isEmpty(path)) path = localMedia.getPath();
                    return createTousuAppRequest(path);
                })
                .collect(ArrayList<PutObjectRequest>::new, ArrayList::add)
                .doOnSubscribe(disposable -> {
                    disposableManager.subscribe(disposable);
                    if (uploadListener != null) {
                        uploadListener.onStart();
                    }
                })
                .doOnSuccess(requests -> uploadRequests(disposableManager, requests, uploadListener))
                .doOnError(throwable -> {
                    if (uploadListener != null) {
                        uploadListener.onError(throwable);
                    }
                })
                .subscribe();
    }

    /**
     * Same batch flow as the tousuapp variant, but the keys come from createDateKeyRequest.
     */
    public static void uploadMediaListDated(DisposableManager disposableManager, List<LocalMedia> mediaList, ListUploadListener uploadListener) {
        Observable.fromIterable(mediaList)
                .map(localMedia -> {
                    String path = localMedia.getAvailablePath();
                    if (TextUtils.isEmpty(path)) path = localMedia.getPath();
                    return createDateKeyRequest(path);
                })
                .collect(ArrayList<PutObjectRequest>::new, ArrayList::add)
                .doOnSubscribe(disposable -> {
                    disposableManager.subscribe(disposable);
                    if (uploadListener != null) {
                        uploadListener.onStart();
                    }
                })
                .doOnSuccess(requests -> uploadRequests(disposableManager, requests, uploadListener))
                .doOnError(throwable -> {
                    if (uploadListener != null) {
                        uploadListener.onError(throwable);
                    }
                })
                .subscribe();
    }


    /**
     * Key: year and month, then userId, millis and a random number from 100 to 699, ending in
     * .jpg, with no folder prefix.
     */
    private static PutObjectRequest createDateKeyRequest(String path) {
        Calendar calendar = Calendar.getInstance();
        String formatTime = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
        String key = formatTime + File.separator + UserSession.getInstance().getUserId() +
                System.currentTimeMillis() + (int) ((Math.random() * 6 + 1) * 100) + ".jpg";

        return new PutObjectRequest("jiuyiimg", key, path);
    }

    /**
     * Null or empty input calls onError at once and starts no network call. Otherwise getVodAuth
     * runs on an io thread and one OSS client is built from its credentials. concatMap then sends
     * the requests one at a time, in order. Each successful put yields its object key; a non-200
     * status or an exception yields an empty string, which the filter drops. The collected keys
     * are compared with the request count on the main thread.
     */
    private static void uploadRequests(DisposableManager disposableManager, List<PutObjectRequest> requests, ListUploadListener uploadListener) {
        if (requests == null || requests.size() <= 0) {
            if (uploadListener != null) {
                uploadListener.onError(new Exception("requests is null"));
            }
            return;
        }
        ApiClient.createService(JobApiService.class)
                .getVodAuth(UserSession.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposableManager::subscribe)
                .map(r -> createOssClient(r.getData()))
                .flatMap(ossClient -> Observable.fromIterable(requests)
                        .concatMap(r -> Observable.just(r)
                                .map(uploadRequest -> {
                                    // putObject is synchronous and runs on the io thread. An
                                    // exception is logged and turned into an empty key, so one
                                    // failed file does not stop the others.
                                    try {
                                        PutObjectResult result = ossClient.putObject(uploadRequest);
                                        if (result.getStatusCode() == 200) {
                                            // Uses the outer r, which is the same object as
                                            // uploadRequest because just(r) emits only r.
                                            return r.getObjectKey();
                                        }
                                        return "";
                                    } catch (Exception e) {
                                        Timber.e(e);
                                        return "";
                                    }
                                })))
                .filter(imgUrl -> !TextUtils.isEmpty(imgUrl))
                .collect(ArrayList<String>::new, ArrayList::add)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadedImgs -> {
                    if (uploadListener != null) {
                        // Example: 3 requests with 2 stored give onError with "need upload 3/ only
                        // upload success 2"; all 3 stored give onSuccess with 3 keys.
                        if (uploadedImgs.size() == requests.size()) {
                            uploadListener.onSuccess(uploadedImgs);
                        } else {
                            uploadListener.onError(new Exception("upload fail : need upload " + requests.size() + "/ only upload success " + uploadedImgs.size()));
                        }
                    }
                }, throwable -> {
                    // Reached when the credential call or client creation fails, for example when
                    // createOssClient finds no credentials.
                    if (uploadListener != null) {
                        uploadListener.onError(throwable);
                    }
                });
    }

    /**
     * Same batch flow, with keys under the tousu prefix from createTousuRequest.
     */
    public static void uploadMediaListTousu(DisposableManager disposableManager, List<LocalMedia> mediaList, ListUploadListener uploadListener) {
        Observable.fromIterable(mediaList)
                .map(localMedia -> {
                    String path = localMedia.getAvailablePath();
                    if (TextUtils.isEmpty(path)) path = localMedia.getPath();
                    return createTousuRequest(path);
                })
                .collect(ArrayList<PutObjectRequest>::new, ArrayList::add)
                .doOnSubscribe(disposable -> {
                    disposableManager.subscribe(disposable);
                    if (uploadListener != null) {
                        uploadListener.onStart();
                    }
                })
                .doOnSuccess(requests -> uploadRequests(disposableManager, requests, uploadListener))
                .doOnError(throwable -> {
                    if (uploadListener != null) {
                        uploadListener.onError(throwable);
                    }
                })
                .subscribe();
    }

    /**
     * Same layout as createTousuAppRequest but under the tousu prefix.
     */
    private static PutObjectRequest createTousuRequest(String path) {
        Calendar calendar = Calendar.getInstance();
        String formatTime = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
        String key = "tousu" + File.separator + formatTime + File.separator + UserSession.getInstance().getUserId() +
                System.currentTimeMillis() + (int) ((Math.random() * 6 + 1) * 100) + ".jpg";

        return new PutObjectRequest("jiuyiimg", key, path);
    }

    /**
     * Starts the VOD upload of the video and its cover; results arrive through the SDK callback
     * and are forwarded to the listener. A null request reports onError instead. Progress and
     * retry notices are ignored, and an expired STS token is reported as an error.
     */
    public static void uploadVideo(VodSessionCreateInfo request, VideoUploadListener videoUploadListener) throws IllegalAccessException {
        VODSVideoUploadClient vodUploadClient = createVodClient();

        if (vodUploadClient == null || request == null) {
            if (videoUploadListener != null) {
                videoUploadListener.onError(new NullPointerException("client or info is null"));
            }
        } else {
            vodUploadClient.uploadWithVideoAndImg(request, new VODSVideoUploadCallback() {
                @Override
                public void onUploadSucceed(String videoId, String videoCoverImageUrl) {
                    if (videoUploadListener != null) {
                        videoUploadListener.onSuccess(videoId, videoCoverImageUrl);
                    }
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    if (videoUploadListener != null) {
                        videoUploadListener.onError(new Exception("upload fail code:" + code + " message:" + message));
                    }
                }

                @Override
                public void onUploadProgress(long uploadedSize, long totalSize) {

                }

                @Override
                public void onSTSTokenExpried() {
                    if (videoUploadListener != null) {
                        videoUploadListener.onError(new Exception("upload fail : sts token expired"));
                    }
                }

                @Override
                public void onUploadRetry(String code, String message) {
                }

                @Override
                public void onUploadRetryResume() {
                }
            });
        }
    }

    /**
     * Checks the media first: a null media or an empty video or thumbnail path reports onError
     * with a NullPointerException and makes no network call. Otherwise it fetches credentials on
     * io, switches to the main thread, builds the session and calls uploadVideo.
     */
    public static void uploadVideoMedia(DisposableManager disposableManager, LocalMedia localMedia, VideoUploadListener videoUploadListener) {
        if (localMedia == null) {
            if (videoUploadListener != null) {
                videoUploadListener.onError(new NullPointerException("param localMedia is null"));
            }
        } else if (TextUtils.isEmpty(localMedia.getAvailablePath()) || TextUtils.isEmpty(localMedia.getVideoThumbnailPath())) {
            if (videoUploadListener != null) {
                videoUploadListener.onError(new NullPointerException("param localMedia path is empty"));
            }
        } else {
            ApiClient.createService(JobApiService.class)
                    .getVodAuth(UserSession.getInstance().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(r -> buildVideoUploadRequest(r.getData(), localMedia))
                    .doOnSubscribe(disposable -> {
                        // onStart fires at subscription, before the credential call returns.
                        disposableManager.subscribe(disposable);
                        if (videoUploadListener != null) {
                            videoUploadListener.onStart();
                        }
                    })
                    // 上传视频
                    .doOnNext(request -> OssUploadUtil.uploadVideo(request, videoUploadListener))
                    .doOnError(throwable -> {
                        // Errors from the credential call, from building the session or from
                        // uploadVideo reach the listener here. The empty consumers in subscribe
                        // then absorb them, so RxJava does not report them as undelivered.
                        if (videoUploadListener != null) {
                            videoUploadListener.onError(throwable);
                        }
                    })
                    .subscribe(request -> {
                    }, throwable -> {
                    });
        }
    }
}
