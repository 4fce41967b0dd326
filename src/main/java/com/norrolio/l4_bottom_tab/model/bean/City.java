/*
 * Data holder for one selectable city: its id, its name and an index letter, each with a plain
 * getter and setter.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 城市选择里的一个城市 (searchCity)
 */
public class City {

    private String cityID;
    /**
     * 城市名
     */
    private String city;
    /**
     * 索引字母, 由分组复制过来
     */
    private String letter;

    /**
     * All three fields stay null until their setters run.
     */
    public City() {
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
