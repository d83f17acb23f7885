/*
 * Exposes the menu entries from MenuCatalog as LiveData, filled only when loadCalculations() is
 * called.
 */
package app.datediff

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.menu.Menu
import app.menu.MenuCatalog

class CalculationViewModel constructor(application: Application) :
    AndroidViewModel(application) {

    private val calculations = MutableLiveData<List<Menu>>()

    val calculationsData: LiveData<List<Menu>>
        get() = calculations

    fun loadCalculations() {
        // postValue delivers on the main thread, so loadCalculations() may be called from any
        // thread.
        calculations.postValue(MenuCatalog.items)
    }

    override fun onCleared() {
        super.onCleared()
    }

}
