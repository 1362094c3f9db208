/*
 * Implements the network interface on top of the Retrofit ApiService. POST calls with a body
 * (login, register, password reset, sign-in scan) first ask PacketsHelper for a string map of the
 * form fields and pass that map as the body. GET calls hand their arguments straight through.
 * upload turns a file path into one multipart part with a URL-encoded filename. No method adds
 * operators, so callers receive exactly the Observable that ApiService returns.
 */
package com.selreza.meeting.module.http;

import com.selreza.meeting.bean.BaseResponse;
import com.selreza.meeting.bean.HomePageEntity;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.bean.UserEntity;
import com.selreza.meeting.module.ApiService;

import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * com.selreza.meeting.module.http
 * <p/>
 * 接口实现的类
 **/
public class HttpHelper implements IHttpHelper {
    private ApiService mApis;
    private PacketsHelper mPackets;

    /**
     * Package-private constructor, so instances come from Dagger through HttpHelper_Factory or
     * from code in this package.
     */
    @Inject
    HttpHelper(ApiService apis, PacketsHelper packets) {
        mApis = apis;
        mPackets = packets;
    }

    @Override
    public Observable<BaseResponse<UserEntity>> login(String loginName, String password, String deviceNumber) {
        // The map keys become the body field names, here loginName, password and deviceNumber.
        Map<String, String> map = mPackets.login(loginName, password, deviceNumber);
        return mApis.login(map);
    }

    @Override
    public Observable<BaseResponse<String>> register(String loginName, String password, String rePassword, String verificationCode) {
        Map<String, String> map = mPackets.register(loginName, password, rePassword, verificationCode);
        return mApis.register(map);
    }

    @Override
    public Observable<BaseResponse<String>> forgetPassword(String loginName, String password, String rePassword, String verificationCode) {
        Map<String, String> map = mPackets.forgetPassword(loginName, password, rePassword, verificationCode);
        return mApis.forgetPassword(map);
    }

    @Override
    public Observable<BaseResponse<String>> verificationCode(String telPhone, String codeType) {
        return mApis.verificationCode(telPhone, codeType);
    }

    @Override
    public Observable<BaseResponse<String>> checkLoginName(String loginName) {
        return mApis.checkLoginName(loginName);
    }

    @Override
    public Observable<BaseResponse<HomePageEntity>> schedule(int enterpriseUserId) {
        return mApis.schedule(enterpriseUserId);
    }

    @Override
    public Observable<BaseResponse<PersonInfoEntity>> personInfo(String loginName) {
        return mApis.personInfo(loginName);
    }

    @Override
    public Observable<BaseResponse<String>> getAdvertisement() {
        return mApis.getAdvertisement();
    }

    @Override
    public Observable<BaseResponse<String>> signScan(int conferenceId, int enterpriseUserId, String signFlag, String timeStamp) {
        // The int ids arrive here as numbers; PacketsHelper stores them as decimal strings next to
        // signFlag and timeStamp.
        Map<String, String> map = mPackets.signScan(conferenceId, enterpriseUserId, signFlag, timeStamp);
        return mApis.signScan(map);
    }

    @Override
    public Observable<BaseResponse<String>> upload(String filePath) {
        // A File is created even if nothing exists at filePath; its bytes are only read later,
        // when the request body is written.
        File file = new File(filePath);

        // The file content is labelled multipart/form-data rather than with a type taken from its
        // extension.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);//表单类型

        // Declared outside the try so it is in scope for the return; it is assigned only when
        // encoding succeeds.
        MultipartBody.Part body = null;
        try {
            //对文件名进行编码
            String encodedFileName = URLEncoder.encode(file.getName(), "UTF-8");
            // URLEncoder turns spaces into + and escapes other unsafe characters, so "my file.pdf"
            // becomes "my+file.pdf". An empty filePath gives an empty name, which falls back to
            // the encoded default name.
            if (encodedFileName == null || "".equals(encodedFileName)) {
                encodedFileName = URLEncoder.encode("文件", "UTF-8");//文件名为空时使用默认文件名
            }
            // Binds the encoded filename and the file body to the form field named file.
            body = MultipartBody.Part.createFormData("file", encodedFileName, requestFile);
        } catch (UnsupportedEncodingException e) {
            // If encoding throws, body stays null, and that null is what reaches
            // ApiService.upload.
            e.printStackTrace();
        }

        return mApis.upload(body);
    }
}
