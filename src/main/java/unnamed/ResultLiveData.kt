package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData for a presenter's results: emit() delivers a value from any thread (posted when called
 * off the main thread).
 */
class ResultLiveData<T> : MutableLiveData<T>() {

    fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
