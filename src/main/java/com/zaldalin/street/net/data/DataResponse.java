package com.zaldalin.street.net.data;

public class DataResponse<T> {
  private T data;

  public T getData() {
    return data;
  }
}
