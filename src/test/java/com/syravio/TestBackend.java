package com.syravio;

import backend.BackendServer;

import java.io.IOException;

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
            System.setProperty("syravio.baseUrl", server.baseUrl());
            System.setProperty("syravio.storage.url", server.baseUrl().replace("/apis/", ""));
        }
        return server;
    }
}
