package com.selreza.meeting.module.http;

import com.selreza.meeting.bean.BaseResponse;
import com.selreza.meeting.bean.HomePageEntity;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.bean.UserEntity;

import io.reactivex.Observable;

/**
 * com.selreza.meeting.module.http
 * <p/>
 * 网络接口
 **/
public interface IHttpHelper {
    /**
     * 登陆
     */
    Observable<BaseResponse<UserEntity>> login(String loginName, String password, String deviceNumber);

    /**
     * 注册
     */
    Observable<BaseResponse<String>> register(String loginName, String password, String rePassword, String verificationCode);

    /**
     * 重置密码
     */
    Observable<BaseResponse<String>> forgetPassword(String loginName, String password, String rePassword, String verificationCode);

    /**
     * 验证码
     */
    Observable<BaseResponse<String>> verificationCode(String telPhone, String codeType);

    /**
     * 用户存在
     */
    Observable<BaseResponse<String>> checkLoginName(String loginName);

    /**
     * 日程安排
     */
    Observable<BaseResponse<HomePageEntity>> schedule(int enterpriseUserId);

    /**
     * 展示个人信息
     */
    Observable<BaseResponse<PersonInfoEntity>> personInfo(String loginName);

    /**
     * 获取广告
     */
    Observable<BaseResponse<String>> getAdvertisement();

    /**
     * 扫描二维码
     */
    Observable<BaseResponse<String>> signScan(int conferenceId, int enterpriseUserId, String signFlag, String timeStamp);

    /**
     * 上传附件
     */
    Observable<BaseResponse<String>> upload(String filePath);
}
