/*
 * Bundles the optional module APIs to install and an optional executor into a request that is
 * checked when constructed. Builder gathers APIs with addApi, and build creates the request with a
 * null listener and null options. Only the API list and the executor are stored.
 */
package app.moduleinstall;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.internal.Preconditions;

public final class ModuleInstallRequest {
    public final List apis;
    public final Executor executor;

    public ModuleInstallRequest(List apis, ModuleInstallListener listener, Executor executor, boolean ignored, ModuleInstallOptions options) {
        Preconditions.checkNotNull(apis, "APIs must not be null.");
        // An empty list is rejected, so build throws unless addApi was called at least once.
        Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
        // A listener is required only when an executor is given; build always passes null, so a
        // builder whose public executor is set makes construction throw here.
        if (executor != null) {
            Preconditions.checkNotNull(listener, "Listener must not be null when listener executor is set.");
        }
        this.apis = apis;
        this.executor = executor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List getApis() {
        return this.apis;
    }

    public ModuleInstallListener getListener() {
        return null;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public static class Builder {
        public final List apis = new ArrayList();
        public Executor executor;

        public Builder addApi(OptionalModuleApi api) {
            this.apis.add(api);
            return this;
        }

        public ModuleInstallRequest build() {
            // The builder's own list is passed in without a copy, so APIs added after build also
            // show up in the request.
            return new ModuleInstallRequest(this.apis, null, this.executor, true, null);
        }
    }
}
