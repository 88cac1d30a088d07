/*
 * Builds one Retrofit client with 15-second connect, read and write timeouts, the app's shared
 * Gson converter and an RxJava2 call adapter, and exposes the generated ServiceInterface. The
 * nested holder defers construction until getService is first called, and JVM class initialization
 * makes that creation happen once.
 */
package luo.blucontral.com.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import luo.blucontral.com.App;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceBuilder {


    public static OkHttpClient sOkHttpClient;

    public ServiceBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);

        // The built client is also published in a static field, which each constructed
        // ServiceBuilder overwrites.
        sOkHttpClient = builder.build();

        mIService = new Retrofit.Builder()
                .client(sOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(App.get().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://service.example:8061/Domain.svc/")
                .build().create(ServiceInterface.class);
    }

    private static class SingletonHolder {
        private final static ServiceBuilder INSTANCE = new ServiceBuilder();

    }

    private ServiceInterface mIService;

    public static ServiceInterface getService() {
        return SingletonHolder.INSTANCE.mIService;
    }
}
