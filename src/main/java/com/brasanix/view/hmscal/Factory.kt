/*
 * Builds a CalculatorViewModel from the given engine and string provider for any requested class,
 * logging both first.
 */
package com.brasanix.view.hmscal

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calculator.CalcEngine

class Factory(private val mEditor: CalcEngine, private val provider: StringProvider) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        Log.d("CActivity", "mEditor, provider ${mEditor} ${provider}")
        @Suppress("UNCHECKED_CAST")
        return CalculatorViewModel(mEditor, provider) as T
    }
}
