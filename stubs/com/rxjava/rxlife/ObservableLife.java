// Stand-in for RxLife's ObservableLife: runs the call on a background thread and delivers on the main thread unless the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The call is never interrupted and the handed-out Disposable cancels nothing; RxLife instead
 * disposes the upstream when the owner reaches its end event.
 */
public class ObservableLife<T> {

    private final Callable<T> call;
    private LifecycleOwner owner;

    public ObservableLife(Callable<T> call) {
        this.call = call;
    }

    public ObservableLife<T> to(RxLife life) {
        owner = life.owner;
        return this;
    }

    public void subscribe(Observer<? super T> observer) {
        observer.onSubscribe(Disposable.empty());
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            T value = null;
            Throwable error = null;
            try {
                value = call.call();
            } catch (Throwable e) {
                error = e;
            }
            T v = value;
            Throwable err = error;
            main.post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (err != null) {
                    observer.onError(err);
                } else {
                    observer.onNext(v);
                    observer.onComplete();
                }
            });
        });
        thread.setDaemon(true);
        thread.start();
    }
}
