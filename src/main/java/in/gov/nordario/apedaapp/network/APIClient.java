/*
 * Builds the Retrofit client for the traceability REST API, with long OkHttp timeouts and
 * converters for JSON and plain values; each getClient call makes a fresh client and stores it in
 * the static field.
 */
package in.gov.nordario.apedaapp.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class APIClient {
    private static Retrofit retrofit;
    private static final String BASE_URL_UAT = "https://203.0.113.165/TraceabilityAPI/api/";
    private static final String BASE_URL_PRODUCTION = "https://registry.produce.example/TraceabilityApi/api/";

    public static Retrofit getClient() {
        // callTimeout caps the whole call at five minutes, so connecting, writing and reading
        // together cannot take longer than that.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .callTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES);
        // The base URL comes from the apedaapp.baseUrl system property when set, else the
        // production constant; Retrofit rejects a base URL whose path does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("apedaapp.baseUrl", BASE_URL_PRODUCTION))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client.build())
                .build();
        return retrofit;
    }
}
