/*
 * Holds a city search result in two forms: cityList groups City entries under a letter through
 * CitiesBean, and hotList is a separate flat list of City.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.util.List;

public class SearchCityResult {

    private List<CitiesBean> cityList;

    private List<City> hotList;

    public List<CitiesBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CitiesBean> cityList) {
        this.cityList = cityList;
    }

    public List<City> getHotList() {
        return hotList;
    }

    public void setHotList(List<City> hotList) {
        this.hotList = hotList;
    }

    /**
     * Static nested group pairing one letter string with the City entries listed under it; nothing
     * here checks that the entries match the letter.
     */
    public static class CitiesBean {
        private String letter;

        private List<City> letList;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<City> getLetList() {
            return letList;
        }

        public void setLetList(List<City> letList) {
            this.letList = letList;
        }
    }
}
