package com.syravio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;

import backend.BackendServer;

import java.io.IOException;

import okhttp3.OkHttpClient;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once, on this machine's loopback address and a free port, and points
 * the app's settings at it before the app's ApiClient is first used.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("syravio.baseUrl", server.baseUrl());
        System.setProperty("syravio.storage.url", server.baseUrl().replace("/apis/", ""));
        // The app's Retrofit may have been built before this server started (by an earlier test in
        // this sandbox, for another sandbox's server). On a device Retrofit answers on the main
        // thread; on the JVM it needs to be told so.
        if (!ApiClient.retrofit.baseUrl().toString().equals(server.baseUrl())
                || ApiClient.retrofit.callbackExecutor() == null) {
            Handler main = new Handler(Looper.getMainLooper());
            ApiClient.retrofit = ApiClient.retrofit.newBuilder().baseUrl(server.baseUrl()).callbackExecutor(main::post).build();
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds: the app's requests answer on worker threads
     * and deliver their callbacks to the main thread.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until none of the app's requests is running and their callbacks have run, so that a
     * screen's late answers don't land in the next test's start.
     */
    public static void settle() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.retrofit.callFactory();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return client.dispatcher().runningCallsCount() == 0;
        });
    }
}
