package com.zaldalin.street.net.res;

import java.util.List;

public class StreetResponse {
  private PageInfoBean pageInfo;

  public PageInfoBean getPageInfo() {
    return pageInfo;
  }

  public static class PageInfoBean {
    private List<StreetBean> list;
    private boolean hasNextPage;

    public List<StreetBean> getList() {
      return list;
    }

    public boolean isHasNextPage() {
      return hasNextPage;
    }

    public static class StreetBean {
      private String name;
      private String broadcastUrl;

      public String getName() {
        return name;
      }

      public String getBroadcastUrl() {
        return broadcastUrl;
      }
    }
  }
}
