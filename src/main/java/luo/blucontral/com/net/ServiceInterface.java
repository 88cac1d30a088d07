/*
 * Declares the server endpoints as Retrofit methods, each returning the raw response body as a
 * String Observable that callers parse themselves with Gson. Every request sends a text/plain
 * content type, and the authorized calls pass the session value as a header.
 */
package luo.blucontral.com.net;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ServiceInterface {


    @POST("Operate/Account/Login")
    @Headers("Content-Type:text/plain")
    Observable<String> login(@Body Map<String, Object> data);

    @POST("Operate/Account/Regist")
    @Headers("Content-Type:text/plain")
    Observable<String> register(@Body Map<String, Object> data);

    /**
     * The guid is placed inside square brackets in the path, as in setName and setUserInfo;
     * postPic's upload path uses it without brackets.
     */
    @GET("Get/Account/[{guid}]")
    @Headers("Content-Type:text/plain")
    Observable<String> getAccount(@Path("guid") int guid, @Header("session") String session);

    @POST("Set/Account/[{guid}]")
    @Headers("Content-Type:text/plain")
    Observable<String> setName(@Path("guid") int guid, @Header("session") String session, @Body Map<String, Object> data);

    @POST("Operate/Config/CreateCode")
    @Headers("Content-Type:text/plain")
    Observable<String> getCode(@Body Map<String, Object> data);

    /**
     * The byte arrays in the map are serialized by the configured Gson converter, like any other
     * body.
     */
    @POST("Upload/Account/{guid}")
    @Headers("Content-Type:text/plain")
    Observable<String> postPic(@Path("guid") int guid, @Header("session") String session, @Body Map<String, byte[]> data);


    @POST("Set/Userinfo/[{guid}]")
    @Headers("Content-Type:text/plain")
    Observable<String> setUserInfo(@Path("guid") int guid, @Header("session") String session);

    /**
     * The session is the second parameter here, after the body, and the path segment is fixed
     * rather than taken from a guid.
     */
    @POST("Set/Devtemper/0")
    @Headers("Content-Type:text/plain")
    Observable<String> setRecord(@Body Map<String, Object> data, @Header("session") String session);

    @POST("List/Devtemper")
    @Headers("Content-Type:text/plain")
    Observable<String> getRecords(@Body Map<String, Object> data, @Header("session") String session);

    default void init(Context context) {

    }


}
