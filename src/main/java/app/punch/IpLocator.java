/*
 * Asks the server for a location derived from the client's IP and stores its address, lng and lat
 * as a JSON string under PrefKeys.remoteServiceLocation. When a callback is given, it also hands
 * the result to that callback as a BDLocation. The lazily created singleton holds no state, and
 * each fetch is an independent asynchronous request.
 */
package app.punch;

import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.IpSiteTo;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.JsonUtils;
import app.common.KvStore;
import app.config.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class IpLocator {
    public static volatile IpLocator instance;

    /**
     * Double-checked locking on a volatile field: the second null check inside the lock stops two
     * threads from both constructing an instance.
     */
    public static IpLocator getInstance() {
        if (instance == null) {
            synchronized (IpLocator.class) {
                if (instance == null) {
                    instance = new IpLocator();
                }
            }
        }
        return instance;
    }

    /**
     * Refreshes only the stored location; nobody is told when it completes.
     */
    public void fetch() {
        fetchLocation(null);
    }

    public void fetchLocation(LocationCallback callback) {
        ApiClient.createService(ApiService.class)
                .getIpSite("ss")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // onFail runs only on transport failure; a reply that is null or lacks
                        // code 200 calls neither callback method and stores nothing.
                        if (callback != null) {
                            callback.onFail();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                            IpSiteTo ipSiteTo = (IpSiteTo) ((MessageTo) response.body()).getData();
                            //保存至本地
                            ObjectNode jsonObject = JsonUtils.defaultReader();
                            // Values are stored as the server's strings, so later readers must
                            // parse lat and lng themselves.
                            jsonObject.put("address", ipSiteTo.getAddress());
                            jsonObject.put("lng", ipSiteTo.getLng());
                            jsonObject.put("lat", ipSiteTo.getLat());
                            KvStore.putString(PrefKeys.remoteServiceLocation, jsonObject.toString());
                            //回调
                            if (callback != null) {
                                BDLocation remote = new BDLocation();
                                Address.Builder builder = new Address.Builder();
                                // Only the city part of the address is filled, and it holds the
                                // whole address text.
                                builder.city(ipSiteTo.getAddress());
                                //经纬度
                                double lat = TextUtils.isEmpty(ipSiteTo.getLat()) ? 0.0d : Double.parseDouble(ipSiteTo.getLat());
                                double lng = TextUtils.isEmpty(ipSiteTo.getLng()) ? 0.0d : Double.parseDouble(ipSiteTo.getLng());
                                remote.setLatitude(lat);
                                remote.setLongitude(lng);
                                remote.setAddr(builder.build());

                                callback.onLocated(remote);
                            }
                        }
                    }
                });
    }

    /**
     * onLocated receives the BDLocation built from the server reply; onFail signals that the
     * request itself failed.
     */
    public interface LocationCallback {

        void onLocated(BDLocation addr);

        void onFail();
    }
}
