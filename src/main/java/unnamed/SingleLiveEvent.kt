package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData for one-shot events of the load/unload screen: send() delivers a value from any
 * thread (posted when called off the main thread).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    fun send(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
