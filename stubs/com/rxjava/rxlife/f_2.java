// Replacement for the Rx lifecycle library's stream (not served).
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class f_2<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void a(Observer<T> observer) {
        AtomicReference<Disposable> subscription = new AtomicReference<>();
        // This stub never removes the lifecycle observer, while RxLife removes its own once the
        // subscription is disposed.
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && subscription.get() != null) {
                subscription.get().dispose();
            }
        });
        upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription::set).subscribe(observer);
    }
}
