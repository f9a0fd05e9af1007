// Stand-in for the app's LiveData event holder: a() returns the one shared MutableLiveData.
package e.e.a.a.a.a;

import androidx.lifecycle.MutableLiveData;

public class b {

    private static final MutableLiveData<Object> DATA = new MutableLiveData<>();

    public static MutableLiveData<Object> a() {
        return DATA;
    }
}
