/*
 * A Retrofit callback whose success and failure handlers are both empty, used by fire-and-forget
 * requests such as the AI chat greeting.
 */
package app.common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback that ignores the result of the request
public class SilentCallback implements Callback {

    public final BatchJobOperator owner;

    public SilentCallback(BatchJobOperator owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
