/*
 * Gson shape of the city list reply: a "list" of entries, each with an "area" name.
 */
package com.zaldalin.street.net.res;

import java.util.List;

public class CityResponse {
  List<CityBean> list;

  public List<CityBean> getList() {
    return list;
  }

  public static class CityBean {
    String area;

    public String getArea() {
      return area;
    }
  }
}
