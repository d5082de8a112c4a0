/*
 * Fetches cities and street pages with Retrofit and publishes each parsed reply into a matching
 * LiveData that screens observe. Callbacks are posted to the main looper, so setValue runs on the
 * main thread. The client is built once per view model, so changing APPConfig.serverUrl later only
 * affects view models created afterwards.
 */
package com.zaldalin.street.ui.viewmodel;

import android.os.*;

import androidx.lifecycle.*;

import com.zaldalin.street.APPConfig;
import com.zaldalin.street.net.data.DataResponse;
import com.zaldalin.street.net.res.*;

import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;

public class StreetViewModel extends ViewModel {
  public MutableLiveData<DataResponse<CityResponse>> getCityLiveData = new MutableLiveData<>();
  public MutableLiveData<DataResponse<StreetResponse>> byCityStreetLiveData = new MutableLiveData<>();
  public MutableLiveData<DataResponse<StreetResponse>> byTypeStreetLiveData = new MutableLiveData<>();
  /**
   * Retrofit rejects a base address that does not end in "/".
   */
  private StreetService service = new Retrofit.Builder().baseUrl(APPConfig.serverUrl)
      .callbackExecutor(new Handler(Looper.getMainLooper())::post)
      .addConverterFactory(GsonConverterFactory.create()).build().create(StreetService.class);
  private Call<DataResponse<StreetResponse>> byCityCall;

  interface StreetService {
    @GET("city/list")
    Call<DataResponse<CityResponse>> cityList();

    /**
     * by is "byCity" or "byType"; Retrofit leaves a null city or type out of the query.
     */
    @GET("street/{by}")
    Call<DataResponse<StreetResponse>> streets(@Path("by") String by, @Query("city") String city, @Query("type") String type,
        @Query("page") int page, @Query("pageSize") int pageSize);
  }

  public void getCityList() {
    service.cityList().enqueue(into(getCityLiveData));
  }

  public void getStreetDataByCity(String city, int page, int pageSize) {
    // Cancelling the earlier by-city call stops an older search's reply from overwriting a newer
    // one.
    if (byCityCall != null) byCityCall.cancel();
    (byCityCall = service.streets("byCity", city, null, page, pageSize)).enqueue(into(byCityStreetLiveData));
  }

  public void getStreetDataByType(String type, int page, int pageSize) {
    service.streets("byType", null, type, page, pageSize).enqueue(into(byTypeStreetLiveData));
  }

  private static <T> Callback<T> into(MutableLiveData<T> liveData) {
    return new Callback<T>() {
      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        // An unsuccessful HTTP status gives a null body, so observers receive null.
        liveData.setValue(response.body());
      }

      @Override
      public void onFailure(Call<T> call, Throwable t) {
      }
    };
  }
}
