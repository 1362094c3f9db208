/*
 * Declares the remote endpoints as Retrofit-annotated methods, each bound to one GET or POST path
 * and returning an RxJava Observable that wraps a BaseResponse. Arguments become query strings,
 * URL path segments or a request body. HttpHelper calls these methods, and for login, register,
 * password reset and sign-in scan it passes a string map built by PacketsHelper as the body.
 * Upload is a multipart POST that carries a single file part.
 */
package com.selreza.meeting.module;

import com.selreza.meeting.bean.BaseResponse;
import com.selreza.meeting.bean.HomePageEntity;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.bean.UserEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 获取广告
     *
     * @return BaseResponse<String>
     */
    @GET("mobile/login/getAdvertisement")
    Observable<BaseResponse<String>> getAdvertisement();

    /**
     * 验证码
     *
     * @param telPhone String
     * @param codeType String
     * @return BaseResponse<String>
     */
    @GET("api/login/sendCode")
    Observable<BaseResponse<String>> verificationCode(@Query("telPhone") String telPhone, @Query("codeType") String codeType);

    /**
     * 判断用户是否存在
     *
     * @param loginName String
     * @return BaseResponse<String>
     */
    @GET("mobile/login/checkLoginName")
    Observable<BaseResponse<String>> checkLoginName(@Query("loginName") String loginName);

    /**
     * 登陆
     */
    @POST("mobile/login/doLogin")
    Observable<BaseResponse<UserEntity>> login(@Body Object json);

    /**
     * 注册
     */
    @POST("mobile/login/register")
    Observable<BaseResponse<String>> register(@Body Object json);

    /**
     * 重置密码
     */
    @POST("mobile/login/resetPwd")
    Observable<BaseResponse<String>> forgetPassword(@Body Object json);


    /**
     * 日程接口
     */
    @GET("mobile/homePage/getScheduleList/{enterpriseUserId}")
    Observable<BaseResponse<HomePageEntity>> schedule(@Path("enterpriseUserId") int enterpriseUserId);

    /**
     * 个人信息
     */
    @GET("mobile/login/getUserMsg/{loginName}")
    Observable<BaseResponse<PersonInfoEntity>> personInfo(@Path("loginName") String loginName);


    /**
     * 扫描二维码
     */
    @POST("api/conferenceManage/signScan")
    Observable<BaseResponse<String>> signScan(@Body Object json);


    /**
     * 上传附件
     */
    @Multipart
    @POST(" api/upload/attachmentUpload")
    Observable<BaseResponse<String>> upload(@Part MultipartBody.Part file);
}
