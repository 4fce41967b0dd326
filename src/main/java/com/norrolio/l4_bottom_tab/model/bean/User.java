/*
 * Holds a user's profile and account-binding flags as a Serializable object, so the whole object
 * can be written and read with Java serialization. The flag and count fields are Integer so they
 * can stay null before being set. Each of their getters turns null into 0, so callers always get
 * an int but cannot tell an unset value from an explicit 0.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.io.Serializable;

public class User implements Serializable{
    private String userId;//用户code    String
    private String mobile;// 手机号   String
    private String username;// 用户名   String
    private String headPortrait;// 头像地址    String
    private String dateOfBirth;// 生日  日期   String
    /**
     * Integer fields start as null. The setters take an int and box it, so once a setter has run
     * the field is never null again.
     */
    private Integer sex;// 性别
    private Integer qqToken;// 是否绑定了 qq,1:绑定  0:未绑定
    private String ryToken;//融云token
    private Integer score;// 积分  int
    private String personalitySign;// 个性签名  String
    private Integer journey;// 等级
    private Integer isSign;// 是否签到  0、未签到 1：已签到
    private Integer wxToken;// 是否绑定了微信,1:绑定  0:未绑定
    private Integer wbToken;// 是否绑定了微博,1:绑定  0:未绑定

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * For example, on a new User this returns 0, and after setSex(1) it returns 1. Without the
     * null check, unboxing a null Integer would throw a NullPointerException.
     */
    public int getSex() {
        return sex==null? 0:sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getQqToken() {
        return qqToken==null? 0:qqToken;
    }

    public void setQqToken(int qqToken) {
        this.qqToken = qqToken;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    /**
     * Defaults to 0 for an unset score, so adding to it never hits a null.
     */
    public int getScore() {
        return score==null? 0:score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPersonalitySign() {
        return personalitySign;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public int getJourney() {
        return journey==null? 0:journey;
    }

    public void setJourney(int journey) {
        this.journey = journey;
    }

    /**
     * Returns 0 both when no value was stored and when 0 was stored explicitly.
     */
    public int getIsSign() {
        return isSign==null? 0:isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getWxToken() {
        return wxToken==null? 0:wxToken;
    }

    public void setWxToken(int wxToken) {
        this.wxToken = wxToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getWbToken() {
        return wbToken==null? 0:wbToken;
    }

    public void setWbToken(int wbToken) {
        this.wbToken = wbToken;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
