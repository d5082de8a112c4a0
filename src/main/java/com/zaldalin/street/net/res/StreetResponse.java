/*
 * Gson shape of a street page reply: pageInfo holds one page of streets, each with a name and
 * broadcast address, and hasNextPage tells whether more pages exist.
 */
package com.zaldalin.street.net.res;

import java.util.List;

public class StreetResponse {
  PageInfoBean pageInfo;

  public PageInfoBean getPageInfo() {
    return pageInfo;
  }

  public static class PageInfoBean {
    List<StreetBean> list;
    boolean hasNextPage;

    public List<StreetBean> getList() {
      return list;
    }

    public boolean isHasNextPage() {
      return hasNextPage;
    }

    public static class StreetBean {
      String name;
      String broadcastUrl;

      public String getName() {
        return name;
      }

      public String getBroadcastUrl() {
        return broadcastUrl;
      }
    }
  }
}
