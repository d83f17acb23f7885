/*
 * Creates a CalcEngine over an ObservableBase, and a ViewModelProvider.Factory built around an
 * existing engine. An engine is needed before the factory can be made.
 */
package app.store.factory

import androidx.lifecycle.ViewModelProvider
import app.calculator.CalcEngine
import app.calculator.CalcViewModelFactory
import app.calculator.ObservableBase

class StoreFactory {
    fun createEditorFactory(editor: CalcEngine): ViewModelProvider.Factory {
        return CalcViewModelFactory(editor)
    }

    fun createStorageEditor(hf: ObservableBase): CalcEngine {
        return CalcEngine(hf)
    }

}
