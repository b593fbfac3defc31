// Replaces the maker's amkotlinutil library (not served); written from its callers: RxJava scheduler and subscription helpers.
package dk.adaptmobile.amkotlinutil.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Observable<T>.doOnAndroidMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.doOnAndroidMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.doOnAndroidMain(): Completable = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.doOnIO(): Observable<T> = observeOn(Schedulers.io())

fun <T : Any> Observable<T>.doOnComputation(): Observable<T> = observeOn(Schedulers.computation())

fun <T : Any> Observable<T>.subscribeOnAndroidMain(): Observable<T> = subscribeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun CompositeDisposable.disposeSafe() {
    if (!isDisposed) dispose()
}

@JvmName("subscribeToInputOf")
fun <T : Any> subscribeToInput(observable: Observable<T>, disposeBag: CompositeDisposable, onSuccess: (T) -> Unit) {
    // Inputs are view events (clicks, checked changes), which are subscribed to on the main thread
    disposeBag.add(observable.subscribeOn(AndroidSchedulers.mainThread()).subscribe { onSuccess(it) })
}

fun <T : Any> Observable<T>.subscribeToInput(disposeBag: CompositeDisposable, onSuccess: (T) -> Unit) =
    subscribeToInput(this, disposeBag, onSuccess)
