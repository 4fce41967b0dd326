/*
 * Groups scenic-area phone numbers by city: each ScenicNumber holds a city name and a list of
 * Phone entries. Phone has its own city field so that an entry still knows its city once it is
 * taken out of its group.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.util.List;

/**
 * 按城市分组的景区电话 (getScenicNumbers)
 */
public class ScenicNumber {

    private String city;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this object.
     */
    private List<Phone> phoneList;

    public ScenicNumber() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Phone> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<Phone> phoneList) {
        this.phoneList = phoneList;
    }

    /**
     * 一个景区电话; city 由客户端从分组复制
     */
    public static class Phone {

        private String scenicName;
        private String phone;
        private String city;

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
