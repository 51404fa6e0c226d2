/*
 * Retrofit call adapter: get accepts only LiveData<ResponseResult<T>> return types, the adapter
 * makes Retrofit convert bodies as ResponseResult<T>, and adapt wraps each Call in a LiveData that
 * enqueues it on first activation.
 */
package com.renlatra.base.network.v1;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit API return LiveData<ResponseResult<T>>: the call starts when the LiveData first
 * gets an active observer and posts the answer, or ResponseResult.fail(error) when there is none.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null lets Retrofit try its other factories for return types that are not
        // LiveData.
        if (getRawType(returnType) != LiveData.class) return null;
        // For LiveData<ResponseResult<User>> this is ResponseResult<User>, which Retrofit then
        // hands to the converter as the body type.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A bare ResponseResult with no type argument is rejected as well, since the converter
        // needs T to parse data.
        if (getRawType(observableType) != ResponseResult.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData type must be ResponseResult<T>");
        }
        return new LiveDataCallAdapter<>(observableType);
    }

    static final class LiveDataCallAdapter<R> implements CallAdapter<ResponseResult<R>, LiveData<ResponseResult<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return responseType;
        }

        @NonNull
        @Override
        public LiveData<ResponseResult<R>> adapt(@NonNull final Call<ResponseResult<R>> call) {
            return new LiveData<ResponseResult<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // onActive runs each time observers go from none to some; the flag lets only
                    // the first activation enqueue, since a Retrofit Call can be executed once,
                    // and the posted result stays in the LiveData for later observers.
                    if (!started.compareAndSet(false, true)) return;
                    call.enqueue(new Callback<ResponseResult<R>>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseResult<R>> c, @NonNull Response<ResponseResult<R>> response) {
                            ResponseResult<R> body = response.body();
                            if (response.isSuccessful() && body != null) {
                                // postValue may be called from any thread and delivers the value
                                // on the main thread.
                                postValue(body);
                            } else {
                                // A non-2xx status and a 2xx with no body both become SERVER_ERROR
                                // carrying the HTTP code; for example, an empty 204 answer gives a
                                // message ending in (204).
                                postValue(ResponseResult.fail(new HttpException(response)));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseResult<R>> c, @NonNull Throwable t) {
                            // Transport and conversion failures arrive here and are mapped by
                            // ResponseResult.fail.
                            postValue(ResponseResult.fail(t));
                        }
                    });
                }
            };
        }
    }
}
