/*
 * Wraps a server reply whose payload sits under a "data" field; Gson fills it.
 */
package com.zaldalin.street.net.data;

public class DataResponse<T> {
  T data;

  public T getData() {
    return data;
  }
}
