package download;

import android.content.Context;
import android.util.SparseArray;

import okhttp3.OkHttpClient;

/**
 * 下载入口：按 URL 创建任务，按任务 id 暂停或取消。
 */
public class Downloader {

    public static volatile Downloader instance;
    public static Context appContext;

    public final OkHttpClient client = new OkHttpClient();
    public final SparseArray<FileDownloadTask> tasks = new SparseArray<>();

    public static void setup(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Downloader getInstance() {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public DownloadTask create(String url) {
        return new FileDownloadTask(this, url);
    }

    public DownloadTask createTask(String url) {
        return create(url);
    }

    public synchronized void register(FileDownloadTask task) {
        tasks.put(task.getId(), task);
    }

    public synchronized void unregister(FileDownloadTask task) {
        if (tasks.get(task.getId()) == task) {
            tasks.remove(task.getId());
        }
    }

    public synchronized boolean pause(int id) {
        FileDownloadTask task = tasks.get(id);
        return task != null && task.pause();
    }

    public boolean cancel(int id) {
        return pause(id);
    }

    /**
     * 暂停全部正在进行的下载。
     */
    public static void cancelAll(Context context) {
        Downloader downloader = getInstance();
        synchronized (downloader) {
            for (int i = downloader.tasks.size() - 1; i >= 0; i--) {
                downloader.tasks.valueAt(i).pause();
            }
        }
    }
}
