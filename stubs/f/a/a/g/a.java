// Stand-in for RxJava's DefaultObserver: a() = onComplete, e(T) = onNext, onError.
package f.a.a.g;

public abstract class a<T> {

    public abstract void a();

    public abstract void e(T t);

    public abstract void onError(Throwable e);
}
